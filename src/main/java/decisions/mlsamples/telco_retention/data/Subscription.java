/*
 * Carries a customer's phone subscription as a Jackson data bean: call volumes by kind, overall
 * usage, payment method and rate plan. Callers pass it with a CustomerRecord into the
 * retention-offer decision. Each property is bound under the same JSON name on its field and
 * accessors.
 */
package decisions.mlsamples.telco_retention.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("subscription")
public class Subscription {
	@JsonProperty("internationalCalls")
	protected double _internationalCalls;
	@JsonProperty("localCalls")
	protected double _localCalls;
	@JsonProperty("longDistanceCalls")
	protected double _longDistanceCalls;
	/**
	 * Free-form text; nothing here restricts its values.
	 */
	@JsonProperty("paymentMethod")
	protected String _paymentMethod;
	/**
	 * Nested RatePlan object; besides paymentMethod it is the only non-primitive field, so these
	 * two are the ones that can be null.
	 */
	@JsonProperty("ratePlan")
	protected RatePlan _ratePlan;
	@JsonProperty("usage")
	protected double _usage;

	@JsonProperty("internationalCalls")
	public double getInternationalCalls() {
		return this._internationalCalls;
	}

	@JsonProperty("internationalCalls")
	public void setInternationalCalls(double internationalCalls) {
		this._internationalCalls = internationalCalls;
	}

	@JsonProperty("localCalls")
	public double getLocalCalls() {
		return this._localCalls;
	}

	@JsonProperty("localCalls")
	public void setLocalCalls(double localCalls) {
		this._localCalls = localCalls;
	}

	@JsonProperty("longDistanceCalls")
	public double getLongDistanceCalls() {
		return this._longDistanceCalls;
	}

	@JsonProperty("longDistanceCalls")
	public void setLongDistanceCalls(double longDistanceCalls) {
		this._longDistanceCalls = longDistanceCalls;
	}

	@JsonProperty("paymentMethod")
	public String getPaymentMethod() {
		return this._paymentMethod;
	}

	@JsonProperty("paymentMethod")
	public void setPaymentMethod(String paymentMethod) {
		this._paymentMethod = paymentMethod;
	}

	@JsonProperty("ratePlan")
	public RatePlan getRatePlan() {
		return this._ratePlan;
	}

	@JsonProperty("ratePlan")
	public void setRatePlan(RatePlan ratePlan) {
		this._ratePlan = ratePlan;
	}

	@JsonProperty("usage")
	public double getUsage() {
		return this._usage;
	}

	@JsonProperty("usage")
	public void setUsage(double usage) {
		this._usage = usage;
	}

	public Subscription(double internationalCalls,
		double localCalls,
		double longDistanceCalls,
		String paymentMethod,
		RatePlan ratePlan,
		double usage) {
	          _internationalCalls = internationalCalls;
	          _localCalls = localCalls;
	          _longDistanceCalls = longDistanceCalls;
	          _paymentMethod = paymentMethod;
	          _ratePlan = ratePlan;
	          _usage = usage;
	}

	/**
	 * Jackson instantiates through this constructor, so a property missing from the JSON leaves
	 * its number at 0.0 and its object field null.
	 */
	public Subscription() {
	}
}
