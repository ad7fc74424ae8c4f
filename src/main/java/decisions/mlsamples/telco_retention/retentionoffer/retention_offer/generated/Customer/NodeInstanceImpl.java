/*
 * Performs one run of the Customer node. It copies the incoming map into new engine data, reports
 * the node as started, reads customer back into the result and reports the node as ended whether
 * or not the read succeeds. The Node it reports is looked up by name from the engine's definition
 * when the instance is created.
 */
package decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Customer;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.decia.runtime.DeciaEngine;
import com.ibm.rules.engine.decia.runtime.Node;
import com.ibm.rules.engine.decia.runtime.NodeInstance;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngine;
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

	public NodeInstanceImpl(com.ibm.rules.engine.runtime.EngineData parentEngineData, DeciaEngine deciaEngine){
		this.engineData = (EngineData) parentEngineData;
		this.deciaEngine = (AbstractDeciaEngine) deciaEngine;
		node = this.deciaEngine.getDefinition().getNode("Customer");
	}

	protected void initialAction()  {
		// no initial action for this node
	}


	
	public Map<String,Object>  run(Map<String, Object> inputMap, RunContext dynContext) throws EngineException {

		// The parent data from the constructor is replaced here, so each run starts from a fresh
		// EngineData holding only the run context and the entries of inputMap.
		engineData = new EngineData(dynContext, deciaEngine);
		((AbstractEngineData)engineData).putAll(inputMap);

		Map<String, Object> resultMap = new HashMap<String, Object>();
		deciaEngine.nodeStarted(deciaEngine, node, engineData);

		try{
 			initialAction();
			resultMap.put("customer", engineData.get("customer")); //$NON-NLS-1$
		}finally{
			deciaEngine.nodeEnded(deciaEngine, node, engineData);			
		}

		return resultMap;
	}
	
	public Node getNode(){
		return this.node;
	}

	public com.ibm.rules.engine.runtime.EngineData getEngineData() {
		return engineData;
	}

	
}
