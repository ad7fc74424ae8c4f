/*
 * Describes the Operation cost decision node to the decision engine: its kind, sequential hit
 * policy and name, the engine definition that runs it, and which parameters flow in and out. The
 * constructor builds the definition from the given services and fills the parameter arrays and
 * display-name maps once; the getters then return those. createNodeInstance pairs this description
 * with per-run data by producing a NodeInstanceImpl, which looks the node up again by the same
 * name.
 */
package decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Operation$0020cost;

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
   * Static, yet assigned by the instance initializer, so every construction rewrites the same
   * values, which all instances share.
   */
  private static NodeKind _kind;
  private static HitPolicy _hitPolicy;
  private String _name;
  private String _comments;
  private EngineDefinition _definition;
  private Map<String, String> nodeInputNamesMap;
  private String[] nodeInputParameters;
  private String[] nodeOutputParameters;
  private Map<String, String> nodeOutputNamesMap;
  
  {
    _kind = NodeKind.Decision;
    _hitPolicy = HitPolicy.sequence;
    // NodeInstanceImpl looks the node up by this exact string, so changing it here breaks that
    // lookup.
    _name = "Operation cost";
  }
  public NodeKind getKind() { return _kind; }
  public HitPolicy getHitPolicy() { return _hitPolicy; }
  public String getName() { return _name; }
  public String getComments() { return _comments; }
  public void setComments(String comments) { _comments = comments; }
  
  public NodeImpl(EngineService[] engineServices) {
    super();
    // The definition is built once per node; each node instance later creates its rule engine from
    // it.
    this._definition = new SEQEngineDefinition(engineServices);
    nodeInputParameters = initInputParameters();
    nodeOutputParameters = initOutputParameters();
    nodeInputNamesMap = initInputNamesMap();
    nodeOutputNamesMap = initOutputNamesMap();
  }
  public EngineDefinition getDefinition() { return _definition; }
  /**
   * Arrays.asList returns a fixed-size view over the internal array: set writes through to it,
   * while add or remove throw UnsupportedOperationException.
   */
  public List<String> getInputParameters() { return Arrays.asList(nodeInputParameters); }
  
  public String[] initInputParameters() {
    String[] result = {
      "customer",
      "subscription"
    };
    return result;
  }
  
  public Map<String, String> initOutputNamesMap() {
    // Maps each output parameter name to its display label. getOutputNamesMap hands out this
    // mutable map itself.
    Map<String, String> outputsMap = new HashMap<String, String>();
    outputsMap.put("operationCost", "Operation cost");
    return outputsMap;
  }
  
  public String[] initOutputParameters() {
    String[] result = {
      "operationCost"
    };
    return result;
  }
  
  public Map<String, String> getInputNamesMap() { return nodeInputNamesMap; }
  
  public NodeInstance createNodeInstance(com.ibm.rules.engine.runtime.EngineData engineData, DeciaEngine decisionEngine) {
    return new NodeInstanceImpl(engineData, decisionEngine);
  }
  
  /**
   * Keys match initInputParameters, and the values are the display labels for the same inputs.
   */
  public Map<String, String> initInputNamesMap() {
    Map<String, String> inputsMap = new HashMap<String, String>();
    inputsMap.put("customer", "Customer");
    inputsMap.put("subscription", "Subscription");
    return inputsMap;
  }
  public Map<String, String> getOutputNamesMap() { return nodeOutputNamesMap; }
  public List<String> getOutputParameters() { return Arrays.asList(nodeOutputParameters); }

}
