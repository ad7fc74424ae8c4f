/*
 * Runs one evaluation of the "Retention monthly budget" node. run builds a rule-engine input
 * holding the caller's parameters, clears the budget, executes the rules and, if no rule set a
 * budget, falls back to 0.0; it returns a map holding only that budget. Listener calls on the
 * decision engine bracket the whole run and the default-value step, with the end call in finally
 * so it fires even when execution throws.
 */
package decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Retention$0020monthly$0020budget;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.decia.runtime.DeciaEngine;
import com.ibm.rules.engine.decia.runtime.Node;
import com.ibm.rules.engine.decia.runtime.NodeInstance;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngine;
import com.ibm.rules.engine.decia.runtime.impl.AbstractNode;
import com.ibm.rules.engine.ruledef.runtime.RuleEngine;
import com.ibm.rules.engine.ruledef.runtime.RuleEngineInput;
import com.ibm.rules.engine.runtime.EngineOutput;
import com.ibm.rules.engine.util.EngineException;
import com.ibm.rules.engine.util.EngineExecutionException;
import com.ibm.rules.engine.util.Location;

import java.util.HashMap;
import java.util.Map;

public class NodeInstanceImpl
  implements NodeInstance
{
  private EngineData engineData;
  private AbstractDeciaEngine deciaEngine;
  private Node node;
  private RuleEngine ruleEngine;
  
  /**
   * Casts the data and engine without checks, so passing another EngineData or engine type fails
   * with ClassCastException.
   */
  public NodeInstanceImpl(com.ibm.rules.engine.runtime.EngineData paramEngineData, DeciaEngine paramDeciaEngine)
  {
    this.engineData = ((EngineData)paramEngineData);
    this.deciaEngine = ((AbstractDeciaEngine)paramDeciaEngine);
    this.node = this.deciaEngine.getDefinition().getNode("Retention monthly budget");
    this.ruleEngine = ((AbstractNode)this.node).getDefinition().createEngine(this.deciaEngine.getServices());
  }
  
  /**
   * Runs after the rules; the default applies only when the budget is still null, and
   * defaultValueEnded is called on both the normal and the failing path.
   */
  protected void finalAction()
  {
    if (this.engineData.retentionMonthlyBudget == null)
    {
      this.deciaEngine.defaultValueStarted(this.deciaEngine, this.node, this.engineData);
      try
      {
        this.engineData.retentionMonthlyBudget = Double.valueOf(0.0D);
      }
      catch (EngineException localEngineException)
      {
        this.deciaEngine.exceptionRaisedInDefaultValue(this.deciaEngine, this.node, localEngineException, false);
        throw localEngineException;
      }
      catch (Exception localException)
      {
        this.deciaEngine.exceptionRaisedInDefaultValue(this.deciaEngine, this.node, localException, false);
        // Wraps any other exception with an empty location list so callers see only
        // EngineException types.
        throw new EngineExecutionException(localException, new Location[0]);
      }
      finally
      {
        this.deciaEngine.defaultValueEnded(this.deciaEngine, this.node, this.engineData);
      }
    }
  }
  
  protected void initialAction()
  {
    // Clears any budget left in the data so that finalAction can tell whether the rules set one.
    this.engineData.put("retentionMonthlyBudget", null);
  }
  
  public Map<String, Object> run(Map<String, Object> paramMap, RunContext paramRunContext)
    throws EngineException
  {
    RuleEngineInput localRuleEngineInput = (RuleEngineInput)this.ruleEngine.createInput(paramRunContext);
    // Replaces the data given to the constructor, so initialAction and finalAction work on this
    // run's input data.
    this.engineData = ((EngineData)localRuleEngineInput.getData());
    localRuleEngineInput.setParameters(paramMap);
    Map localMap = new HashMap();
    this.deciaEngine.nodeStarted(this.deciaEngine, this.node, this.engineData);
    try
    {
      initialAction();
      EngineOutput localRuleEngineOutput = this.ruleEngine.execute(localRuleEngineInput);
      finalAction();
      localMap.put("retentionMonthlyBudget", localRuleEngineOutput.getData().get("retentionMonthlyBudget"));
    }
    finally
    {
      this.deciaEngine.nodeEnded(this.deciaEngine, this.node, this.engineData);
    }
    return localMap;
  }
  
  public Node getNode()
  {
    return this.node;
  }
  
  public com.ibm.rules.engine.runtime.EngineData getEngineData()
  {
    return this.engineData;
  }
}
