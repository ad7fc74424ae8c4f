/*
 * Runs the whole retention-offer decision. Retention_offer.run yields only the chosen offer, while
 * decide exposes every intermediate node, so each can be checked on its own. The nodes checked are
 * operation cost, logical upgrade, ranked offers, monthly budget and the chosen offer. The inputs
 * include a missing location, a missing customer and zero usage.
 */
package decisions.mlsamples.telco_retention.retentionoffer;

import static decisions.mlsamples.telco_retention.data.Records.customer;
import static decisions.mlsamples.telco_retention.data.Records.subscription;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ibm.decision.run.impl.RunContextImpl;
import com.ibm.rules.engine.runtime.Engine;
import com.ibm.rules.engine.runtime.EngineInput;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.generated.decisions.mlsamples.telco_retention.retentionoffer.retention_offer.EngineDataClass;

import decisions.mlsamples.telco_retention.data.CustomerRecord;
import decisions.mlsamples.telco_retention.data.Location;
import decisions.mlsamples.telco_retention.data.Offer;
import decisions.mlsamples.telco_retention.data.RatePlan;
import decisions.mlsamples.telco_retention.data.Subscription;
import decisions.mlsamples.telco_retention.retentionoffer.retention_offer.DecisionEngineDefinition;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class Retention_offerTest {

    private static final double DELTA = 1e-9;

    /**
     * Runs the decision engine as Retention_offer.run does, and returns the decision's data, with
     * the value every node handed on.
     */
    private static EngineDataClass decide(CustomerRecord customer, Subscription subscription) {
        // Each call builds a new engine with no services, so no state carries over between
        // decisions.
        Engine engine = new DecisionEngineDefinition(new EngineService[0]).createEngine();
        EngineInput input = engine.createInput(new RunContextImpl());
        EngineDataClass data = (EngineDataClass) input.getData();
        // The inputs go into the data before execute, which reads them.
        data.customer = customer;
        data.subscription = subscription;
        // The nodes' outputs are read from the data the execution returns.
        return (EngineDataClass) engine.execute(input).getData();
    }

    private static List<String> offers(EngineDataClass data) {
        // Each offer becomes "cost message", so a whole ranking compares as a list of strings,
        // order included.
        return data.rankedRetentionOffers.stream().map(offer -> offer.getEstimatedCost() + " " + offer.getMessage())
                .collect(Collectors.toList());
    }

    @Test
    void runGivesTheBestOfferWithinTheMonthlyBudget() {
        // Country, usage 40: churn 0.9, lifetime value 360, operation cost 0.3, so the budget is
        // 3.6 * 0.9 * 0.7 = 2.268; of the offers costing 0, 2 and 6 the one costing 2 is chosen.
        Offer offer = Retention_offer.run(new RunContextImpl(), customer(Location.country), subscription(RatePlan.basic, 40));
        // Lifetime value 0.25 * 40 * 36 = 360, and 360 / 100 gives the 3.6.
        assertEquals("Offer Ann a 5% discount on his current subscription", offer.getMessage());
        assertEquals(2.0, offer.getEstimatedCost(), DELTA);
    }

    @Test
    void operationCostFollowsTheLocation() {
        assertEquals(0.1, decide(customer(Location.urban), subscription(RatePlan.basic, 40)).operationCost, DELTA);
        assertEquals(0.15, decide(customer(Location.suburban), subscription(RatePlan.basic, 40)).operationCost, DELTA);
        // Country gives the highest cost, which lowers the budget by the factor 1 - 0.3 = 0.7.
        assertEquals(0.3, decide(customer(Location.country), subscription(RatePlan.basic, 40)).operationCost, DELTA);
    }

    @Test
    void aCustomerWithNoLocationHasNoOperationCostNorDiscountAndAnUnadjustedBudget() {
        EngineDataClass data = decide(customer(null), subscription(RatePlan.gold, 40));
        // No location gives no operation cost, and the ranked offers below still come out.
        assertNull(data.operationCost);
        assertEquals(List.of("0.0 Send Ann a customer satisfaction survey.",
                "8.0 Offer Ann a 20% discount on his current subscription"), offers(data));
        // No table row, so churn is its default 0.5: 360 / 100 * 0.5, with no cost adjustment.
        assertEquals(1.8, data.retentionMonthlyBudget, DELTA);
        // Against a budget of 1.8, only the survey at 0 fits; the offer at 8 does not.
        assertEquals("Send Ann a customer satisfaction survey.", data.determineRetentionOffer.getMessage());
    }

    @Test
    void logicalUpgradeFollowsTheRatePlanAndUsage() {
        assertEquals("ESSENTIALS", decide(customer(Location.urban), subscription(RatePlan.basic, 21)).logicalUpgrade);
        // The boundaries are exclusive: basic needs usage above 20, and gold needs usage above
        // 160.
        assertNull(decide(customer(Location.urban), subscription(RatePlan.basic, 20)).logicalUpgrade);
        assertEquals("GOLD", decide(customer(Location.urban), subscription(RatePlan.essentials, 121)).logicalUpgrade);
        assertEquals("PREMIUM", decide(customer(Location.urban), subscription(RatePlan.gold, 161)).logicalUpgrade);
        assertNull(decide(customer(Location.urban), subscription(RatePlan.gold, 160)).logicalUpgrade);
        // Premium has no upgrade and yields an empty string rather than null.
        assertEquals("", decide(customer(Location.urban), subscription(RatePlan.premium, 10)).logicalUpgrade);
    }

    @Test
    void rankedOffersFollowTheOperationCostAndTheUpgrade() {
        // Low cost (urban, 0.1) with an upgrade (basic above 20).
        assertEquals(List.of("0.0 Send Ann a customer satisfaction survey.",
                "4.0 Offer Ann a 10% discount on his current subscription",
                "6.0 Upgrade Ann to ESSENTIALS with a 15% discount."),
                offers(decide(customer(Location.urban), subscription(RatePlan.basic, 40))));
        // High cost (country, 0.3) with no upgrade (gold up to 160).
        assertEquals(List.of("0.0 Send Ann a customer satisfaction survey.",
                "5.0 Offer Ann a 5% discount on his current subscription",
                "20.0 Offer Ann a 20% discount on his current subscription"),
                offers(decide(customer(Location.country), subscription(RatePlan.gold, 100))));
    }

    @Test
    void monthlyBudgetComesFromLifetimeValueChurnAndOperationCost() {
        // Suburban, usage 200, children, income 150000: lifetime value 1800, churn 0.2 * 0.8 * 0.5
        // = 0.08, operation cost 0.15: 18 * 0.08 * 0.85.
        EngineDataClass data = decide(customer(Location.suburban, 2L, 150000), subscription(RatePlan.gold, 200));
        // 0.85 is 1 minus the suburban operation cost 0.15, so 18 * 0.08 = 1.44, and 1.44 * 0.85 =
        // 1.224.
        assertEquals(1.224, data.retentionMonthlyBudget, DELTA);
        // Of the offers costing 0, 20 and 30 only the survey is within it.
        assertEquals(0.0, data.determineRetentionOffer.getEstimatedCost(), DELTA);
    }

    @Test
    void noOfferWhenNothingFitsTheBudget() {
        // No usage: no lifetime value and a budget of 0, which even the free survey does not fit
        // under.
        EngineDataClass data = decide(customer(Location.country), subscription(RatePlan.basic, 0));
        assertEquals(0.0, data.retentionMonthlyBudget, DELTA);
        assertEquals("No offer for this customer", data.determineRetentionOffer.getMessage());
        // No customer: no offers are ranked and the budget is its default.
        data = decide(null, subscription(RatePlan.basic, 40));
        // Without a customer, the ranking stays null instead of holding an empty list.
        assertNull(data.rankedRetentionOffers);
        assertEquals(0.0, data.retentionMonthlyBudget, DELTA);
        // The same fallback message as for the zero budget above.
        assertEquals("No offer for this customer", data.determineRetentionOffer.getMessage());
    }
}
