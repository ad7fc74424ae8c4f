/*
 * Describes the decision node "Determine retention offer": its kind, its sequential hit policy,
 * its input and output parameter names with display labels, and the engine definition that runs
 * its rules. The constructor fills every field once, and the getters then return those stored
 * values. createNodeInstance pairs the node with a run's engine data so that NodeInstanceImpl can
 * execute it.
 */
package decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Determine$0020retention$0020offer;

import com.ibm.rules.engine.decia.runtime.DeciaEngine;
import com.ibm.rules.engine.decia.runtime.HitPolicy;
import com.ibm.rules.engine.decia.runtime.NodeInstance;
import com.ibm.rules.engine.decia.runtime.NodeKind;
import com.ibm.rules.engine.decia.runtime.impl.AbstractNode;
import com.ibm.rules.engine.runtime.EngineDefinition;
import com.ibm.rules.engine.service.EngineService;

import java.util.Map;

public class NodeImpl extends AbstractNode
{
  private static NodeKind _kind;
  private static HitPolicy _hitPolicy;
  private String _name;
  private String _comments;
  private EngineDefinition _definition;

  public NodeKind getKind()
  {
    return _kind;
  }

  public HitPolicy getHitPolicy()
  {
    return _hitPolicy;
  }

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

  public NodeImpl(EngineService[] engineServices)
  {
    _kind = NodeKind.Decision;
    _hitPolicy = HitPolicy.sequence;
    // NodeInstanceImpl looks the node up by this exact string, so renaming it here breaks that
    // lookup.
    _name = "Determine retention offer";
    // NodeInstanceImpl later uses this definition to create the rule engine that runs the node's
    // rules.
    _definition = new SEQEngineDefinition(engineServices);
    // The getters return these fields without building them, so the init methods must run here.
    nodeInputParameters = initInputParameters();
    nodeOutputParameters = initOutputParameters();
    nodeInputNamesMap = initInputNamesMap();
    nodeOutputNamesMap = initOutputNamesMap();
  }

  private Map<String, String> nodeInputNamesMap;

  private String[] nodeInputParameters;

  private String[] nodeOutputParameters;

  private Map<String, String> nodeOutputNamesMap;

  public EngineDefinition getDefinition()
  {
    return _definition;
  }

  public java.util.List<String> getInputParameters()
  {
    // Arrays.asList returns a fixed-size view backed by the array, so callers cannot add or remove
    // names, but set writes into this node's array.
    return java.util.Arrays.asList(nodeInputParameters);
  }
  public String[] initInputParameters()
  {
    return new String[] {
      "rankedRetentionOffers", "retentionMonthlyBudget"
    };
  }

  public Map<String, String> initOutputNamesMap()
  {
    final java.util.Map<java.lang.String, java.lang.String> result = new java.util.HashMap<java.lang.String, java.lang.String>();
    // Maps the internal output name to its display label, which is the same as the node name.
    result.put("determineRetentionOffer", "Determine retention offer");
    return result;
  }

  public String[] initOutputParameters()
  {
    return new String[] {
      "determineRetentionOffer"
    };
  }

  public Map<String, String> getInputNamesMap()
  {
    return nodeInputNamesMap;
  }

  public NodeInstance createNodeInstance(com.ibm.rules.engine.runtime.EngineData engineData, DeciaEngine deciaEngine)
  {
    // Each call makes a new instance that holds the given engine data and engine.
    return new NodeInstanceImpl(engineData, deciaEngine);
  }

  public Map<String, String> initInputNamesMap()
  {
    final java.util.Map<java.lang.String, java.lang.String> result = new java.util.HashMap<java.lang.String, java.lang.String>();
    // Keys are the parameter names used in EngineData, and values are their display labels.
    result.put("rankedRetentionOffers", "Ranked retention offers");
    result.put("retentionMonthlyBudget", "Retention monthly budget");
    return result;
  }

  public Map<String, String> getOutputNamesMap()
  {
    return nodeOutputNamesMap;
  }

  public java.util.List<String> getOutputParameters()
  {
    return java.util.Arrays.asList(nodeOutputParameters);
  }
}
