package decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Retention$0020monthly$0020budget;

/**
 * Holds the divisor of the "size importance" rule, which turns the customer's lifetime value into
 * the size factor of the budget: a lifetime value of 1200 gives a size factor of 12.
 */
public class SEQEnginePureFunctionArgHolder0 {
  /**
   * Stored as a double, so the division never truncates: 150 / 100 gives 1.5.
   */
  public static final double $pureFunctionArg$0 = 100;
}
