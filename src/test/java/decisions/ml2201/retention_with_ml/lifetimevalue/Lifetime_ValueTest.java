/*
 * Checks Lifetime_Value.run, with and without a run context. One case computes the value from the
 * subscription's usage; the other has no subscription, so the default value stands.
 */
package decisions.ml2201.retention_with_ml.lifetimevalue;

import static decisions.mlsamples.telco_retention.data.Records.customer;
import static decisions.mlsamples.telco_retention.data.Records.subscription;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.decision.run.impl.RunContextImpl;

import decisions.mlsamples.telco_retention.data.Location;
import decisions.mlsamples.telco_retention.data.RatePlan;

import org.junit.jupiter.api.Test;

class Lifetime_ValueTest {

    /**
     * The customer's location and the rate plan do not enter the result.
     */
    @Test
    void runGivesThreeYearsOfAQuarterOfTheUsage() {
        // 0.25 * 100 * 36
        assertEquals(900.0, Lifetime_Value.run(new RunContextImpl(), customer(Location.urban), subscription(RatePlan.gold, 100)), 1e-9);
    }

    @Test
    void withoutASubscriptionTheDefaultValueStands() {
        // The usage rule's action fails on the missing subscription; the default rule set 250.
        assertEquals(250.0, Lifetime_Value.run(customer(Location.urban), null), 1e-9);
    }
}
