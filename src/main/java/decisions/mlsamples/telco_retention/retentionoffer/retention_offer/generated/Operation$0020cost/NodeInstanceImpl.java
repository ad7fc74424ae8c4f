/*
 * Runs the Operation cost node once per call. It creates a fresh input from the node's rule
 * engine, loads the caller's parameters, clears the output, executes the rules and returns only
 * the computed operationCost. The constructor resolves the node and its rule engine from the
 * enclosing decision engine. run wraps execution in nodeStarted and nodeEnded notifications, and
 * it replaces the engineData field each time, so getEngineData reflects the latest call.
 */
package decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Operation$0020cost;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.decia.runtime.DeciaEngine;
import com.ibm.rules.engine.decia.runtime.Node;
import com.ibm.rules.engine.decia.runtime.NodeInstance;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngine;
import com.ibm.rules.engine.decia.runtime.impl.AbstractNode;
import com.ibm.rules.engine.decia.runtime.impl.DeciaObserverManager;
import com.ibm.rules.engine.ruledef.runtime.RuleEngine;
import com.ibm.rules.engine.ruledef.runtime.RuleEngineInput;
import com.ibm.rules.engine.runtime.Engine;
import com.ibm.rules.engine.runtime.EngineDefinition;
import com.ibm.rules.engine.runtime.EngineInput;
import com.ibm.rules.engine.runtime.EngineOutput;
import com.ibm.rules.engine.util.EngineException;

import java.util.HashMap;
import java.util.Map;

public class NodeInstanceImpl implements NodeInstance {
  private EngineData engineData;
  private AbstractDeciaEngine deciaEngine;
  private Node node;
  private RuleEngine ruleEngine;
  
  public NodeInstanceImpl(com.ibm.rules.engine.runtime.EngineData engineData, DeciaEngine decisionEngine) {
    this.engineData = (EngineData) engineData;
    this.deciaEngine = (AbstractDeciaEngine) decisionEngine;
    // Must equal NodeImpl's name for this lookup to find the node; the casts below assume that
    // node is an AbstractNode.
    this.node = this.deciaEngine.getDefinition().getNode("Operation cost");
    AbstractNode abstractNode = (AbstractNode) node;
    EngineDefinition definition = abstractNode.getDefinition();
    this.ruleEngine = (RuleEngine) definition.createEngine(this.deciaEngine.getServices());
  }
  
  protected void initialAction() {
    // Runs after setParameters, so any operationCost passed in by the caller is discarded and the
    // output starts at null.
    this.engineData.put("operationCost", null);
  }
  
  public Map<String, Object> run(Map<String, Object> parameters, RunContext runContext) throws EngineException {
    RuleEngineInput engineInput = (RuleEngineInput) ((Engine) this.ruleEngine).createInput(runContext);
    EngineData engineData1 = (EngineData) ((EngineInput) engineInput).getData();
    // Points the field at this run's data before initialAction, which writes through
    // this.engineData.
    this.engineData = engineData1;
    ((EngineInput) engineInput).setParameters(parameters);
    Map<String, Object> decisionParameters = new HashMap<String, Object>();
    ((DeciaObserverManager) deciaEngine).nodeStarted(deciaEngine, node, engineData1);
    // The finally makes nodeEnded follow nodeStarted even when the rules throw, and the exception
    // still propagates to the caller.
    try {
      initialAction();
      EngineOutput output = (EngineOutput) this.ruleEngine.execute(engineInput);
      // If no location row matched, the value copied here is null. Every returned map holds
      // exactly this one key.
      decisionParameters.put("operationCost", output.getData().get("operationCost"));
    } finally {
      ((DeciaObserverManager) deciaEngine).nodeEnded(deciaEngine, node, engineData1);
    }
    return decisionParameters;
  }
  
  public Node getNode() { return node; }
  public com.ibm.rules.engine.runtime.EngineData getEngineData() { return engineData; }
}
