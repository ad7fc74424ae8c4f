/*
 * Describes the "Ranked retention offers" decision node to the decision engine. The node has kind
 * Decision, uses the sequence hit policy, and takes its engine definition from an
 * SEQEngineDefinition built on the given services. The constructor fills four input names and one
 * output name, each mapped to a display label. createNodeInstance then produces a fresh
 * NodeInstanceImpl for each execution context. Kind and hit policy are static, so every
 * construction rewrites values shared by all NodeImpl objects.
 */
package decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Ranked$0020retention$0020offers;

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
    * Static and null until the first NodeImpl is constructed; every constructor call writes it
    * again.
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
   
   public NodeKind getKind() {
      return NodeImpl._kind;
   }
   
   public HitPolicy getHitPolicy() {
      return NodeImpl._hitPolicy;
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
    * The constructor fills all arrays and maps before the getters can be used; the getters return
    * whatever these init methods produced.
    */
   public NodeImpl(EngineService[] services) {
      NodeImpl._kind = NodeKind.Decision;
      NodeImpl._hitPolicy = HitPolicy.sequence;
      _name = "Ranked retention offers";
      // NodeInstanceImpl later calls createEngine on this definition to get its rule engine.
      _definition = new SEQEngineDefinition(services);
      nodeInputParameters = initInputParameters();
      nodeOutputParameters = initOutputParameters();
      nodeInputNamesMap = initInputNamesMap();
      nodeOutputNamesMap = initOutputNamesMap();
   }
   
   public EngineDefinition getDefinition() {
      return _definition;
   }
   
   /**
    * Arrays.asList gives a fixed-size view backed by the array, so set writes through to the
    * node's parameters while add or remove throws UnsupportedOperationException.
    */
   public List<String> getInputParameters() {
      return Arrays.asList(nodeInputParameters);
   }
   
   public String[] initInputParameters() {
      String[] parameters = new String[4];
      
      parameters[0] = "customer";
      parameters[1] = "operationCost";
      parameters[2] = "subscription";
      parameters[3] = "logicalUpgrade";
      
      return parameters;
   }
   
   /**
    * Keys are the EngineData field names and values are the display labels; the single entry
    * matches the one name from initOutputParameters.
    */
   public Map<String, String> initOutputNamesMap() {
      Map<String, String> map = new HashMap<String, String>();
      
      map.put("rankedRetentionOffers", "Ranked retention offers");
      
      return map;
   }
   
   public String[] initOutputParameters() {
      String[] parameters = new String[1];
      
      parameters[0] = "rankedRetentionOffers";
      
      return parameters;
   }
   
   public Map<String, String> getInputNamesMap() {
      return nodeInputNamesMap;
   }
   
   /**
    * Each call returns a new instance bound to the given data and engine; nothing is cached here.
    */
   public NodeInstance createNodeInstance(com.ibm.rules.engine.runtime.EngineData engineData, DeciaEngine deciaEngine) {
      return new NodeInstanceImpl(engineData, deciaEngine);
   }
   
   public Map<String, String> initInputNamesMap() {
      Map<String, String> map = new HashMap<String, String>();
      map.put("customer", "Customer");
      map.put("operationCost", "Operation cost");
      map.put("subscription", "Subscription");
      map.put("logicalUpgrade", "Logical upgrade");
      
      return map;
   }
   
   public Map<String, String> getOutputNamesMap() {
      return nodeOutputNamesMap;
   }
   
   public List<String> getOutputParameters() {
      return Arrays.asList(nodeOutputParameters);
   }
}
