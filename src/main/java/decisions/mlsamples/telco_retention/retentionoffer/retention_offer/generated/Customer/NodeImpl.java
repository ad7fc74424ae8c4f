/*
 * Describes the Customer node of the retention offer decision. It is an input-data node with
 * sequence hit policy that takes the parameter customer and returns it under the same name. The
 * constructor fills the parameter arrays and the name maps once through the init methods, and the
 * getters expose those stored values. createNodeInstance produces the NodeInstanceImpl that does
 * the per-run work.
 */
package decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Customer;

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
	 * These two fields are static, so every instance of this class shares them and each
	 * constructor call reassigns them.
	 */
	private static NodeKind _kind;
	private static HitPolicy _hitPolicy;
	private String _name;
	private String _comments;

	@Override
	public NodeKind getKind() {
		return _kind;
	}

	@Override
	public HitPolicy getHitPolicy() {
		return _hitPolicy;
	}

	@Override
	public String getName() {
		return _name;
	}
	
	public String getComments() {
		return _comments;
	}
	
	public void setComments(String cmts) {
		_comments = cmts;
	}

	public NodeImpl(EngineService[] engineServices) {
		super();
		_kind = NodeKind.InputData;
		_hitPolicy = HitPolicy.sequence;
		_name = "Customer";
		
		// The init methods build fresh objects and the getters read only these fields, so the
		// fields must be set here before any getter is used.
		nodeInputParameters = initInputParameters();
		nodeOutputParameters = initOutputParameters();
		nodeInputNamesMap = initInputNamesMap();
		nodeOutputNamesMap = initOutputNamesMap();
	}

	private EngineDefinition _definition;

	@Override
	public EngineDefinition getDefinition() {
		return _definition;
	}



	private Map<String,String> nodeInputNamesMap;
	private String[] nodeInputParameters;
	private String[] nodeOutputParameters;
	private Map<String,String> nodeOutputNamesMap;

	/**
	 * Arrays.asList gives a fixed-size view backed by the array, so callers cannot add or remove
	 * parameters through it.
	 */
	public List<String> getInputParameters() {
		return Arrays.asList(nodeInputParameters);
	}
	public String[] initInputParameters() {
		String[] tmp = new String[1];
		tmp[0] = "customer";
	return tmp;
	}

	/**
	 * Maps each parameter name to the node name that supplies it, here customer to Customer. The
	 * output map on the same pattern shows the node passes its input straight through.
	 */
	public Map<String,String> initInputNamesMap() {
		Map<String,String> result = new HashMap();
		result.put("customer", "Customer");
		return result;
	}

	public List<String> getOutputParameters(){
		return Arrays.asList(nodeOutputParameters);
	}
	
	public String[] initOutputParameters() {
		String[] tmp = new String[1];
		tmp[0] = "customer";
	return tmp;
	}

	public Map<String,String> getInputNamesMap(){
		return nodeInputNamesMap;
	}

	public Map<String,String> initOutputNamesMap() {
		Map<String,String> result = new HashMap();
		result.put("customer", "Customer");
		return result;
	}
	
	public Map<String,String> getOutputNamesMap(){
		return nodeOutputNamesMap;
	}

	public NodeInstance createNodeInstance(com.ibm.rules.engine.runtime.EngineData engineData, DeciaEngine engine){
		return new NodeInstanceImpl(engineData,engine);
	}
}
