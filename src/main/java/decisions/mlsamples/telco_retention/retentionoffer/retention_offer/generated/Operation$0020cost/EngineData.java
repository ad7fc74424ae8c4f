/*
 * Holds the three values exchanged with the Operation cost rules as typed public fields: the
 * customer record, the subscription and the resulting cost. It also exposes them by name through
 * get and put. Both accessors route through nameToIndex, so each name maps to a field index in one
 * place. The static signature declares all three as in-out parameters, and reset clears the values
 * between runs.
 */
package decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Operation$0020cost;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.runtime.InoutModifier;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.runtime.impl.EngineSignatureImpl;
import com.ibm.rules.engine.service.EngineServices;

import decisions.mlsamples.telco_retention.data.CustomerRecord;
import decisions.mlsamples.telco_retention.data.Subscription;

import java.util.ArrayList;

public class EngineData
  extends AbstractEngineData
{
  /**
   * Built once at class load and shared by every instance. Its parameter order (customer,
   * subscription, operationCost) differs from the index order that get and put use.
   */
  public static final EngineSignature __signature = initSignature();
  public Double operationCost = null;
  public CustomerRecord customer = null;
  public Subscription subscription = null;
  public EngineSignature getSignature() {
    return __signature;
  }
  public EngineData(RunContext runContext, EngineServices svcs) {
    super(runContext, svcs);
  }
  public EngineData(EngineServices svcs) {
    this((RunContext) null, svcs);
  }
  protected static int nameToIndex(String name) {
    // Each case label is compared with the name's hashCode and then confirmed with equals, so a
    // different name with the same hash still yields -1. A null name switches on -1 and falls to
    // the default.
    switch (name != null ? name.hashCode() : -1) {
    case 91483604:
        return name.equals("operationCost")?1:-1;
    case 341203229:
        return name.equals("subscription")?2:-1;
    case 606175198:
      return name.equals("customer")?0:-1;
    default:
      return -1;
    }
  }

  public Object get(String name) {
    switch (nameToIndex(name)) {
    case 0:
      return customer;
    case 1:
      return operationCost;
    case 2:
      return subscription;
    default:
      // Unknown or null names go to wrongRulesetParameter, and its result is returned in place of
      // a field value.
      return wrongRulesetParameter(name);
    }
  }
  protected static void addAllVars(ArrayList<String> names) {
    names.add("operationCost");
    names.add("customer");
    names.add("subscription");
  }

  /**
   * all variables.
   */
  public ArrayList<String> getAllVars() {
    ArrayList<String> names = new ArrayList<String>(3);
    addAllVars(names);
    return names;
  }
  public void update() {
  }
  public void reset() {
    customer = null;
    subscription = null;
    operationCost = null;
    allowUpdate = true;
  }
  public void put(String name, Object value) {
    switch (nameToIndex(name)) {
    case 0:
      // The cast throws ClassCastException when the value is not a CustomerRecord. A null value is
      // accepted and clears the field.
      customer = (CustomerRecord) value;
      break;
    case 1:
      operationCost = (Double) value;
      break;
    case 2:
      subscription = (Subscription) value;
      break;
    default:
      wrongRulesetParameter(name);
    }
  }
  private static EngineSignature initSignature() {
    EngineSignature.Parameter[] ps = new EngineSignature.Parameter[3];
    ps[0] = new EngineSignatureImpl.ParameterImpl("customer", "decisions.mlsamples.telco_retention.data.CustomerRecord", InoutModifier.INOUT, null, null, 0);
    ps[1] = new EngineSignatureImpl.ParameterImpl("subscription", "decisions.mlsamples.telco_retention.data.Subscription", InoutModifier.INOUT, null, null, 0);
    ps[2] = new EngineSignatureImpl.ParameterImpl("operationCost", "java.lang.Double", InoutModifier.INOUT, null, null, 0);
    return new EngineSignatureImpl(ps);
  }
}
