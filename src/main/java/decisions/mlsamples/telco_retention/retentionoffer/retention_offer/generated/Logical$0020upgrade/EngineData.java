/*
 * Holds the two in-out ruleset parameters, logicalUpgrade and subscription, and lets the rule
 * engine read and write them by name. fieldIndex turns a name into slot 0 or 1, and get and put
 * switch on that slot, sending any other name to wrongRulesetParameter. The static signature,
 * built once at class load, describes the same two names with their types and INOUT modifiers.
 * reset clears both values so the object can be used again.
 */
package decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Logical$0020upgrade;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.runtime.InoutModifier;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.runtime.impl.EngineSignatureImpl;
import com.ibm.rules.engine.service.EngineServices;

import decisions.mlsamples.telco_retention.data.Subscription;

import java.util.ArrayList;

// Data class for the ruleset parameters
public class EngineData extends AbstractEngineData {

  // Engine signature
  public static final EngineSignature __signature;

  public EngineSignature getSignature() {
    return __signature;
  }

  // IO parameter
  public String logicalUpgrade = null;

  // IO parameter
  public Subscription subscription = null;

  // Constructors
  public EngineData(RunContext runContext, EngineServices engineServices) {
    super(runContext, engineServices);
  }

  public EngineData(EngineServices engineServices) {
    this(null/* runContext */, engineServices);
  }

  /**
   * Returns 0 for "logicalUpgrade", 1 for "subscription", and -1 for null or any other name. The
   * hashCode switch only narrows the candidates; the equals check then rejects a different string
   * that happens to share the hash.
   */
  protected static int fieldIndex(String name_) {
    int index = -1;
    if (name_ != null) {
      switch (name_.hashCode()) {
      case -1385387565:
        // logicalUpgrade
        index = name_.equals("logicalUpgrade") ? 0 : -1;
        break;
      case 341203229:
        // subscription
        index = name_.equals("subscription") ? 1 : -1;
        break;
      }
    }
    return index;
  }

  /**
   * For example, get("subscription") gives index 1 and returns the field. An unknown name gives
   * -1, and whatever wrongRulesetParameter returns becomes the result.
   */
  public Object get(String name_) {
    Object value_ = null;
    switch (fieldIndex(name_)) {
    case 0:
      value_ = logicalUpgrade;
      break;
    case 1:
      value_ = subscription;
      break;
    default:
      value_ = wrongRulesetParameter(name_);
      break;
    }
    return value_;
  }

  public ArrayList<String> getAllVars() {
    ArrayList<String> vars_ = new ArrayList<String>(2);
    getAllVars3(vars_);
    return vars_;
  }

  public void update() {
  }

  public void reset() {
    logicalUpgrade = null;
    subscription = null;
    // After clearing both values, this also turns the inherited allowUpdate flag back on.
    allowUpdate = true;
  }

  protected static void getAllVars3(ArrayList<String> vars_) {
    vars_.add("logicalUpgrade");
    vars_.add("subscription");
  }

  /**
   * The casts are checked only at run time, so a value of the wrong type for a known name throws
   * ClassCastException and the field is not assigned.
   */
  public void put(String name_, Object value_) {
    switch (fieldIndex(name_)) {
    case 0:
      logicalUpgrade = (String) value_;
      break;
    case 1:
      subscription = (Subscription) value_;
      break;
    default:
      wrongRulesetParameter(name_);
      break;
    }
  }

  /**
   * The order and names here must match fieldIndex and getAllVars3, so that slots 0 and 1 mean the
   * same parameter everywhere.
   */
  private static EngineSignature initSignature() {
    EngineSignature.Parameter[] parameters_ = new EngineSignature.Parameter[2];
    parameters_[0] = new EngineSignatureImpl.ParameterImpl("logicalUpgrade", "java.lang.String",
        InoutModifier.INOUT, null, null, 0);
    parameters_[1] = new EngineSignatureImpl.ParameterImpl("subscription",
        "decisions.mlsamples.telco_retention.data.Subscription", InoutModifier.INOUT, null, null, 0);
    return new EngineSignatureImpl(parameters_);
  }

  // static initialization block

  static {
    // Runs once when the class loads, so every instance returns the same signature from
    // getSignature.
    __signature = initSignature();
  }

}
