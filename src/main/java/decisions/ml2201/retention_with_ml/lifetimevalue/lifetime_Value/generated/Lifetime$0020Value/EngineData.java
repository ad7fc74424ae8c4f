/*
 * Holds the ruleset's three parameters (subscription, customer and lifetimeValue) as public fields
 * and gives the engine access to them by name. get and put both pass the name through
 * stringSwitchIndex to a field index, so all three methods must agree on that mapping, and any
 * unknown name goes to wrongRulesetParameter. reset clears the fields between runs, and the static
 * signature declares each field as an in-out parameter.
 */
package decisions.ml2201.retention_with_ml.lifetimevalue.lifetime_Value.generated.Lifetime$0020Value;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.runtime.InoutModifier;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.runtime.impl.EngineSignatureImpl;
import com.ibm.rules.engine.service.EngineServices;

import decisions.mlsamples.telco_retention.data.CustomerRecord;
import decisions.mlsamples.telco_retention.data.Subscription;

import java.util.ArrayList;

public class EngineData extends AbstractEngineData
{

  public EngineData(RunContext context, EngineServices services)
  {
    super(context, services);
  }

  public EngineData(EngineServices services)
  {
    this(null, services);
  }

  /**
   * Maps a name to 0 for customer, 1 for lifetimeValue or 2 for subscription, and to -1 for null
   * or any other name. The hash code only picks a case; equals then confirms the text, because a
   * different string with the same hash must still get -1.
   */
  protected static int stringSwitchIndex(String key)
  {
    int idx = -1;
    if (key != null)
    {
      switch (key.hashCode())
      {
        case 606175198:
          if (key.equals("customer"))
          {
            idx = 0;
            break;
          }
          else
          {
            break;
          }
        case 341203229:
          if (key.equals("subscription"))
          {
            idx = 2;
            break;
          }
          else
          {
            break;
          }
        case 2095346472:
          if (key.equals("lifetimeValue"))
          {
            idx = 1;
            break;
          }
          else
          {
            break;
          }
      }
    }
    return idx;
  }

  @Override
  public Object get(String key)
  {
    switch (stringSwitchIndex(key))
    {
      case 0:
        return customer;
      case 1:
        return lifetimeValue;
      case 2:
        return subscription;
    }
    // Index -1 ends up here, and whatever wrongRulesetParameter returns is handed back to the
    // caller.
    return wrongRulesetParameter(key);
  }

  protected static void addAllVars(ArrayList<String> allVars)
  {
    allVars.add("lifetimeValue");
    allVars.add("customer");
    allVars.add("subscription");
  }

  public ArrayList<String> getAllVars()
  {
    ArrayList<String> allVars = new ArrayList<String>(3);
    addAllVars(allVars);
    return allVars;
  }

  @Override
  public void update()
  {
  }

  @Override
  public void reset()
  {
    // Nulls every parameter so no value carries over into the next run, then sets the inherited
    // allowUpdate flag back to true.
    subscription = null;
    customer = null;
    lifetimeValue = null;
    super.allowUpdate = true;
  }

  @Override
  public void put(String key, Object param)
  {
    // Each case casts to the field's type, so a value of another type throws ClassCastException,
    // while null is stored as it is. An unknown name changes no field.
    switch (stringSwitchIndex(key))
    {
      case 0:
        customer = (CustomerRecord)param;
        return;
      case 1:
        lifetimeValue = (Double)param;
        return;
      case 2:
        subscription = (Subscription)param;
        return;
    }
    wrongRulesetParameter(key);
  }

  public final static EngineSignature __signature;
  static
  {
    // The signature is built once, when the class loads, and getSignature returns that same object
    // from every instance.
    __signature = initSignature();
  }
  public EngineSignature getSignature()
  {
    return __signature;
  }

  private static EngineSignature initSignature()
  {
    // All three are declared INOUT, listed here in the order subscription, customer,
    // lifetimeValue, which is not the index order that stringSwitchIndex uses.
    final EngineSignature.Parameter[] parameters = new EngineSignature.Parameter[3];
    parameters[0] = new EngineSignatureImpl.ParameterImpl("subscription", "decisions.mlsamples.telco_retention.data.Subscription", InoutModifier.INOUT, null, null, 0);
    parameters[1] = new EngineSignatureImpl.ParameterImpl("customer", "decisions.mlsamples.telco_retention.data.CustomerRecord", InoutModifier.INOUT, null, null, 0);
    parameters[2] = new EngineSignatureImpl.ParameterImpl("lifetimeValue", "java.lang.Double", InoutModifier.INOUT, null, null, 0);
    return new EngineSignatureImpl(parameters);
  }

  public Subscription subscription;
  public CustomerRecord customer;
  public Double lifetimeValue;

{
    this.lifetimeValue = null;
    this.customer = null;
    this.subscription = null;
  }
}
