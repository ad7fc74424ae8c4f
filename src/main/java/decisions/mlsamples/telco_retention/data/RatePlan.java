package decisions.mlsamples.telco_retention.data;

/**
 * The rate plans of a subscription, from the smallest to the largest.
 */
public enum RatePlan {
	/**
	 * compareTo and ordinal follow declaration order, with basic lowest, so reordering the
	 * constants changes comparisons.
	 */
	basic, essentials, gold, premium
}
