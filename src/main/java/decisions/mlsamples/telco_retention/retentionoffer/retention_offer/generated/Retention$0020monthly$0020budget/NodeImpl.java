/*
 * Describes the "Retention monthly budget" decision node: its kind and hit policy, its rule
 * definition, and which values it consumes and produces. The constructor builds the definition
 * from the given services and fills the parameter arrays and display-name maps once, and the
 * getters then hand them out. createNodeInstance produces a NodeInstanceImpl, which looks this
 * node up by the same name string stored in _name.
 */
package decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Retention$0020monthly$0020budget;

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

public class NodeImpl
  extends AbstractNode
{
  /**
   * Static and set in the static block, so all instances report the Decision kind and the sequence
   * hit policy.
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
  
  public void setComments(String paramString)
  {
    this._comments = paramString;
  }
  
  public NodeImpl(EngineService[] paramArrayOfEngineService)
  {
    // Must stay identical to the name NodeInstanceImpl passes to getNode, or the instance will not
    // find this node.
    this._name = "Retention monthly budget";
    this._definition = new SEQEngineDefinition(paramArrayOfEngineService);
    this.nodeInputParameters = initInputParameters();
    this.nodeOutputParameters = initOutputParameters();
    this.nodeInputNamesMap = initInputNamesMap();
    this.nodeOutputNamesMap = initOutputNamesMap();
  }
  
  public EngineDefinition getDefinition()
  {
    return this._definition;
  }
  
  /**
   * Arrays.asList returns a fixed-size view backed by the field, so callers cannot add or remove
   * entries, but a set on the list changes the node's own array.
   */
  public List<String> getInputParameters()
  {
    return Arrays.asList(this.nodeInputParameters);
  }
  
  public String[] initInputParameters()
  {
    String[] arrayOfString = new String[3];
    arrayOfString[0] = "customer";
    arrayOfString[1] = "operationCost";
    arrayOfString[2] = "subscription";
    return arrayOfString;
  }
  
  /**
   * Maps each output's parameter name to its display label; this node has only one output.
   */
  public Map<String, String> initOutputNamesMap()
  {
    Map localMap = new HashMap();
    localMap.put("retentionMonthlyBudget", "Retention monthly budget");
    return localMap;
  }
  
  public String[] initOutputParameters()
  {
    String[] arrayOfString = new String[1];
    arrayOfString[0] = "retentionMonthlyBudget";
    return arrayOfString;
  }
  
  public Map<String, String> getInputNamesMap()
  {
    return this.nodeInputNamesMap;
  }
  
  public NodeInstance createNodeInstance(com.ibm.rules.engine.runtime.EngineData paramEngineData, DeciaEngine paramDeciaEngine)
  {
    return new NodeInstanceImpl(paramEngineData, paramDeciaEngine);
  }
  
  /**
   * Keys are the same three names as initInputParameters, each mapped to a display label.
   */
  public Map<String, String> initInputNamesMap()
  {
    Map localMap = new HashMap();
    localMap.put("customer", "Customer");
    localMap.put("operationCost", "Operation cost");
    localMap.put("subscription", "Subscription");
    return localMap;
  }
  
  public Map<String, String> getOutputNamesMap()
  {
    return this.nodeOutputNamesMap;
  }
  
  public List<String> getOutputParameters()
  {
    return Arrays.asList(this.nodeOutputParameters);
  }
  
  static
  {
    _kind = NodeKind.Decision;
    _hitPolicy = HitPolicy.sequence;
  }
}
