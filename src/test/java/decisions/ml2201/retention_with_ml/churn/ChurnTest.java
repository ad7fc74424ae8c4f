/*
 * Checks Churn.run, both with and without a run context. The tests cover the probability table by
 * location and usage, the lowering for children and for high revenue, and the default of 0.5 that
 * stands when no row applies.
 */
package decisions.ml2201.retention_with_ml.churn;

import static decisions.mlsamples.telco_retention.data.Records.customer;
import static decisions.mlsamples.telco_retention.data.Records.subscription;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.decision.run.impl.RunContextImpl;

import decisions.mlsamples.telco_retention.data.Location;
import decisions.mlsamples.telco_retention.data.RatePlan;

import org.junit.jupiter.api.Test;

class ChurnTest {

    /**
     * Tolerance for comparing the computed doubles.
     */
    private static final double DELTA = 1e-9;

    @Test
    void runGivesTheProbabilityOfTheCustomersRow() {
        // Suburban, usage from 50 to below 150: row 5.
        assertEquals(0.4, Churn.run(new RunContextImpl(), customer(Location.suburban), subscription(RatePlan.gold, 80)), DELTA);
    }

    @Test
    void eachRowOfTheTableCoversItsLocationAndUsage() {
        // Each row gives a location, a usage and the expected probability. The usages sit at or
        // beside the bounds, such as urban 49 against 50, to pin down which side of each bound a
        // row covers.
        Object[][] rows = {
            { Location.urban, 49.0, 0.7 }, { Location.urban, 50.0, 0.5 }, { Location.urban, 150.0, 0.3 },
            { Location.suburban, 10.0, 0.6 }, { Location.suburban, 149.0, 0.4 }, { Location.suburban, 200.0, 0.2 },
            { Location.country, 0.0, 0.9 }, { Location.country, 100.0, 0.6 }, { Location.country, 150.0, 0.3 },
        };
        for (Object[] row : rows) {
            // Uses the overload without a run context.
            Double churn = Churn.run(customer((Location) row[0]), subscription(RatePlan.basic, (Double) row[1]));
            assertEquals((Double) row[2], churn, DELTA, row[0] + " with usage " + row[1]);
        }
    }

    @Test
    void childrenAndARevenueOf100000OrMoreLowerTheProbability() {
        // Urban, usage 60: row 2, 0.5.
        assertEquals(0.4, Churn.run(customer(Location.urban, 2L, 40000), subscription(RatePlan.basic, 60)), DELTA);
        // Revenue alone: 0.5 * 0.5 = 0.25, so a revenue of exactly 100000 already counts.
        assertEquals(0.25, Churn.run(customer(Location.urban, 0L, 100000), subscription(RatePlan.basic, 60)), DELTA);
        // Both apply: 0.5 * 0.8 * 0.5 = 0.2.
        assertEquals(0.2, Churn.run(customer(Location.urban, 1L, 250000), subscription(RatePlan.basic, 60)), DELTA);
        // An unknown number of children does not adjust.
        assertEquals(0.5, Churn.run(customer(Location.urban, null, 40000), subscription(RatePlan.basic, 60)), DELTA);
    }

    @Test
    void whereNoRowAppliesTheDefaultStandsUnadjusted() {
        // Children and a high revenue would adjust a probability the table had set.
        assertEquals(0.5, Churn.run(customer(null, 3L, 200000), subscription(RatePlan.basic, 60)), DELTA);
        // A missing subscription matches no row, so the default stays at 0.5.
        assertEquals(0.5, Churn.run(customer(Location.urban, 3L, 200000), null), DELTA);
        // A missing customer matches no row either.
        assertEquals(0.5, Churn.run(null, subscription(RatePlan.basic, 60)), DELTA);
    }
}
