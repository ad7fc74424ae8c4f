/*
 * Describes one input-data node named "Subscription" to the decision engine, with a single input
 * parameter and a single output parameter, both called "subscription" and each mapped to
 * "Subscription". The constructor fills the parameter arrays and name maps once through the init
 * methods, and the getters then serve those stored values. Running the node is handed to
 * NodeInstanceImpl, which createNodeInstance builds fresh for each call.
 */
package decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Subscription;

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
   * Fixed for every instance of this class: the node supplies input data.
   */
  private static final NodeKind _kind = NodeKind.InputData;
  
  private static final HitPolicy _hitPolicy = HitPolicy.sequence;
  
  private String _name = "Subscription";
  
  /**
   * Starts as null and changes only through setComments.
   */
  private String _comments;
  
  private EngineDefinition _definition;
  
  private String[] nodeInputParameters;
  
  private Map<String, String> nodeInputNamesMap;
  
  private String[] nodeOutputParameters;
  
  private Map<String, String> nodeOutputNamesMap;
  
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
    _comments = comments;
  }
  
  /**
   * The four init calls fill every array and map before any getter can run, so the getters never
   * return null for them.
   */
  public NodeImpl(EngineService[] services) {
    nodeInputParameters = initInputParameters();
    nodeOutputParameters = initOutputParameters();
    nodeInputNamesMap = initInputNamesMap();
    nodeOutputNamesMap = initOutputNamesMap();
  }
  
  public List<String> getInputParameters() {
    // Arrays.asList gives a fixed-size view backed by the array, so callers cannot add or remove
    // entries, and set writes through to nodeInputParameters.
    return Arrays.asList(nodeInputParameters);
  }
  
  public String[] initInputParameters() {
    final String[] params = new String[1];
    params[0] = "subscription";
    return params;
  }
  
  public Map<String, String> getInputNamesMap() {
    // Returns the stored map itself, not a copy, so a caller's changes affect this node.
    return nodeInputNamesMap;
  }
  
  public Map<String, String> initInputNamesMap() {
    
    // Raw HashMap keyed by parameter name; the single entry maps "subscription" to "Subscription".
    final Map<String, String> nodeParameterNamesMap = new HashMap();
    nodeParameterNamesMap.put("subscription", "Subscription");
    
    return nodeParameterNamesMap;
  }
  
  public List<String> getOutputParameters() {
    return Arrays.asList(nodeOutputParameters);
  }
  
  /**
   * Same single name as the input side, matching NodeInstanceImpl.run, which copies the
   * "subscription" entry from input to output.
   */
  public String[] initOutputParameters() {
    final String[] params = new String[1];
    params[0] = "subscription";
    return params;
  }
  
  public Map<String, String> getOutputNamesMap() {
    return nodeOutputNamesMap;
  }
  
  public Map<String, String> initOutputNamesMap() {
    
    final Map<String, String> nodeParameterNamesMap = new HashMap();
    nodeParameterNamesMap.put("subscription", "Subscription");
    
    return nodeParameterNamesMap;
  }
  
  public EngineDefinition getDefinition() {
    return _definition;
  }
  
  /**
   * Each call creates a new instance and passes exec and engine on unchanged, so run-time state
   * lives in the instance rather than in this node.
   */
  public NodeInstance createNodeInstance(com.ibm.rules.engine.runtime.EngineData exec, DeciaEngine engine) {
    return new NodeInstanceImpl(exec, engine);
  }
  
}
