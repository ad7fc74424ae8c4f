/*
 * Executes the node once per run call. It creates a rule engine input, takes that input's
 * EngineData, and sets the caller's parameters on it. It then signals node start, installs a fresh
 * offer collector, and executes the rules. The collected offers are copied into
 * rankedRetentionOffers and returned as the single entry of a result map. The end notification
 * sits in finally, so it fires even when execution throws.
 */
package decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Ranked$0020retention$0020offers;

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
import com.ibm.rules.engine.runtime.EngineInput;
import com.ibm.rules.engine.runtime.EngineOutput;
import com.ibm.rules.engine.runtime.aggregate.Collect;
import com.ibm.rules.engine.util.EngineException;

import decisions.mlsamples.telco_retention.data.Offer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NodeInstanceImpl implements NodeInstance {
   
   private EngineData engineData;
   private AbstractDeciaEngine deciaEngine;
   private Node node;
   private RuleEngine ruleEngine;
   
   /**
    * The casts throw ClassCastException unless the arguments are this package's EngineData and an
    * AbstractDeciaEngine. The rule engine is created once here and reused by every run.
    */
   public NodeInstanceImpl(com.ibm.rules.engine.runtime.EngineData engineData, DeciaEngine deciaEngine) {
      this.engineData = (EngineData) engineData;
      this.deciaEngine = (AbstractDeciaEngine) deciaEngine;
      node = this.deciaEngine.getDefinition().getNode("Ranked retention offers");
      ruleEngine = (RuleEngine) ((AbstractNode) node).getDefinition().createEngine(this.deciaEngine.getServices());
   }
   
   /**
    * If the collector has no result, orElse(null) leaves the output null rather than an empty
    * list.
    */
   protected void finalAction() {
      engineData.rankedRetentionOffers = (List<Offer>) engineData.__deciaAggregateVar.getOptionalResult().orElse(null);
   }
   
   /**
    * A new collector each run keeps offers from an earlier run from carrying over; put also clears
    * the previous output.
    */
   protected void initialAction() {
      engineData.__deciaAggregateVar = new Collect<Offer>();
      engineData.put("rankedRetentionOffers", null);
   }
   
   public Map<String, Object> run(Map<String, Object> parameters, RunContext runContext) throws EngineException {
      // This replaces the engineData given to the constructor, so getEngineData returns the data
      // of the latest run.
      RuleEngineInput ruleInput = (RuleEngineInput) ((Engine) ruleEngine).createInput(runContext);
      engineData = ((EngineData) ((EngineInput) ruleInput).getData());
      ((EngineInput) ruleInput).setParameters(parameters);
      Map<String, Object> resultMap = new HashMap<String, Object>();
      ((DeciaObserverManager) deciaEngine).nodeStarted(deciaEngine, node, engineData);
      try {
         initialAction();
         // If execute throws, finalAction is skipped and no result map is returned, but nodeEnded
         // still runs and the exception propagates.
         EngineOutput result = ruleEngine.execute(ruleInput);
         finalAction();
         // The output is read by name from the execution result's data and stored under the same
         // key.
         resultMap.put("rankedRetentionOffers", ((EngineOutput) result).getData().get("rankedRetentionOffers"));
      } finally {
         ((DeciaObserverManager) deciaEngine).nodeEnded(deciaEngine, node, engineData);
      }
      return resultMap;
   }
   
   public Node getNode() {
      return node;
   }
   
   public com.ibm.rules.engine.runtime.EngineData getEngineData() {
      return engineData;
   }
}
