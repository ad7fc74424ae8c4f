/*
 * Holds the two inputs of the churn decision, customer and subscription, and converts them to and
 * from a map keyed by field name. initExample fills both fields with sample objects built by the
 * two createExample methods. The static Churn.run methods set the fields directly before passing
 * an Input to Churn.run.
 */
package decisions.ml2201.retention_with_ml.churn.churn;

import com.ibm.decision.run.impl.ConvenientInput;
import com.ibm.rules.engine.annotations.GeneratedWrapperType;

import java.util.Map;

@GeneratedWrapperType
public class Input implements ConvenientInput {
	
	public decisions.mlsamples.telco_retention.data.CustomerRecord customer;
	
	/**
	 * Builds a new CustomerRecord with fixed sample values: angle-bracketed placeholder strings,
	 * 1.5 for income and age, 1000 children, carOwner false, and Location.country.
	 */
	public decisions.mlsamples.telco_retention.data.CustomerRecord createExampleOfCustomerRecord0() {
											decisions.mlsamples.telco_retention.data.CustomerRecord result = new decisions.mlsamples.telco_retention.data.CustomerRecord();
					
					
				result.setCarOwner(Boolean.valueOf(false));
							
					
				result.setEstimatedIncome(Double.valueOf(1.5));
							
					
				result.setGender("<gender>");
							
					
				result.setLocation(decisions.mlsamples.telco_retention.data.Location.country);
							
					
				result.setMaritalStatus("<maritalStatus>");
							
					
				result.setName("<name>");
							
					
				result.setChildren(Long.valueOf(1000));
							
					
				result.setAge(Double.valueOf(1.5));
							
				
				return result;
	}
	
	public decisions.mlsamples.telco_retention.data.Subscription subscription;
	
	/**
	 * Builds a Subscription with 1.5 for every call and usage figure, a placeholder payment method
	 * and RatePlan.basic.
	 */
	public decisions.mlsamples.telco_retention.data.Subscription createExampleOfSubscription1() {
											decisions.mlsamples.telco_retention.data.Subscription result = new decisions.mlsamples.telco_retention.data.Subscription();
					
					
				result.setInternationalCalls(Double.valueOf(1.5));
							
					
				result.setLocalCalls(Double.valueOf(1.5));
							
					
				result.setLongDistanceCalls(Double.valueOf(1.5));
							
					
				result.setPaymentMethod("<paymentMethod>");
							
					
				result.setRatePlan(decisions.mlsamples.telco_retention.data.RatePlan.basic);
							
					
				result.setUsage(Double.valueOf(1.5));
							
				
				return result;
	}
	
	@Override
	public void initExample() {
		// Each call replaces both fields with newly built objects.
		customer = createExampleOfCustomerRecord0();
		subscription = createExampleOfSubscription1();
	}
	
	@Override
	public Map<String,Object> asMap() {								    	 	  java.util.HashMap<String, Object> result = new java.util.HashMap<String, Object>();
							    	 	  	  
					  
							result.put("customer", customer);
					
		  	  	  
					  
							result.put("subscription", subscription);
		  	  	   return result; 
	}
	
	
	/**
	 * Only keys present in the map are applied, so a missing key leaves its field unchanged while
	 * a key mapped to null clears it. A value of the wrong type fails with ClassCastException.
	 */
	public void set(Map<String,Object> input) {
												
		Object iValue;
							
				if (input.containsKey("customer")) {
					iValue = input.get("customer");
					customer = (decisions.mlsamples.telco_retention.data.CustomerRecord)iValue;
				}
				
				if (input.containsKey("subscription")) {
					iValue = input.get("subscription");
					subscription = (decisions.mlsamples.telco_retention.data.Subscription)iValue;
				}
				
				
	}
	
	
	/**
	 * Each field is appended through string conversion, so a null field prints as "null".
	 */
	public String toString(){
		StringBuilder buf = new StringBuilder();		
		buf.append("customer = ");
		buf.append(customer);
		buf.append(", ");
		buf.append("subscription = ");
		buf.append(subscription);
		return buf.toString();
	}
		
}
