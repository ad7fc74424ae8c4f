package com.ibm.rules.generated.decisions.ml2201.retention_with_ml.lifetimevalue.lifetime_Value;

/**
 * Automatic exception handling of the Lifetime Value decision's rules: a soft exception is one caused by
 * a missing (null) value, anywhere in the chain of causes. A condition that raises one is false;
 * a rule whose guarded read raises one does not fire.
 */
public final class aeh {

    private aeh() {
    }

    public static boolean hasSoftException(Throwable exception) {
        // The whole cause chain is walked, so a wrapped NullPointerException still counts. A null
        // argument gives false.
        for (Throwable cause = exception; cause != null; cause = cause.getCause()) {
            if (cause instanceof NullPointerException) {
                return true;
            }
        }
        return false;
    }
}
