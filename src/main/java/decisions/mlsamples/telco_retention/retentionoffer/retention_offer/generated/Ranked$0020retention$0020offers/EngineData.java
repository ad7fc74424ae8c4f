/*
 * Holds the five parameters of the ranked retention offers decision as public fields: customer,
 * operationCost, subscription, logicalUpgrade and rankedRetentionOffers. The fields can be read
 * and written by name through get and put, which both use fieldIndex to turn a name into a slot
 * number. A signature built once declares each parameter as INOUT. NodeInstanceImpl takes an
 * instance from the rule engine input, fills it with the run parameters, and reads
 * rankedRetentionOffers back after execution. __deciaAggregateVar carries the collected offers
 * between those two steps.
 */
package decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Ranked$0020retention$0020offers;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.runtime.InoutModifier;
import com.ibm.rules.engine.runtime.aggregate.Collect;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.runtime.impl.EngineSignatureImpl;
import com.ibm.rules.engine.service.EngineServices;

import decisions.mlsamples.telco_retention.data.CustomerRecord;
import decisions.mlsamples.telco_retention.data.Offer;
import decisions.mlsamples.telco_retention.data.Subscription;

import java.util.ArrayList;
import java.util.List;

public class EngineData extends AbstractEngineData {
   
   /**
    * Built once when the class loads, so getSignature returns this same shared object for every
    * EngineData.
    */
   public final static EngineSignature __signature = initSignature();
   
   public List<Offer> rankedRetentionOffers = null;
   public CustomerRecord customer = null;
   public Double operationCost = null;
   public Subscription subscription = null;
   public String logicalUpgrade = null;
   /**
    * Collects offers during a run; NodeInstanceImpl replaces it before each execution and copies
    * its result into rankedRetentionOffers afterwards. It has no name in fieldIndex, and reset
    * leaves it untouched.
    */
   public Collect<Offer> __deciaAggregateVar;
   
   public EngineSignature getSignature() {
      return EngineData.__signature;
   }
   
   public EngineData(RunContext runContext, EngineServices services) {
      super(runContext, services);
   }
   
   /**
    * Delegates to the two-argument constructor with a null run context.
    */
   public EngineData(EngineServices services) {
      this(null, services);
   }
   
   /**
    * Case labels are the String hash codes of the five names, and equals confirms the match. A
    * different string that shares a hash, an unknown name or null all give -1, which get and put
    * route to wrongRulesetParameter.
    */
   protected static int fieldIndex(String key) {
      int result = -1;
      if (key != null) {
         switch (key.hashCode()) {
         
         case 606175198: {
            if (key.equals("customer"))
               result = 0;
         }
         break;
         
         case -1385387565: {
            if (key.equals("logicalUpgrade"))
               result = 1;
         }
         break;
         
         case 91483604: {
            if (key.equals("operationCost"))
               result = 2;
         }
         break;
         
         case -1482311414: {
            if (key.equals("rankedRetentionOffers"))
               result = 3;
         }
         break;
         
         case 341203229: {
            if (key.equals("subscription"))
               result = 4;
         }
         break;
         }
      }
      return result;
   }
   
   /**
    * On the default branch, whatever wrongRulesetParameter returns becomes the result.
    */
   public Object get(String key) {
      Object result = null;
      switch (fieldIndex(key)) {
      
      case 0:
         result = customer;
         break;
      
      case 1:
         result = logicalUpgrade;
         break;
      
      case 2:
         result = operationCost;
         break;
      
      case 3:
         result = rankedRetentionOffers;
         break;
      
      case 4:
         result = subscription;
         break;
      
      default:
         result = super.wrongRulesetParameter(key);
         break;
      }
      return result;
   }
   
   /**
    * Capacity 5 matches the five names that addAllVars appends.
    */
   public ArrayList<String> getAllVars() {
      ArrayList<String> allVars = new ArrayList<String>(5);
      EngineData.addAllVars(allVars);
      return allVars;
   }
   
   public void update() {
   
   }
   
   /**
    * Sets all five parameter fields to null but not __deciaAggregateVar, then turns the inherited
    * allowUpdate flag back on.
    */
   public void reset() {
      customer = null;
      rankedRetentionOffers = null;
      operationCost = null;
      subscription = null;
      logicalUpgrade = null;
      super.allowUpdate = true;
   }
   
   /**
    * Each cast is checked only against the raw type, so a value of the wrong type throws
    * ClassCastException and a null value simply stores null. An unknown key stores nothing.
    */
   public void put(String key, Object value) {
      switch (fieldIndex(key)) {
      
      case 0:
         customer = (CustomerRecord) value;
         break;
      
      case 1:
         logicalUpgrade = (java.lang.String) value;
         break;
      
      case 2:
         operationCost = (java.lang.Double) value;
         break;
      
      case 3:
         // Unchecked cast: the elements of the list are not verified to be Offer objects here.
         rankedRetentionOffers = (java.util.List<Offer>) value;
         break;
      
      case 4:
         subscription = (Subscription) value;
         break;
      
      default:
         super.wrongRulesetParameter(key);
         break;
      }
   }
   
   protected static void addAllVars(ArrayList<String> variables) {
      variables.add("rankedRetentionOffers");
      variables.add("customer");
      variables.add("operationCost");
      variables.add("subscription");
      variables.add("logicalUpgrade");
   }
   
   /**
    * Array positions here follow a different order from the fieldIndex numbers, so a parameter's
    * position in the signature is not its get/put index.
    */
   private static EngineSignature initSignature() {
      EngineSignature.Parameter[] __params = new EngineSignature.Parameter[5];
      __params[0] = new EngineSignatureImpl.ParameterImpl("operationCost", "java.lang.Double", InoutModifier.INOUT, null, null, 0);
      __params[1] = new EngineSignatureImpl.ParameterImpl("subscription", "decisions.mlsamples.telco_retention.data.Subscription", InoutModifier.INOUT, null, null, 0);
      __params[2] = new EngineSignatureImpl.ParameterImpl("rankedRetentionOffers", "java.util.List<decisions.mlsamples.telco_retention.data.Offer>", InoutModifier.INOUT, null, null, 0);
      __params[3] = new EngineSignatureImpl.ParameterImpl("logicalUpgrade", "java.lang.String", InoutModifier.INOUT, null, null, 0);
      __params[4] = new EngineSignatureImpl.ParameterImpl("customer", "decisions.mlsamples.telco_retention.data.CustomerRecord", InoutModifier.INOUT, null, null, 0);
      return new EngineSignatureImpl(__params);
   }
}
