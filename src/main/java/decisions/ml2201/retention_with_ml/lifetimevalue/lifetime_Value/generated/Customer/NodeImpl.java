/*
 * Describes the Customer node of the decision graph as an input-data node whose single input and
 * single output parameter are both "customer", mapped to the node name "Customer". The constructor
 * fills the parameter arrays and name maps once, and the getters hand those to the engine.
 * createNodeInstance produces a separate NodeInstanceImpl on each call, which runs the node
 * against its data.
 */
package decisions.ml2201.retention_with_ml.lifetimevalue.lifetime_Value.generated.Customer;

import com.ibm.rules.engine.decia.runtime.DeciaEngine;
import com.ibm.rules.engine.decia.runtime.HitPolicy;
import com.ibm.rules.engine.decia.runtime.NodeInstance;
import com.ibm.rules.engine.decia.runtime.NodeKind;
import com.ibm.rules.engine.decia.runtime.impl.AbstractNode;
import com.ibm.rules.engine.runtime.EngineDefinition;
import com.ibm.rules.engine.service.EngineService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NodeImpl extends AbstractNode {
	/**
	 * Static, so every NodeImpl of this class shares the kind and hit policy. Each constructor
	 * writes the same InputData and sequence values again.
	 */
	private static NodeKind __kind;
	private static HitPolicy __hitPolicy;
	/**
	 * Same string as the nodesMap key and the name NodeInstanceImpl looks up through the
	 * definition.
	 */
	private String _name;
	/**
	 * Null until setComments is called.
	 */
	private String _comments;
	private EngineDefinition _definition;
	private Map<String,String> nodeInputNamesMap;
	private String nodeInputParameters[];
	private String nodeOutputParameters[];
	private Map<String,String> nodeOutputNamesMap;

	public NodeKind getKind() {
		return __kind;
	}
	
	public HitPolicy getHitPolicy() {
		return __hitPolicy;
	}
		
	public String getName() {
		return _name;
	}
	
	public String getComments() {
		return _comments;
	}

	public void setComments(String c) {
		_comments = c;
	}
 	/**
 	 * The services array is accepted but not read here; only fixed names and parameter lists are
 	 * set up.
 	 */
 	public NodeImpl(EngineService[] services) {
 		super();
 		__kind = NodeKind.InputData;
 		__hitPolicy = HitPolicy.sequence;
 		_name = "Customer";
 			nodeInputParameters = initInputParameters();
 	        nodeOutputParameters = initOutputParameters();
 	        nodeInputNamesMap = initInputNamesMap();
 	        nodeOutputNamesMap = initOutputNamesMap();
 			}
    
	public EngineDefinition getDefinition() {
		return _definition;
	}		



    /**
     * Arrays.asList gives a fixed-size view backed by the array, so set on the list changes this
     * node's parameters, while add or remove throws UnsupportedOperationException.
     */
    public List<String> getInputParameters() {
        return Arrays.asList(nodeInputParameters);
    }

    public String[] initInputParameters() {
        String[] nodeInputParameters = new String[1];
						nodeInputParameters[0] = "customer";
        return nodeInputParameters;
    }

    /**
     * Maps each parameter to the node it belongs to. Input and output use the same entry because
     * this node passes "customer" through unchanged.
     */
    public Map<String,String> initOutputNamesMap() {
        Map<String, String> nodeOutputNamesMap = new HashMap<String, String>();
						nodeOutputNamesMap.put("customer", "Customer");
        return nodeOutputNamesMap;
    }

    public String[] initOutputParameters() {
        String[] nodeOutputParameters = new String[1];
						nodeOutputParameters[0] = "customer";
        return nodeOutputParameters;
    }

    public Map<String,String> getInputNamesMap() {
        return nodeInputNamesMap;
    }

    /**
     * The given engineData is kept by the new instance only until that instance's run replaces it.
     */
    public NodeInstance createNodeInstance(com.ibm.rules.engine.runtime.EngineData engineData, DeciaEngine engine) {
        return new NodeInstanceImpl(engineData, engine);
    }

    public Map<String,String> initInputNamesMap() {
        Map<String, String> nodeInputNamesMap = new HashMap<String, String>();
						nodeInputNamesMap.put("customer", "Customer");
        return nodeInputNamesMap;
    }

    public Map<String,String> getOutputNamesMap() {
        return nodeOutputNamesMap;
    }

    public List<String> getOutputParameters() {
        return Arrays.asList(nodeOutputParameters);
    }

}
