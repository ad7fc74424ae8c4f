/*
 * Describes the single decision node "Lifetime Value": its kind, its sequential hit policy, the
 * engine definition that runs its rules, and the parameters it reads and writes. The constructor
 * sets all of this once and the getters only hand it back. createNodeInstance builds a new
 * NodeInstanceImpl on each call, bound to the engine data and the engine it is given.
 */
package decisions.ml2201.retention_with_ml.lifetimevalue.lifetime_Value.generated.Lifetime$0020Value;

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

public class NodeImpl extends AbstractNode
{

  /**
   * _kind and _hitPolicy are static, so every constructor call writes them again, and all
   * instances share whatever was written last.
   */
  private static NodeKind _kind;

  private static HitPolicy _hitPolicy;

  private String _name;

  private String _comments;

  private EngineDefinition _definition;

  private String[] nodeOutputParameters;

  private Map<String, String> nodeInputNamesMap;

  private Map<String, String> nodeOutputNamesMap;

  private String[] nodeInputParameters;

  public NodeImpl(EngineService[] binding)
  {
    _kind = NodeKind.Decision;
    _hitPolicy = HitPolicy.sequence;
    // NodeInstanceImpl looks the node up by this exact string, so the two must stay identical.
    _name = "Lifetime Value";
    _definition = new SEQEngineDefinition(binding);
    nodeInputParameters = initInputParameters();
    nodeOutputParameters = initOutputParameters();
    nodeInputNamesMap = initInputNamesMap();
    nodeOutputNamesMap = initOutputNamesMap();
  }

  @Override
  public NodeKind getKind()
  {
    return _kind;
  }

  @Override
  public HitPolicy getHitPolicy()
  {
    return _hitPolicy;
  }

  @Override
  public EngineDefinition getDefinition()
  {
    return _definition;
  }

  @Override
  public String getName()
  {
    return _name;
  }

  public String getComments()
  {
    return _comments;
  }

  public void setComments(String comments)
  {
    _comments = comments;
  }

  @Override
  public List<String> getInputParameters()
  {
    // Arrays.asList gives a fixed-size view over the internal array: set writes through to the
    // node's parameter list, while add and remove throw UnsupportedOperationException.
    return Arrays.asList(nodeInputParameters);
  }

  public String[] initInputParameters()
  {
    // Only customer and subscription are inputs here, even though EngineData declares
    // lifetimeValue in-out as well.
    String[] parameters = new String[2];
    parameters[0] = "customer";
    parameters[1] = "subscription";
    return parameters;
  }

  public Map<String, String> initOutputNamesMap()
  {
    // Maps each parameter name to its display label; getOutputNamesMap returns this same mutable
    // map, not a copy.
    Map<String, String> map = new HashMap<String, String>();
	map.put("lifetimeValue", "Lifetime Value");
    return map;
  }

  public String[] initOutputParameters()
  {
    String[] parameters = new String[1];
    parameters[0] = "lifetimeValue";
    return parameters;
  }

  @Override
  public Map<String, String> getInputNamesMap()
  {
    return nodeInputNamesMap;
  }

  @Override
  public NodeInstance createNodeInstance(com.ibm.rules.engine.runtime.EngineData engineData, DeciaEngine deciaEngine)
  {
    return new NodeInstanceImpl(engineData, deciaEngine);
  }

  public Map<String, String> initInputNamesMap()
  {
    Map<String, String> map = new HashMap<String, String>();
	map.put("customer", "Customer");
	map.put("subscription", "Subscription");
    return map;
  }

  @Override
  public Map<String, String> getOutputNamesMap()
  {
    return nodeOutputNamesMap;
  }

  @Override
  public List<String> getOutputParameters()
  {
    // Same fixed-size, write-through view as getInputParameters, here over the single
    // lifetimeValue entry.
    return Arrays.asList(nodeOutputParameters);
  }

}
