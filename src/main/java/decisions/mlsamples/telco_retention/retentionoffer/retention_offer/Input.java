/*
 * Carries the two inputs of the decision, a customer record and a subscription, and converts them
 * to and from a map keyed "customer" and "subscription". set reads only the keys that are present,
 * while asMap always writes both. initExample fills both fields with placeholder sample objects.
 */
package decisions.mlsamples.telco_retention.retentionoffer.retention_offer;

import com.ibm.decision.run.impl.ConvenientInput;
import com.ibm.rules.engine.annotations.GeneratedWrapperType;

import decisions.mlsamples.telco_retention.data.CustomerRecord;
import decisions.mlsamples.telco_retention.data.Location;
import decisions.mlsamples.telco_retention.data.RatePlan;
import decisions.mlsamples.telco_retention.data.Subscription;

import java.util.HashMap;
import java.util.Map;

@GeneratedWrapperType
public class Input implements ConvenientInput {
	/**
	 * Sample subscription with 1.5 in every numeric field, the basic rate plan and a bracketed
	 * placeholder payment method.
	 */
	public Subscription createExampleOfSubscription1() {
		Subscription subscription = new Subscription();
		subscription.setInternationalCalls(1.5);
		subscription.setLocalCalls(1.5);
		subscription.setLongDistanceCalls(1.5);
		subscription.setPaymentMethod("<paymentMethod>");
		subscription.setRatePlan(RatePlan.basic);
		subscription.setUsage(1.5);
		return subscription;
	}

	public CustomerRecord customer;
	public Subscription subscription;

	public Input() {
	}

	public void set(Map<String, Object> inputMap) {
		// An absent key leaves the field as it was, while a key mapped to null clears it. A value
		// of another type fails the cast with ClassCastException.
		if (inputMap.containsKey("customer"))  { customer = (CustomerRecord) inputMap.get("customer"); }
		if (inputMap.containsKey("subscription"))  { subscription = (Subscription) inputMap.get("subscription"); }
	}
	/**
	 * Sample customer with 1.5 for income and age, 1000 children, country location and bracketed
	 * placeholder strings.
	 */
	public CustomerRecord createExampleOfCustomerRecord0() {
		CustomerRecord customerRecord = new CustomerRecord();
		customerRecord.setCarOwner(false);
		customerRecord.setEstimatedIncome(1.5);
		customerRecord.setGender("<gender>");
		customerRecord.setLocation(Location.country);
		customerRecord.setMaritalStatus("<maritalStatus>");
		customerRecord.setName("<name>");
		customerRecord.setChildren(1000L);
		customerRecord.setAge(1.5);
		return customerRecord;
	}

	/**
	 * Both keys are always present, holding null if a field was never set, so set(asMap())
	 * restores the same two fields.
	 */
	public Map<String, Object> asMap() {
		Map<String, Object> _result_ = new HashMap<String, Object>();
		_result_.put("customer", customer);
		_result_.put("subscription", subscription);
		return _result_;
	}

	public void initExample() {
		customer = createExampleOfCustomerRecord0();
		subscription = createExampleOfSubscription1();
	}

	public String toString() {
		return "customer = " + customer + ", " + "subscription = " + subscription;
	}

}
