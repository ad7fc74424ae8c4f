/*
 * Holds the three named values that one rule run reads and writes: the chosen offer, the ranked
 * candidate offers and the monthly budget. Callers reach the fields by name through get and put,
 * and the rule engine reads them directly. Both get and put switch on the same three strings and
 * pass a null or unknown name to wrongRulesetParameter. The static signature declares all three as
 * in-out parameters, and reset clears them between runs.
 */
package decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Determine$0020retention$0020offer;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.runtime.InoutModifier;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.runtime.impl.EngineSignatureImpl;
import com.ibm.rules.engine.service.EngineServices;

import decisions.mlsamples.telco_retention.data.Offer;

import java.util.ArrayList;
import java.util.List;

public class EngineData extends AbstractEngineData
{
  /**
   * Built once when the class loads, and every instance returns this same object from
   * getSignature.
   */
  public static final EngineSignature __signature =
  /* checkstyle: stop */
    initSignature();
  /* checkstyle: resume */

  public decisions.mlsamples.telco_retention.data.Offer determineRetentionOffer;
  public List<decisions.mlsamples.telco_retention.data.Offer> rankedRetentionOffers;
  public java.lang.Double retentionMonthlyBudget;

  /**
   * All three values start as null, so a run that never receives them sees nulls rather than
   * defaults.
   */
  public EngineData(RunContext theRunContext,  EngineServices theEngineServices)
  {
    super(theRunContext, theEngineServices);
    this.determineRetentionOffer = null;
    this.rankedRetentionOffers = null;
    this.retentionMonthlyBudget = null;
  }

  public EngineData(EngineServices theEngineServices)
  {
    // Delegates with no run context.
    this((RunContext)null, theEngineServices);
  }

  public Object get(String name)
  {
    // A null switch selector would throw NullPointerException, so a null name goes to
    // wrongRulesetParameter before the switch.
    if (name == null)
    {
      return wrongRulesetParameter(name);
    }
    switch (name)
    {
      case "determineRetentionOffer":
        return determineRetentionOffer;
      case "rankedRetentionOffers":
        return rankedRetentionOffers;
      case "retentionMonthlyBudget":
        return retentionMonthlyBudget;
      default: return wrongRulesetParameter(name);
    }
  }

  public ArrayList<String> getAllVars()
  {
    // The capacity of 3 matches the three names that addAllVars appends.
    ArrayList<String> result = new ArrayList<String>(3);
    addAllVars(result);
    return result;
  }

  public void update()
  {
  }

  public void reset()
  {
    // Clears the values as the constructor does, and also sets allowUpdate back to true.
    rankedRetentionOffers = null;
    retentionMonthlyBudget = null;
    determineRetentionOffer = null;
    /* checkstyle: stop finalclass */
    super.allowUpdate = true;
    /* checkstyle: resume finalclass */
  }

  protected static void addAllVars(ArrayList<String> result)
  {
    result.add("determineRetentionOffer");
    result.add("rankedRetentionOffers");
    result.add("retentionMonthlyBudget");
  }

  public void put(String name, Object value)
  {
    if (name == null)
    {
      wrongRulesetParameter(name);
      return;
    }
    switch (name)
    {
      case "determineRetentionOffer":
        determineRetentionOffer = (decisions.mlsamples.telco_retention.data.Offer)value;
        break;
      case "rankedRetentionOffers":
        // Unchecked cast: a list with the wrong element type is accepted here and fails only when
        // an element is later read as an Offer. A value of the wrong type for any of the three
        // names throws ClassCastException.
        rankedRetentionOffers = (List<decisions.mlsamples.telco_retention.data.Offer>)value;
        break;
      case "retentionMonthlyBudget":
        retentionMonthlyBudget = (java.lang.Double)value;
        break;
      default:
        wrongRulesetParameter(name);
    }
  }

  /* checkstyle: stop */
  private static EngineSignature initSignature()
  {
    // The parameters are listed in a different order from the names in addAllVars.
    EngineSignature.Parameter[] params = new EngineSignature.Parameter[] {
      new EngineSignatureImpl.ParameterImpl("determineRetentionOffer", "decisions.mlsamples.telco_retention.data.Offer", InoutModifier.INOUT, null, null, 0),
      new EngineSignatureImpl.ParameterImpl("retentionMonthlyBudget", "java.lang.Double", InoutModifier.INOUT, null, null, 0),
      new EngineSignatureImpl.ParameterImpl("rankedRetentionOffers", "java.util.List<decisions.mlsamples.telco_retention.data.Offer>", InoutModifier.INOUT, null, null, 0)
    };
    return new EngineSignatureImpl(params);
  }
  /* checkstyle: resume */

  public EngineSignature getSignature()
  {
    return __signature;
  }
}
