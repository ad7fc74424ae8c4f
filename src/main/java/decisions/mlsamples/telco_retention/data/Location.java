package decisions.mlsamples.telco_retention.data;

/**
 * Where a customer lives; the operation cost of serving a customer depends on it.
 */
public enum Location {
	/**
	 * The constants are lowercase, and valueOf matches names exactly, so "Urban" fails.
	 */
	urban, suburban, country
}
