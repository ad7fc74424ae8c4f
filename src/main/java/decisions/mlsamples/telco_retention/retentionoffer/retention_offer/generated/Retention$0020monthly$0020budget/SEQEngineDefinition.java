/*
 * Builds the fixed definition of the two-rule ruleset that SEQEngine runs, and creates engines for
 * it. The rules are made once, when the class loads, into the static rulesArray. initRules fills
 * both slots with their properties, then initRuleActions builds an action for each, and SEQEngine
 * reads rules and actions from this array by index. Each definition instance then maps the same
 * rules by name, wraps them in a rule group factory and a list view, and creates its service
 * handler last.
 */
package decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Retention$0020monthly$0020budget;

import com.ibm.rules.engine.fastpath.runtime.FastRuleAction;
import com.ibm.rules.engine.fastpath.runtime.RuleImpl;
import com.ibm.rules.engine.ruledef.runtime.Rule;
import com.ibm.rules.engine.ruledef.runtime.RuleEngineDefinition;
import com.ibm.rules.engine.ruledef.runtime.RuleGroupFactory;
import com.ibm.rules.engine.ruledef.runtime.impl.AbstractEngineDefinition;
import com.ibm.rules.engine.ruledef.runtime.impl.DefaultRuleGroupFactory;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceHandlerFactory;
import com.ibm.rules.generated.decisions.mlsamples.telco_retention.retentionoffer.retention_offer.EngineServiceHandlerImpl;
import com.ibm.rules.generated.decisions.mlsamples.telco_retention.retentionoffer.retention_offer.RuleProperties;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SEQEngineDefinition extends AbstractEngineDefinition implements RuleEngineDefinition, EngineServiceHandlerFactory {

  private RuleGroupFactory _ruleGroupFactory;

  @Override
  public RuleGroupFactory getRuleGroupFactory()
  {
    return _ruleGroupFactory;
  }

  /**
   * Keyed by rule name, so a second rule with the same name would replace the first in this map.
   */
  public Map<String,Rule> rules = new HashMap();

  /**
   * Shared by all definitions and engines: index 0 holds size importance and index 1 holds adjust
   * with cost base, the indexes SEQEngine uses.
   */
  public static final RuleImpl<RuleProperties>[] rulesArray = createRules();

  private List<Rule> rulesList;

  public final EngineServiceHandler serviceHandler;

  public EngineSignature getSignature()
  {
    return EngineData.__signature;
  }

  public SEQEngineDefinition(EngineService[] engineServices){
     super(true, engineServices);
      	for (int i = 0; i < rulesArray.length; i++) {
        	Rule rule = null;
        	final Object o = rulesArray[i];
     		if (o == null || o instanceof Rule) {
        	  rule = (Rule) o;
       		  this.rules.put(rule.getName(), rule);
     		}
   	 	}
	_ruleGroupFactory = new DefaultRuleGroupFactory<RuleProperties> (rulesArray,this.getClass());
	// Arrays.asList gives a fixed-size view backed by the static array, so getRules returns the
	// same rule objects that SEQEngine fires.
	this.rulesList = (List) Arrays.asList(rulesArray);
	// The service handler is created last, after the rules, the name map and the group factory are
	// in place.
	this.serviceHandler	= createServiceHandler(this);
    }

  private static void initRuleActions(Rule<RuleProperties>[] inst) {
    // The actions built here are not stored in this method. SEQEngine later takes each rule's
    // first action from getRuleActions() and casts it to FastRuleAction.
    new FastRuleAction<RuleProperties>(inst[0], "", 0);
    new FastRuleAction<RuleProperties>(inst[1], "", 1);
  }

  @Override
  public com.ibm.rules.engine.ruledef.runtime.RuleEngine createEngine(EngineService[] engineServices)
  {
      return new SEQEngine(this,engineServices);
  }

  @Override
  public com.ibm.rules.engine.ruledef.runtime.RuleEngine createEngine()
  {
      // Passes an empty service array rather than null.
      return createEngine(new EngineService[0] );
  }

  public Rule getRule(String name) {
    // Returns null for a name that no rule has.
    return (Rule)this.rules.get(name);
  }

  static RuleImpl<RuleProperties>[] createRules() {
  	//  size importance, adjust with cost base, 
  	final RuleImpl<RuleProperties>[] inst = new RuleImpl[2];
  	// Actions are built on the rule objects, so initRules must fill the array before
  	// initRuleActions runs.
  	initRules(inst);
    initRuleActions(inst);
  	return inst;
  }

  @Override
  public com.ibm.rules.engine.service.internal.EngineServiceHandler createServiceHandler(com.ibm.rules.engine.service.internal.EngineServicesImpl engineServicesImpl) {
    try{
        // Unlike the engine's version, services here are initialized against the definition;
        // exceptions are passed through or wrapped the same way.
        EngineServiceHandlerImpl.initServicesInDefinition(engineServicesImpl, this);
        return new EngineServiceHandlerImpl(engineServicesImpl);
    }
    catch(com.ibm.rules.engine.service.internal.EngineServiceRuntimeException e){
        throw e;
    }
    catch(Exception e){
        throw new com.ibm.rules.engine.service.internal.EngineServiceRuntimeException("Impossible to create engine services: ", e);
    }
  }

  private static void initRules(RuleImpl<RuleProperties>[] inst) {
    //  size importance
    RuleProperties sizeImportanceProperties = new RuleProperties();
    sizeImportanceProperties.ilog$002erules$002ebusiness_name = "size importance";
    sizeImportanceProperties.ilog$002erules$002edt = "";
    sizeImportanceProperties.ilog$002erules$002epackage_name = "Retention monthly budget";
    sizeImportanceProperties.packageExecutionName = "";
    sizeImportanceProperties.ruleExecutionName = "size_importance";
    sizeImportanceProperties.ruleExecutionShortName = "size_importance";
    sizeImportanceProperties.status = "new";
    // The last constructor argument, 0 here and 1 for the second rule, equals the rule's slot in
    // rulesArray.
    inst[0] = new RuleImpl<RuleProperties>("size importance", sizeImportanceProperties, "", 0, 0);
    //  adjust with cost base
    RuleProperties adjustWithCostBaseProperties = new RuleProperties();
    adjustWithCostBaseProperties.ilog$002erules$002ebusiness_name = "adjust with cost base";
    adjustWithCostBaseProperties.ilog$002erules$002edt = "";
    adjustWithCostBaseProperties.ilog$002erules$002epackage_name = "Retention monthly budget";
    adjustWithCostBaseProperties.packageExecutionName = "";
    adjustWithCostBaseProperties.ruleExecutionName = "adjust_with_cost_base";
    adjustWithCostBaseProperties.ruleExecutionShortName = "adjust_with_cost_base";
    adjustWithCostBaseProperties.status = "new";
    inst[1] = new RuleImpl<RuleProperties>("adjust with cost base", adjustWithCostBaseProperties, "", 0, 1);
  }

  @Override
  public List<Rule> getRules() {
      return this.rulesList;
  }
}
