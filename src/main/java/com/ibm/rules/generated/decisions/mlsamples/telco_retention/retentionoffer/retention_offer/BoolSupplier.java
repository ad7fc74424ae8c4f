package com.ibm.rules.generated.decisions.mlsamples.telco_retention.retentionoffer.retention_offer;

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
