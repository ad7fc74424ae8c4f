/*
 * Static description of the Churn decision node: a Decision-kind node with the sequence hit
 * policy, whose rules come from the SEQEngineDefinition built in the constructor. It declares
 * customer and subscription as inputs, each mapped to the node that supplies it, and churnDecision
 * as its one output, mapped to this node. createNodeInstance produces the NodeInstanceImpl that
 * runs the node.
 */
package decisions.ml2201.retention_with_ml.churn.churn.generated.Churn$0020decision;

import java.util.Map;

public class NodeImpl extends com.ibm.rules.engine.decia.runtime.impl.AbstractNode {
	
    private static com.ibm.rules.engine.decia.runtime.NodeKind _kind = com.ibm.rules.engine.decia.runtime.NodeKind.Decision;

	private static com.ibm.rules.engine.decia.runtime.HitPolicy _hitPolicy = com.ibm.rules.engine.decia.runtime.HitPolicy.sequence;
	
	private String _comments;
	
	/**
	 * Must match the key under which DecisionEngineDefinition stores this node, because
	 * NodeInstanceImpl looks the node up by the literal "Churn decision".
	 */
	private String _name = "Churn decision";
	
	public com.ibm.rules.engine.decia.runtime.NodeKind getKind() {
		return _kind;
	}

	public com.ibm.rules.engine.decia.runtime.HitPolicy getHitPolicy() {
    	return _hitPolicy;
    }
	
	public String getName() {
		return _name;
	}
	
	public String getComments() {
		return _comments;
	}
	
	public void setComments(String value) {
		_comments = value;
	}
		
	private com.ibm.rules.engine.runtime.EngineDefinition _definition;
	
	private Map<String, String> nodeInputNamesMap;
	
	private String[] nodeInputParameters;

	private String[] nodeOutputParameters;
	
	private Map<String, String> nodeOutputNamesMap;
	
	public NodeImpl(com.ibm.rules.engine.service.EngineService[] services) {
		// Each NodeImpl builds its own rule definition from the services it is given.
		_definition = new SEQEngineDefinition( services );
		// The init methods only build new values and read no fields, so their order does not
		// matter.
		nodeInputParameters = initInputParameters();
		nodeOutputParameters = initOutputParameters();
		nodeInputNamesMap = initInputNamesMap();
		nodeOutputNamesMap = initOutputNamesMap();
	}

	public com.ibm.rules.engine.runtime.EngineDefinition getDefinition() {
		return _definition;
	}
	
	public java.util.List<String> getInputParameters() {
		// Arrays.asList returns a fixed-size view over the internal array, so callers cannot add
		// or remove entries, but a set call would write through to the array.
		return java.util.Arrays.asList(nodeInputParameters);
	}

	public String[] initInputParameters() {
		return 
			new String[] {
							"customer",
										"subscription"
						};
	}

				
	
	
	public String[] initOutputParameters() {
		return 
			new String[] {
							"churnDecision"
					};
	}

	public java.util.Map<String, String> getInputNamesMap() {
		// Returns the internal map itself, so a caller's changes affect this node.
		return nodeInputNamesMap;
	}
	
	public com.ibm.rules.engine.decia.runtime.NodeInstance createNodeInstance(com.ibm.rules.engine.runtime.EngineData engineData, com.ibm.rules.engine.decia.runtime.DeciaEngine deciaEngine) {		
		return new decisions.ml2201.retention_with_ml.churn.churn.generated.Churn$0020decision.NodeInstanceImpl(engineData, deciaEngine);
	}
	
	public Map<String, String> initInputNamesMap() {
		java.util.Map<String, String> map = new java.util.HashMap<String, String>();
									
					// Keys are parameter names and values are the names of the nodes that produce
					// them.
					map.put( "customer", "Customer" );
					
					map.put( "subscription", "Subscription" );
						return map;
	}


					
	
	
	public java.util.Map<String, String> getOutputNamesMap() {
		return nodeOutputNamesMap;
	}
	
	public java.util.List<String> getOutputParameters() {
		return java.util.Arrays.asList(nodeOutputParameters);
	}

	public Map<String, String> initOutputNamesMap() {
		java.util.Map<String, String> map = new java.util.HashMap<String, String>();
			// The single output maps to this node's own name.
			map.put( "churnDecision", "Churn decision" );
		return map;
	}
	
}
