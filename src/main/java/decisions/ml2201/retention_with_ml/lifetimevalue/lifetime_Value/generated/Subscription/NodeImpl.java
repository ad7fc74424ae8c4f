/*
 * Describes an input-data node named "Subscription" to the decision engine runtime. The
 * constructor fixes its kind, hit policy and name, and builds the parameter lists and name maps
 * once through the init methods; the getters then expose those. At run time, createNodeInstance
 * hands the engine a NodeInstanceImpl, which looks this node up again by the same name.
 */
package decisions.ml2201.retention_with_ml.lifetimevalue.lifetime_Value.generated.Subscription;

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
	 * This field is static, so every constructor call overwrites the kind and hit policy for all
	 * instances; each call writes the same values, so they stay InputData and sequence.
	 */
	private static NodeKind _kind;
	private static HitPolicy _hitPolicy;
	private String _name;
	private String _comments;
	private EngineDefinition _definition;
	/**
	 * Maps each parameter name to its type name; for this node the single key "subscription" maps
	 * to "Subscription".
	 */
	private Map<String,String> nodeInputNamesMap;
	private String [] nodeInputParameters;
	private String [] nodeOutputParameters;
	private Map<String,String> nodeOutputNamesMap;

	public NodeKind getKind() {
		return _kind;
	}

	public HitPolicy getHitPolicy() {
		return _hitPolicy;
	}

	public String getName() {
		return _name;
	}

	public String getComments() {
		return _comments;
	}

	public void setComments(String comments) {
		this._comments = comments;
	}

	public NodeImpl(EngineService[] nodeInputServices) {
		super();
		_kind = NodeKind.InputData;
		_hitPolicy = HitPolicy.sequence;
		_name = "Subscription";
		// These are built once here, and the getters hand back these same arrays and maps rather
		// than rebuilding them.
		this.nodeInputParameters = initInputParameters();
		this.nodeOutputParameters = initOutputParameters();
		this.nodeInputNamesMap = initInputNamesMap();
		this.nodeOutputNamesMap = initOutputNamesMap();
	}

	public EngineDefinition getDefinition() {
		return _definition;
	}

	public List<String> getInputParameters() {
		// Arrays.asList gives a fixed-size view backed by the array, so callers cannot add or
		// remove entries, and a set on the list writes through into this node's array.
		return Arrays.asList(this.nodeInputParameters);
	}

	public String [] initInputParameters() {
		String [] parameters = new String [1];
		parameters[0] = "subscription";
		return parameters;
	}

	public Map<String, String> initOutputNamesMap() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("subscription",  "Subscription");
		return map;
	}

	public String [] initOutputParameters() {
		String [] parameters = new String [1];
		parameters[0] = "subscription";
		return parameters;
	}

	public Map<String, String> getInputNamesMap() {
		return this.nodeInputNamesMap;
	}

	public NodeInstance createNodeInstance(com.ibm.rules.engine.runtime.EngineData engineData, DeciaEngine engine) {
		NodeInstanceImpl nodeInstance = new NodeInstanceImpl(engineData, engine);
		return nodeInstance;
	}

	public Map<String, String> initInputNamesMap() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("subscription",  "Subscription");
		return map;
	}

	public Map<String, String> getOutputNamesMap() {
		return this.nodeOutputNamesMap;
	}

	public List<String> getOutputParameters() {
		return Arrays.asList(this.nodeOutputParameters);
	}
}
