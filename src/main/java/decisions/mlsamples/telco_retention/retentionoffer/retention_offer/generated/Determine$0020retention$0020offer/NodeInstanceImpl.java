/*
 * Runs one evaluation of the retention-offer decision node. The constructor finds the node by name
 * and creates a rule engine from its definition. run builds the engine input from the given
 * parameters, clears the output and executes the rules. It returns the chosen offer under
 * "determineRetentionOffer" and notifies the engine's observers before and after.
 */
package decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Determine$0020retention$0020offer;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.decia.runtime.DeciaEngine;
import com.ibm.rules.engine.decia.runtime.Node;
import com.ibm.rules.engine.decia.runtime.NodeInstance;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngine;
import com.ibm.rules.engine.decia.runtime.impl.AbstractNode;
import com.ibm.rules.engine.decia.runtime.impl.DeciaObserverManager;
import com.ibm.rules.engine.ruledef.runtime.RuleEngine;
import com.ibm.rules.engine.ruledef.runtime.RuleEngineInput;
import com.ibm.rules.engine.runtime.EngineOutput;
import com.ibm.rules.engine.util.EngineException;

public class NodeInstanceImpl implements NodeInstance
{
  private EngineData engineData;
  private AbstractDeciaEngine deciaEngine;
  private Node node;
  private RuleEngine ruleEngine;

  public NodeInstanceImpl(com.ibm.rules.engine.runtime.EngineData engineData, DeciaEngine deciaEngine)
  {
    this.engineData = (EngineData) engineData;
    this.deciaEngine = (AbstractDeciaEngine) deciaEngine;
    node = this.deciaEngine.getDefinition().getNode("Determine retention offer");
    // One rule engine is created for each instance and is reused by every call to run.
    ruleEngine = ((AbstractNode) this.node).getDefinition().createEngine(this.deciaEngine.getServices());
  }

  /*
  * Clears the node output before the rules run.
  */
  protected void initialAction()
  {
    // determineRetentionOffer is an in-out parameter, so without this a value passed in the inputs
    // would carry into the rules as the starting offer.
    engineData.put("determineRetentionOffer", null);
  }

  public java.util.Map<String, Object> run(java.util.Map<String, Object> inputs, RunContext runContext) throws EngineException
  {
    RuleEngineInput ruleEngineInput = (RuleEngineInput) ruleEngine.createInput(runContext);
    // Replaces the engine data given to the constructor with this run's input data, so
    // getEngineData reflects the latest run.
    engineData = (EngineData)ruleEngineInput.getData();
    ruleEngineInput.setParameters(inputs);

    java.util.Map<String, Object> result = new java.util.HashMap<String, Object>();
    ((DeciaObserverManager) this.deciaEngine).nodeStarted(deciaEngine, node, engineData);
    try
    {
      // clear the output before executing the rules
      initialAction();
      // The result map holds only the output key, even though the rules may change other in-out
      // values.
      result.put("determineRetentionOffer", ((EngineOutput) ruleEngine.execute(ruleEngineInput)).getData().get("determineRetentionOffer"));
    }
    finally
    {
      ((DeciaObserverManager) this.deciaEngine).nodeEnded(deciaEngine, node, engineData);
    }
    return result;
  }

  public Node getNode()
  {
    return this.node;
  }

  public com.ibm.rules.engine.runtime.EngineData getEngineData() {
    return this.engineData;
  }
}
