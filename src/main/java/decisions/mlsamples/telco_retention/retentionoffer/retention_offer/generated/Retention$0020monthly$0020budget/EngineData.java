/*
 * Holds the four named values that one rule run of the "Retention monthly budget" decision reads
 * and writes, as public fields reachable by name through get and put. keyIndex turns a name into a
 * local slot number that both get and put switch on, and reset clears every slot between runs.
 * initSignature builds the static signature once at class load, listing all four values as INOUT
 * parameters with their type names.
 */
package decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Retention$0020monthly$0020budget;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.runtime.InoutModifier;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.runtime.impl.EngineSignatureImpl;
import com.ibm.rules.engine.service.EngineServices;

import java.util.ArrayList;

public class EngineData
  extends AbstractEngineData
{
  /**
   * Initialized at class load, before any instance exists, so every EngineData returns this one
   * shared signature object from getSignature.
   */
  public static final EngineSignature __signature = initSignature();
  public java.lang.Double retentionMonthlyBudget = null;
  public decisions.mlsamples.telco_retention.data.CustomerRecord customer = null;
  public java.lang.Double operationCost = null;
  public decisions.mlsamples.telco_retention.data.Subscription subscription = null;
  
  public EngineSignature getSignature()
  {
    return __signature;
  }
  
  public EngineData(RunContext paramRunContext, EngineServices paramEngineServices)
  {
    super(paramRunContext, paramEngineServices);
  }
  
  public EngineData(EngineServices paramEngineServices)
  {
    this(null, paramEngineServices);
  }
  
  /**
   * Returns 0 to 3 for a known name and -1 otherwise, including for null; these numbers are used
   * only by get and put and do not match the positions in the signature array or in
   * fillAllVarNames.
   */
  protected static int keyIndex(String paramString)
  {
    int i = -1;
    if (paramString != null) {
      // Each case constant is the string hash of one name; the equals check is still needed
      // because another string can share that hash, in which case the result stays -1.
      switch (paramString.hashCode())
      {
      case 606175198: 
        i = "customer".equals(paramString) ? 0 : -1;
        break;
      case 91483604: 
        i = "operationCost".equals(paramString) ? 1 : -1;
        break;
      case -885489868: 
        i = "retentionMonthlyBudget".equals(paramString) ? 2 : -1;
        break;
      case 341203229: 
        i = "subscription".equals(paramString) ? 3 : -1;
      }
    }
    return i;
  }
  
  /**
   * An unknown or null name falls to the default branch, so get returns whatever
   * wrongRulesetParameter yields.
   */
  public Object get(String paramString)
  {
    switch (keyIndex(paramString))
    {
    default: 
      return wrongRulesetParameter(paramString);
    case 2: 
      return this.retentionMonthlyBudget;
    case 0: 
      return this.customer;
    case 1: 
      return this.operationCost;
    case 3: 
      return this.subscription;
    }
  }
  
  /**
   * Capacity 4 matches the four names added, so the list never grows; the order is budget,
   * customer, cost, subscription.
   */
  public ArrayList<String> getAllVars()
  {
    ArrayList localArrayList = new ArrayList(4);
    fillAllVarNames(localArrayList);
    return localArrayList;
  }
  
  public void update() {}
  
  /**
   * Returns the instance to its freshly constructed values so it can be reused for another run.
   */
  public void reset()
  {
    this.retentionMonthlyBudget = null;
    this.subscription = null;
    this.customer = null;
    this.operationCost = null;
    this.allowUpdate = true;
  }
  
  protected static void fillAllVarNames(ArrayList<String> paramArrayList)
  {
    paramArrayList.add("retentionMonthlyBudget");
    paramArrayList.add("customer");
    paramArrayList.add("operationCost");
    paramArrayList.add("subscription");
  }
  
  /**
   * Casts without checking, so a value of the wrong type, for example an Integer for
   * operationCost, throws ClassCastException, while null is accepted for any slot.
   */
  public void put(String paramString, Object paramObject)
  {
    switch (keyIndex(paramString))
    {
    default: 
      wrongRulesetParameter(paramString); break;
    case 2: 
      this.retentionMonthlyBudget = ((java.lang.Double)paramObject); break;
    case 0: 
      this.customer = ((decisions.mlsamples.telco_retention.data.CustomerRecord)paramObject); break;
    case 1: 
      this.operationCost = ((java.lang.Double)paramObject); break;
    case 3: 
      this.subscription = ((decisions.mlsamples.telco_retention.data.Subscription)paramObject);
    }
  }
  
  /**
   * All four parameters use INOUT, so each can be supplied as input and read back after execution.
   */
  private static EngineSignature initSignature()
  {
    EngineSignature.Parameter[] arrayOfParameter = new EngineSignature.Parameter[4];
    arrayOfParameter[0] = new EngineSignatureImpl.ParameterImpl("customer", "decisions.mlsamples.telco_retention.data.CustomerRecord", InoutModifier.INOUT, null, null, 0);
    arrayOfParameter[1] = new EngineSignatureImpl.ParameterImpl("retentionMonthlyBudget", "java.lang.Double", InoutModifier.INOUT, null, null, 0);
    arrayOfParameter[2] = new EngineSignatureImpl.ParameterImpl("subscription", "decisions.mlsamples.telco_retention.data.Subscription", InoutModifier.INOUT, null, null, 0);
    arrayOfParameter[3] = new EngineSignatureImpl.ParameterImpl("operationCost", "java.lang.Double", InoutModifier.INOUT, null, null, 0);
    return new EngineSignatureImpl(arrayOfParameter);
  }
}
