package decisions.ml2201.retention_with_ml.churn.churn.generated.Subscription;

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

/**
 * Implementation class for node 'Subscription' (implementation of 'com.ibm.rules.engine.decia.runtime.Node')
 * This class contains the execution code for the data model rule diagram.
 */
public class NodeImpl extends AbstractNode {
	
	/**
	 * Node kind
	 */
	private static NodeKind _kind;
	/**
	 * Hit policy
	 */
	private static HitPolicy _hitPolicy;

	/**
	 * Node name
	 */
	private String _name;
	public String getName() {
		return _name;
	}
	/**
	 * Node comment
	 */
	private String _comments;

	public String getComments() {
		return _comments;
	}

	public void setComments(String c) {
		_comments = c;
	}

	/**
	 * Definition
	 */
	private EngineDefinition _definition;
	
	/**
	 * Nothing shown assigns this field, so it stays null unless set elsewhere.
	 */
	public EngineDefinition getDefinition() {
		return _definition;
	}
	
	/**
	 * List of input parameters
	 */
	private String[] nodeInputParameters;
	/**
	 * Arrays.asList returns a fixed-size view backed by the array: set works and writes through,
	 * but add or remove throws.
	 */
	public List<String> getInputParameters() {  return Arrays.asList(nodeInputParameters); }

	
	/**
	 * Initialize input parameters array
	 */
	
	public String[] initInputParameters() {
		String[] res =  {
			"subscription"
		};
		return res;
	}

	/**
	 * Output names map: "outputNameTechnicalName" -> "inputParameterTechnicalName"<br>
	 * Keys are the technical name used in the payload, whereas objects are technical name of the parameter in the node diagram
	 */
	private Map<String,String> nodeOutputNamesMap;
	public Map<String,String> initOutputNamesMap() {
		Map<String,String> namesMap = new HashMap<String,String>();
		namesMap.put("subscription", "Subscription");
		return namesMap;
	}
	
	/**
	 * List of output technical names
	 */
	private String[] nodeOutputParameters;
	
	
	/**
	 * Initialize output parameters array
	 */
	
	public String[] initOutputParameters() {
		String[] res =  {
			"subscription"
		};
		return res;
	}

	public List<String> getOutputParameters() {  return Arrays.asList(nodeOutputParameters); }

	/**
	 * The live map is returned, so callers that change it change this node's output mapping.
	 */
	public Map<String,String> getOutputNamesMap() { return nodeOutputNamesMap; }

	private Map<String, String> nodeInputNamesMap;
	public Map<String,String> initInputNamesMap() {
		Map<String,String> namesMap = new HashMap<String,String>();
		namesMap.put("subscription", "Subscription");
		return namesMap;
	}
	
	/**
	 * Input names map: "inputParameterTechnicalName" -> "nameInPayload"<br>
	 * Keys are the technical name of the parameter in the node diagram, whereas objects are technical name used in messages
	 */
	public Map<String,String> getInputNamesMap() { return nodeInputNamesMap; }

	public NodeImpl(EngineService[] serviceArray) {
		// The kind and hit policy are static, so every construction of this class overwrites them
		// for all instances; the values are the same each time, so order does not matter.
		_kind = NodeKind.InputData;
		_hitPolicy = HitPolicy.sequence;
		_name = "Subscription";
		// The parameter arrays and name maps are built once here and later getters return views
		// over them, so they must be set before any getter is called.
		nodeInputParameters = initInputParameters();
		nodeOutputParameters = initOutputParameters();
		nodeInputNamesMap = initInputNamesMap();
		nodeOutputNamesMap = initOutputNamesMap();
	}
	
	@Override
	public NodeKind getKind() {
		return _kind;
	}

	@Override
	public HitPolicy getHitPolicy() {
		return _hitPolicy;
	}
	
	@Override
	public NodeInstance createNodeInstance(com.ibm.rules.engine.runtime.EngineData engineData, DeciaEngine taskEngine) {
		// A new instance is created on each call, so per-run state lives in the instance and not
		// in this node.
		return new NodeInstanceImpl(engineData, taskEngine);
	}

}
