package com.ibm.rules.generated.decisions.mlsamples.telco_retention.retentionoffer.retention_offer;

/**
 * Automatic exception handling of the retention offer decision's rules: a soft exception is one caused by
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
