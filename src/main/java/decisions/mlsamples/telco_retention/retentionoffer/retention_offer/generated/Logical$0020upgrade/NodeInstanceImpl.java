/*
 * Runs one execution of the "Logical upgrade" node. The constructor finds the node in the decision
 * engine's definition by name and creates a rule engine for it. run then builds a fresh rule input
 * for the run context, applies the caller's parameters, nulls logicalUpgrade, executes the rules,
 * runs the default-value step and returns only logicalUpgrade in a new map. Observer calls bracket
 * both the node run and the default-value step, and their end notifications sit in finally blocks,
 * so they fire even when execution throws.
 */
package decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Logical$0020upgrade;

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
import com.ibm.rules.engine.util.EngineExecutionException;
import com.ibm.rules.engine.util.Location;

import java.util.HashMap;
import java.util.Map;

public class NodeInstanceImpl implements NodeInstance {
  // engine data
  private EngineData engineData;
  // decia engine
  private AbstractDeciaEngine deciaEngine;

  // engine node
  private Node node;

  // rule engine
  private RuleEngine ruleEngine;

  // NodeInstance constructor
  public NodeInstanceImpl(
      com.ibm.rules.engine.runtime.EngineData engineData,
      DeciaEngine deciaEngine) {
    // These casts expect this package's EngineData and an AbstractDeciaEngine; anything else
    // throws ClassCastException. Later calls also cast deciaEngine to DeciaObserverManager.
    this.engineData = (EngineData) engineData;
    this.deciaEngine = (AbstractDeciaEngine) deciaEngine;

    // initialize the node and its engine
    this.node = this.deciaEngine.getDefinition().getNode("Logical upgrade");
    this.ruleEngine = ((AbstractNode) node).getDefinition()
        .createEngine(this.deciaEngine.getServices());
  }

  /**
   * Acts only when the rules left logicalUpgrade null. The default it assigns is also null, so the
   * output stays null, but observers still receive defaultValueStarted and defaultValueEnded.
   */
  protected void finalAction() {
    if (engineData.logicalUpgrade == null) {
      ((DeciaObserverManager) deciaEngine).defaultValueStarted(deciaEngine,
          node, engineData);
      try {
        engineData.logicalUpgrade = null;
      } catch (EngineException exception) {
        ((DeciaObserverManager) deciaEngine).exceptionRaisedInDefaultValue(
            deciaEngine, node, exception, false);
        // An EngineException is rethrown unchanged, while any other exception is wrapped in an
        // EngineExecutionException with an empty location list, so callers only see engine
        // exception types.
        throw exception;
      } catch (Exception exception) {
        ((DeciaObserverManager) deciaEngine).exceptionRaisedInDefaultValue(
            deciaEngine, node, exception, false);
        throw new EngineExecutionException(exception, new Location[0]);
      } finally {
        ((DeciaObserverManager) deciaEngine).defaultValueEnded(deciaEngine,
            node, engineData);
      }
    }
  }

  protected void initialAction() {
	  // Goes through put, so the name must be a known parameter. Because run calls this after
	  // setParameters, the rules start with logicalUpgrade null.
	  engineData.put("logicalUpgrade", null);
  }


  public Map<String, Object> run(Map<String, Object> inParams, RunContext runContext)
      throws EngineException {


    // execute the engine
    RuleEngineInput ruleInput = (RuleEngineInput) ruleEngine
        .createInput(runContext);
    // Replaces the data given to the constructor with the data owned by this run's input. This way
    // initialAction, finalAction and getEngineData work on the same object the rules execute
    // against.
    engineData = (EngineData) ruleInput.getData();
    ruleInput.setParameters(inParams);

    Map<String, Object> outParams = new HashMap<String, Object>();
    ((DeciaObserverManager) deciaEngine).nodeStarted(deciaEngine, node,
        engineData);
    try {
      initialAction();
      EngineOutput ruleOutput = ruleEngine.execute(ruleInput);

      finalAction();
      // The result is read from the rule output's data, and only logicalUpgrade is returned;
      // subscription is not copied into outParams even though its modifier is INOUT.
      outParams.put("logicalUpgrade",
          ruleOutput.getData().get("logicalUpgrade"));
    }
    finally {
      ((DeciaObserverManager) deciaEngine).nodeEnded(deciaEngine, node,
        engineData);
    }

    return outParams;
  }

  public Node getNode() {
    return node;
  }

  public com.ibm.rules.engine.runtime.EngineData getEngineData() {
    return (com.ibm.rules.engine.runtime.EngineData) engineData;
  }
}
