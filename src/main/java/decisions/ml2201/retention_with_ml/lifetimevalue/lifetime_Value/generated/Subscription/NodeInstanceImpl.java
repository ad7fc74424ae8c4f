/*
 * Runs one pass of the "Subscription" input node. run loads the caller's parameters into fresh
 * engine data, reports start and end to the engine's observers, and passes the "subscription"
 * value straight through as the only output.
 */
package decisions.ml2201.retention_with_ml.lifetimevalue.lifetime_Value.generated.Subscription;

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

public class NodeInstanceImpl implements NodeInstance {
	private EngineData engineData;
	private AbstractDeciaEngine deciaEngine;
	private Node node;
	private RuleEngine ruleEngine;

	public NodeInstanceImpl(com.ibm.rules.engine.runtime.EngineData engineData, DeciaEngine deciaEngine) {
		super();
		this.engineData = (EngineData) engineData;
		this.deciaEngine = (AbstractDeciaEngine) deciaEngine;
		// The lookup name must match the name NodeImpl sets; the casts above expect the engine's
		// concrete data and engine types and throw ClassCastException for any other.
		this.node = this.deciaEngine.getDefinition().getNode("Subscription");
	}

	/**
	 * Empty hook, invoked inside the try before the output value is read.
	 */
	protected void initialAction() {
	}

	public Map<String, Object> run(Map<String, Object> inputParameters, RunContext rc) throws EngineException {
		// Each run discards the data given to the constructor and starts from new data bound to
		// this run context.
		this.engineData = new EngineData(rc, deciaEngine);
		((AbstractEngineData) this.engineData).putAll(inputParameters); 
		Map<String, Object> outputParameters = new HashMap<String, Object>();
		((DeciaObserverManager) this.deciaEngine).nodeStarted(this.deciaEngine, this.node, this.engineData);
		try {
		 initialAction();
		// The input value is copied to the output under the same key unchanged; if the key was
		// absent, the output holds whatever get returns for it.
		outputParameters.put("subscription", this.engineData.get("subscription"));
		} finally {
			((DeciaObserverManager) this.deciaEngine).nodeEnded(this.deciaEngine, this.node, this.engineData);
		}
		// The output map is built fresh on each call and holds exactly one entry.
		return outputParameters;
	}

	public Node getNode() {
		return this.node;
	}

	public com.ibm.rules.engine.runtime.EngineData getEngineData() {
		return this.engineData;
	}
}
