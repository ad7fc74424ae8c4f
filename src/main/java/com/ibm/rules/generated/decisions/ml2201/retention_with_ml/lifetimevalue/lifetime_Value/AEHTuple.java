package com.ibm.rules.generated.decisions.ml2201.retention_with_ml.lifetimevalue.lifetime_Value;

/**
 * The value of a condition together with the exception its evaluation raised, if any.
 */
public class AEHTuple {
    public final boolean value;
    public final Exception exception;

    /**
     * Both fields are final, so a tuple never changes after it is built.
     */
    public AEHTuple(boolean value, Exception exception) {
        this.value = value;
        this.exception = exception;
    }
}
