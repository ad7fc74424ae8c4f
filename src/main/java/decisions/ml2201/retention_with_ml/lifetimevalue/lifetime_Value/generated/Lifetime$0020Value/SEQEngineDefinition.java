/*
 * Holds the static, shared definition of a two-rule sequential rule set and creates engines that
 * run it. The rule objects are built once, when the class loads, in two steps: properties first,
 * then actions. Each definition instance then indexes those same objects by name, wraps them in a
 * group factory and a list view, and finally builds its service handler. createEngine hands the
 * definition to a new SEQEngine, so all engines from one definition share its rules.
 */
package decisions.ml2201.retention_with_ml.lifetimevalue.lifetime_Value.generated.Lifetime$0020Value;

import com.ibm.rules.engine.fastpath.runtime.FastRuleAction;
import com.ibm.rules.engine.fastpath.runtime.RuleImpl;
import com.ibm.rules.engine.ruledef.runtime.Rule;
import com.ibm.rules.engine.ruledef.runtime.RuleEngine;
import com.ibm.rules.engine.ruledef.runtime.RuleEngineDefinition;
import com.ibm.rules.engine.ruledef.runtime.RuleGroupFactory;
import com.ibm.rules.engine.ruledef.runtime.impl.AbstractEngineDefinition;
import com.ibm.rules.engine.ruledef.runtime.impl.DefaultRuleGroupFactory;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceHandlerFactory;
import com.ibm.rules.engine.service.internal.EngineServiceRuntimeException;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;
import com.ibm.rules.generated.decisions.ml2201.retention_with_ml.lifetimevalue.lifetime_Value.EngineServiceHandlerImpl;
import com.ibm.rules.generated.decisions.ml2201.retention_with_ml.lifetimevalue.lifetime_Value.RuleProperties;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SEQEngineDefinition extends AbstractEngineDefinition implements RuleEngineDefinition, EngineServiceHandlerFactory {
	
  /**
   * Built once at class initialisation and shared by every definition instance, so the map, group
   * factory and list below all refer to the same rule objects.
   */
  public static final RuleImpl<RuleProperties>[] rulesArray = createRules();
  /**
   * Keyed by rule name; if two rules shared a name, the later array entry would replace the
   * earlier one.
   */
  public Map<String, Rule> rules = new HashMap<String, Rule>();
  
  private RuleGroupFactory _ruleGroupFactory;
  private List<Rule> rulesList;
  
  /** Object containing the engine services. */
public final EngineServiceHandler serviceHandler;

/**
 * The service handler is created last because createServiceHandler passes this definition as the
 * service container, after its rule map, group factory and list are set.
 */
public SEQEngineDefinition(EngineService[] rulesLevelServices) {
  super(true,rulesLevelServices);
  int nb = rulesArray.length;
  for (int i = 0; i < nb; i++) {
    Rule ruleObj = rulesArray[i];
    // A null slot passes this test, but ruleObj.getName() would then throw
    // NullPointerException, so every slot must be filled by createRules_0.
    if ( ruleObj == null || ruleObj instanceof Rule) {
      this.rules.put(ruleObj.getName(),ruleObj);
    }
  }
  this._ruleGroupFactory = new DefaultRuleGroupFactory<RuleProperties>(rulesArray,getClass()) ;
  // Arrays.asList returns a fixed-size view backed by the static array, so add or remove on the
  // list from getRules throws UnsupportedOperationException.
  this.rulesList = (List) Arrays.asList(rulesArray);
        this.serviceHandler = createServiceHandler(this);
}

@Override
public RuleEngine createEngine(EngineService[] engineServices) {
  return new SEQEngine(this, engineServices);
}
@Override
public RuleEngine createEngine() {
  // Passes an empty service array, so the engine gets only the services the definition already
  // carries.
  return createEngine(new EngineService[0]);
}
public Rule getRule(String name) {
  // Returns null for a name not in the map, for example anything other than "Default" or "Usage".
  return this.rules.get(name);
}

static RuleImpl<RuleProperties>[] createRules() {
  @SuppressWarnings("unchecked")
  RuleImpl<RuleProperties> r[] = new RuleImpl[2];
  createRules_0(r);
  // Runs after createRules_0 because each action is built from r[0] and r[1], which must already
  // hold rule objects.
  createRuleActions0(r);
  return r;
}

  @Override
  public EngineServiceHandler createServiceHandler(EngineServicesImpl services) {
		try {
			EngineServiceHandlerImpl.initServicesInDefinition(services,this);
  		return new EngineServiceHandlerImpl(services);
		} catch (EngineServiceRuntimeException e) {
			// Service exceptions pass through unchanged; any other failure is wrapped, so callers
			// only need to catch EngineServiceRuntimeException.
			throw e;
		} catch (Exception e) {
		  	throw new EngineServiceRuntimeException("Impossible to create engine services: ", e);
		}
}

/** Builds the rules with their properties. */
static private void createRules_0(RuleImpl<RuleProperties>[] r) {
RuleProperties rProps;
    // A fresh properties object is used for each rule, so the two rules never share property
    // state.
    rProps =new RuleProperties();
    rProps.ilog$002erules$002ebusiness_name="Default";
    rProps.ilog$002erules$002edt="";
    rProps.ilog$002erules$002epackage_name="Lifetime Value";
    rProps.packageExecutionName="";
    rProps.ruleExecutionName="Default";
    rProps.ruleExecutionShortName="Default";
    rProps.status="new";
    r[0]= new RuleImpl<RuleProperties>("Default",rProps,"",0,0);
    rProps =new RuleProperties();
    rProps.ilog$002erules$002ebusiness_name="Usage";
    rProps.ilog$002erules$002edt="";
    rProps.ilog$002erules$002epackage_name="Lifetime Value";
    rProps.packageExecutionName="";
    rProps.ruleExecutionName="Usage";
    rProps.ruleExecutionShortName="Usage";
    rProps.status="new";
    r[1]= new RuleImpl<RuleProperties>("Usage",rProps,"",0,1);
 }

 static private void createRuleActions0( Rule<RuleProperties>[] r) {
        new FastRuleAction<RuleProperties>(r[0], "", 0);
        new FastRuleAction<RuleProperties>(r[1], "", 1);

}


@Override
public RuleGroupFactory getRuleGroupFactory() {
    return _ruleGroupFactory;
}

@Override
public List<Rule> getRules() {
    return this.rulesList;
}


public EngineSignature getSignature() {
  // The signature lives in EngineData, so definition and engine data report the same one.
  return EngineData.__signature;
}

}
