package com.ibm.rules.generated.decisions.ml2201.retention_with_ml.churn.churn;

/**
 * A rule condition, evaluated by the engine's automatic exception handling.
 */
@FunctionalInterface
public interface BoolSupplier {
    /**
     * This may throw any exception; the caller decides which ones make the condition false.
     */
    boolean get() throws Exception;
}
