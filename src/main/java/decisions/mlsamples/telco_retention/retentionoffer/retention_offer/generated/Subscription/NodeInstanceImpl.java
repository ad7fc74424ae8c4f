/*
 * Executes the Subscription node for one evaluation. It builds fresh engine data from the run
 * context and loads the caller's inputs into it. It then tells the engine's observers that the
 * node started, copies the "subscription" entry into the output map, and tells the observers that
 * the node ended.
 */
package decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Subscription;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.decia.runtime.DeciaEngine;
import com.ibm.rules.engine.decia.runtime.Node;
import com.ibm.rules.engine.decia.runtime.NodeInstance;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngine;
import com.ibm.rules.engine.decia.runtime.impl.DeciaObserverManager;
import com.ibm.rules.engine.ruledef.runtime.RuleEngine;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.util.EngineException;

import java.util.HashMap;
import java.util.Map;

public class NodeInstanceImpl
 implements NodeInstance
{

  private EngineData engineData;

  private AbstractDeciaEngine deciaEngine;
  private Node node;
  private RuleEngine ruleEngine;

  public NodeInstanceImpl(com.ibm.rules.engine.runtime.EngineData exec, DeciaEngine deciaEngine) {
    // Both casts throw ClassCastException unless exec is this package's EngineData and the engine
    // is an AbstractDeciaEngine.
    this.engineData = (EngineData) exec;
    this.deciaEngine = (AbstractDeciaEngine) deciaEngine;

    // Looked up by the same name that NodeImpl reports, so observer events refer to that node
    // definition.
    node = (Node) this.deciaEngine.getDefinition().getNode("Subscription");
  }


  /**
   * Empty hook; run calls it before the output is read.
   */
  protected void initialAction() {
  }

  public Map<String, Object> run(Map<String, Object> inMap, RunContext runContext) throws EngineException {
    final Map<String, Object> outMap = new HashMap<String, Object>();
    // Replaces the data set in the constructor on every run, so getEngineData returns the data of
    // the latest run.
    engineData = new EngineData(runContext, deciaEngine);
    ((AbstractEngineData) engineData).putAll(inMap);

    ((DeciaObserverManager) deciaEngine).nodeStarted(deciaEngine, node, engineData);

    // The finally block fires nodeEnded even if initialAction or the read throws, so start and end
    // notifications stay paired.
    try {
      initialAction();
      // Only this key is returned; other entries in inMap stay in the engine data.
      outMap.put("subscription", engineData.get("subscription"));
    } finally {
      ((DeciaObserverManager) deciaEngine).nodeEnded(deciaEngine, node, engineData);
    }

    return outMap;
  }

  public Node getNode() {
    return node;
  }

  public com.ibm.rules.engine.runtime.EngineData getEngineData() {
    return engineData;
  }

}
