/*
 * Runs one execution of the Lifetime Value node. It builds rule-engine input from the caller's
 * map, clears the output parameter, runs the node's rules and returns only lifetimeValue. The
 * constructor finds the node by name in the engine's definition and creates its rule engine once,
 * and run reuses that engine on every call. Observers are told when the node starts and when it
 * ends.
 */
package decisions.ml2201.retention_with_ml.lifetimevalue.lifetime_Value.generated.Lifetime$0020Value;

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

import java.util.HashMap;
import java.util.Map;

/**
* Running instance of the Lifetime Value node; executes the node's rule engine.
*/
public class NodeInstanceImpl implements NodeInstance
{

  private AbstractDeciaEngine deciaEngine;

  private EngineData engineData;

  private Node node;

  private RuleEngine ruleEngine;

  public NodeInstanceImpl(com.ibm.rules.engine.runtime.EngineData engineData, DeciaEngine deciaEngine)
  {
    super();
    this.engineData = (EngineData)engineData;
    this.deciaEngine = (AbstractDeciaEngine)deciaEngine;
    this.node = this.deciaEngine.getDefinition().getNode("Lifetime Value");
    this.ruleEngine = ((AbstractNode)node).getDefinition().createEngine(this.deciaEngine.getServices());
  }

  protected void initialAction()
  {
    engineData.put("lifetimeValue", null);
  }

  @Override
  public Map<String, Object> run(Map<String, Object> inputMap, RunContext context) throws EngineException
  {
    // Prepare the rule engine input
    RuleEngineInput engineInput = (RuleEngineInput)ruleEngine.createInput(context);
    // The new input brings its own engine data, which replaces the object given to the
    // constructor, so getEngineData reflects the latest run.
    engineData = (EngineData)engineInput.getData();
    engineInput.setParameters(inputMap);
    // Execute the rule engine
    Map<String, Object> inoutMap = new HashMap<String, Object>();
    ((DeciaObserverManager)deciaEngine).nodeStarted(deciaEngine, node, engineData);
    // nodeEnded sits in finally so observers see the node end even when execution throws.
    try
    {
      // This runs after setParameters, so a lifetimeValue supplied in inputMap is overwritten with
      // null and the rules always start from null.
      initialAction();
      EngineOutput engineOutput = ruleEngine.execute(engineInput);
      // Only lifetimeValue is read back from the output; customer and subscription are not put in
      // the returned map.
      inoutMap.put("lifetimeValue", engineOutput.getData().get("lifetimeValue"));
    }
    finally
    {
      ((DeciaObserverManager)deciaEngine).nodeEnded(deciaEngine, node, engineData);
    }
    return inoutMap;
  }

  public Node getNode()
  {
    return node;
  }

  public com.ibm.rules.engine.runtime.EngineData getEngineData()
  {
    return engineData;
  }

}
