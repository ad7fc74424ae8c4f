/*
 * Carries the decision's two inputs, a CustomerRecord and a Subscription, as public fields. These
 * can be filled from a map keyed "customer" and "subscription", read back out as such a map, or
 * filled with fixed sample values by initExample.
 */
package decisions.ml2201.retention_with_ml.lifetimevalue.lifetime_Value;

import com.ibm.rules.engine.annotations.GeneratedWrapperType;

import decisions.mlsamples.telco_retention.data.CustomerRecord;
import decisions.mlsamples.telco_retention.data.Location;
import decisions.mlsamples.telco_retention.data.RatePlan;
import decisions.mlsamples.telco_retention.data.Subscription;

@GeneratedWrapperType
public class Input  implements com.ibm.decision.run.impl.ConvenientInput {
	public CustomerRecord customer;
	public Subscription subscription;
	
	
	/**
	 * Builds a basic-plan Subscription with every numeric field set to 1.5 and a literal text
	 * payment method.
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
	

	/**
	 * Only keys present in the map are copied, so a missing key leaves the field unchanged and a
	 * key mapped to null clears it. A value of the wrong type throws ClassCastException.
	 */
	public void set(java.util.Map<String,Object> values) {
		if (values.containsKey("customer"))
			customer =  (CustomerRecord) values.get("customer");
		if (values.containsKey("subscription"))
			subscription =  (Subscription) values.get("subscription");
	}
	
	/**
	 * Builds a CustomerRecord with fixed sample values: 1.5 for income and age, 1000 children,
	 * country location and literal text fields.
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
	 * Both keys are always put, even when a field is null, so set(asMap()) carries over both
	 * fields.
	 */
	public java.util.Map<String,Object> asMap() {
  	   	java.util.Map<String,Object> map = new java.util.HashMap<String,Object>();
  	   	map.put("customer", this.customer);
  	   	map.put("subscription", this.subscription);
    	return map; 
	}
	
	public void initExample() {
		customer = createExampleOfCustomerRecord0();
subscription = createExampleOfSubscription1();
	}
	
	/**
	 * Yields, for example, "customer = null, subscription = null" before any field is set.
	 */
	public String toString() {
        return ("") + "customer" + " = " + customer + ", " + "subscription" + " = " + subscription; 
	}

		
}
