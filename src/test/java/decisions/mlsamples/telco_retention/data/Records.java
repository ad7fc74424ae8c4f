package decisions.mlsamples.telco_retention.data;

/**
 * Customers and subscriptions for the tests, with only the fields the rules read.
 */
public final class Records {

    private Records() {
    }

    public static CustomerRecord customer(Location location, Long children, double estimatedIncome) {
        // The fixed name Ann appears in the offer messages that the other tests compare.
        return new CustomerRecord(false, estimatedIncome, "female", location, "single", "Ann", children, 40);
    }

    public static CustomerRecord customer(Location location) {
        // No children and an income of 40000, so neither churn adjustment applies.
        return customer(location, 0L, 40000);
    }

    public static Subscription subscription(RatePlan ratePlan, double usage) {
        return new Subscription(0, 0, 0, "credit card", ratePlan, usage);
    }
}
