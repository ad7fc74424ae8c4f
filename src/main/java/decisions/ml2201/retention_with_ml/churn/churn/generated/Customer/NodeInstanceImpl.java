package decisions.ml2201.retention_with_ml.churn.churn.generated.Customer;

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

/**
 * Implementation class for node 'Customer' (implementation of 'com.ibm.rules.engine.decia.runtime.NodeInstance')
 * An instance of this class is accessed to run the task associated with the decision node and is responsible of<br>
 * *  Binding the node input parameters to variables in the BOM<br>
 * *  Binding data stored in the BOM to the node output parameters<br>
 * *  Retrieving the initial action and running it
 *
 */
public class NodeInstanceImpl 
						implements NodeInstance 
{
	
	/**
  	 * Node Engine data
 	 */
	private EngineData engineData; 
	/**
	 * Decia engine
	 */
	private AbstractDeciaEngine deciaEngine;
	/**
	 * Node
	 */
	private Node node;
	/**
	 * Rule engine
	 */
	private RuleEngine ruleEngine;
	
	
	protected void initialAction() {}

	public NodeInstanceImpl(com.ibm.rules.engine.runtime.EngineData engineData, DeciaEngine deciaEngine) {
		this.engineData = (EngineData) engineData;
		this.deciaEngine   = (AbstractDeciaEngine) deciaEngine;
		// The node is found by the name "Customer", which must match the name set in NodeImpl or
		// the lookup will not find it.
		this.node = this.deciaEngine.getDefinition().getNode("Customer");
	}
	
	@Override
	public Map<String, Object> run(Map<String, Object> inputs, RunContext runContext) throws EngineException 
	{
		//Node engine data
		engineData = new EngineData(runContext, deciaEngine);
		((AbstractEngineData) engineData).putAll(inputs);
	  // call observer
		Map<String, Object> outputs = new HashMap<>();
		((DeciaObserverManager) deciaEngine).nodeStarted(deciaEngine, node,  engineData);
		try {
			initialAction();
			
			// Index all output variables
			outputs.put("customer", engineData.get("customer"));

		} finally {
			((DeciaObserverManager) deciaEngine).nodeEnded(deciaEngine, node, engineData);
		}
		return outputs;
	}
	
	@Override
	public Node getNode() {
		return node;
	}
	
	@Override
	public com.ibm.rules.engine.runtime.EngineData getEngineData() {
		return engineData;
	}
}
