/*
 * Executes the Customer node once per run call. It loads the input values into a new EngineData,
 * reports start and end to the engine's observers, and returns a map holding only the "customer"
 * value.
 */
package decisions.ml2201.retention_with_ml.lifetimevalue.lifetime_Value.generated.Customer;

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

public class NodeInstanceImpl implements NodeInstance  {
	
	private EngineData engineData;
	private AbstractDeciaEngine deciaEngine;
	private Node node;
	private RuleEngine ruleEngine;
	
	/**
	 * The engine must be an AbstractDeciaEngine, and for run also a DeciaObserverManager, or the
	 * casts throw ClassCastException.
	 */
	public NodeInstanceImpl(com.ibm.rules.engine.runtime.EngineData newED, DeciaEngine engine) {
		engineData = (EngineData)newED;
		deciaEngine = (AbstractDeciaEngine) engine;
	 	node = (Node)deciaEngine.getDefinition().getNode("Customer");
	}

	/**
	 * Empty hook, called after nodeStarted and before the output is copied.
	 */
	@SuppressWarnings("unused")
	protected void initialAction(){
	}
	
	public Map<String, Object> run(Map<String, Object> inputValues, RunContext runContext) throws EngineException {
		
		// Each run replaces the EngineData given to the constructor, so getEngineData returns the
		// data from the last run.
		engineData = new EngineData(runContext, deciaEngine);
		((AbstractEngineData)engineData).putAll(inputValues);
	
		Map<String,Object> outputValues = new HashMap<String,Object>();
		((DeciaObserverManager) deciaEngine).nodeStarted(deciaEngine, node, engineData);
		// nodeEnded sits in the finally block, so observers see the node end even when
		// initialAction or the lookup throws.
		try {
					initialAction();
			outputValues.put("customer", engineData.get("customer"));
		} finally {
			((DeciaObserverManager) deciaEngine).nodeEnded(deciaEngine, node, engineData);
		}
		return outputValues;
	}


	public Node getNode(){
		return node;
	}


	public com.ibm.rules.engine.runtime.EngineData getEngineData(){
		return engineData;
	}
}
