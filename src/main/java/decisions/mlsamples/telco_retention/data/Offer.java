package decisions.mlsamples.telco_retention.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Jackson binding for a retention offer: what it is estimated to cost each month and the message
 * that describes it.
 */
@JsonTypeName("offer")
public class Offer {
	/**
	 * Each field and its getter carry the same JSON name, so Jackson sees one property for each.
	 */
	@JsonProperty("estimatedCost")
	protected double _estimatedCost;
	@JsonProperty("message")
	protected String _message;

	@JsonProperty("estimatedCost")
	public double getEstimatedCost() {
		return this._estimatedCost;
	}

	@JsonProperty("message")
	public String getMessage() {
		return this._message;
	}

	/**
	 * Both values are fixed at construction, because the class has no setters.
	 */
	public Offer(double estimatedCost,
		String message) {
	          _estimatedCost = estimatedCost;
	          _message = message;
	}
}
