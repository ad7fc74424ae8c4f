/*
 * Describes the "Logical upgrade" decision node: its kind, sequential hit policy and name, plus
 * the one input (subscription) and one output (logicalUpgrade) it exchanges with the rest of the
 * decision model. The constructor builds the engine definition from the given services and fills
 * the parameter arrays and display-name maps once; the getters then hand these out.
 * createNodeInstance pairs the node with per-run engine data in a NodeInstanceImpl, which looks
 * the node up again by the same name.
 */
package decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Logical$0020upgrade;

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
   * Kind and hit policy are static, so every NodeImpl reports a Decision node with sequential
   * hits.
   */
  private static NodeKind _kind = NodeKind.Decision;
  private static HitPolicy _hitPolicy = HitPolicy.sequence;
  /**
   * This is the same string NodeInstanceImpl passes to getNode, so renaming it here alone would
   * break that lookup.
   */
  private String _name = "Logical upgrade";
  private String _comments;
  private EngineDefinition _definition;

  private String[] nodeInputParameters;
  private String[] nodeOutputParameters;

  private Map<String, String> nodeInputNamesMap;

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
   * The arrays and maps are built only here. getInputParameters and getOutputParameters wrap the
   * arrays with Arrays.asList, which gives fixed-size lists: they cannot grow, and writes to them
   * go through to the arrays.
   */
  public NodeImpl(EngineService[] events) {
    super();
    _definition = new SEQEngineDefinition(events);
    nodeInputParameters = initInputParameters();
    nodeOutputParameters = initOutputParameters();
    nodeInputNamesMap = initInputNamesMap();
    nodeOutputNamesMap = initOutputNamesMap();
  }

  public EngineDefinition getDefinition() {
    return _definition;
  }

  public List<String> getInputParameters() {
    return Arrays.asList(nodeInputParameters);
  }

  public String[] initInputParameters() {
    String[] parameters = new String[1];
    parameters[0] = "subscription";
    return parameters;
  }

  /**
   * Maps each parameter name to its display label; for example, logicalUpgrade maps to "Logical
   * upgrade".
   */
  public Map<String, String> initOutputNamesMap() {
    Map<String, String> map = new HashMap<String, String>();
    map.put("logicalUpgrade", "Logical upgrade");
    return map;
  }

  public String[] initOutputParameters() {
    String[] parameters = new String[1];
    parameters[0] = "logicalUpgrade";
    return parameters;
  }

  public Map<String, String> getInputNamesMap() {
    return nodeInputNamesMap;
  }

  public NodeInstance createNodeInstance(
      com.ibm.rules.engine.runtime.EngineData engineData,
      com.ibm.rules.engine.decia.runtime.DeciaEngine deciaEngine) {
    // Each call creates a new instance bound to the given data and engine; the node keeps no
    // reference to it.
    return new NodeInstanceImpl(engineData, deciaEngine);
  }

  public Map<String, String> initInputNamesMap() {
    Map<String, String> map = new HashMap<String, String>();
    map.put("subscription", "Subscription");
    return map;
  }

  public Map<String, String> getOutputNamesMap() {
    return nodeOutputNamesMap;
  }

  public List<String> getOutputParameters() {
    return Arrays.asList(nodeOutputParameters);
  }
}
