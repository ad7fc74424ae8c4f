/*
 * Defines the four rules of the "Ranked retention offers" package and gives the rule engine
 * runtime access to them. When the class loads, createRules fills a shared static array:
 * createRules_0 sets up each rule and its properties, then createRuleActions0 attaches actions to
 * those rules. Each constructed definition indexes that shared array by name, wraps it in a rule
 * group factory and a list view, and builds its own service handler. createEngine then binds a new
 * SEQEngine to the definition, and that engine draws its full rule group from the factory.
 */
package decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Ranked$0020retention$0020offers;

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
import com.ibm.rules.generated.decisions.mlsamples.telco_retention.retentionoffer.retention_offer.EngineServiceHandlerImpl;
import com.ibm.rules.generated.decisions.mlsamples.telco_retention.retentionoffer.retention_offer.RuleProperties;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SEQEngineDefinition
		extends AbstractEngineDefinition
		implements RuleEngineDefinition, EngineServiceHandlerFactory {

	/**
	 * Built in the constructor from the shared rulesArray. Engines call createFullRuleGroup on it
	 * to get the rules they run.
	 */
	private RuleGroupFactory _ruleGroupFactory;

	public RuleGroupFactory getRuleGroupFactory() {
		return _ruleGroupFactory;
	}

	public EngineSignature getSignature() {
		// The signature is a static of EngineData, so every definition returns the same object.
		return EngineData.__signature;
	}

	/**
	 * Filled by name in the constructor. The four names in createRules_0 differ, so the map holds
	 * four entries. A repeated name would overwrite an earlier rule, and getRule returns null for
	 * any name it lacks.
	 */
	public Map<String, Rule> rules = new HashMap<String, Rule>();
	/**
	 * Initialised once at class load, so all definitions and engines share these RuleImpl objects.
	 */
	static public final RuleImpl<RuleProperties>[] rulesArray = createRules();
	private List<Rule> rulesList;

	public final EngineServiceHandler serviceHandler;

	public SEQEngineDefinition(EngineService[] services) {
		super(true, services);

		// Every rule is keyed by its getName value, which is the first constructor argument in
		// createRules_0, such as "Send survey".
		for (Rule<RuleProperties> rule : rulesArray) {
			String ruleName = rule.getName();
			rules.put(ruleName, rule);
		}
		_ruleGroupFactory = new DefaultRuleGroupFactory<RuleProperties>(rulesArray, getClass());
		
		// Arrays.asList gives a fixed-size view backed by the shared static array. add and remove
		// on it throw UnsupportedOperationException, and set would write through to rulesArray.
		rulesList = (List) Arrays.asList(rulesArray);
		
		// Runs last, after the rules, the map and the group factory exist. The definition passes
		// itself as the EngineServicesImpl to initialise.
		serviceHandler = createServiceHandler(this);
	}

	/**
	 * Attaches five actions to four rules; the third argument counts 0 to 4 across all of them.
	 * rules[1] receives two actions, numbered 1 and 2, so rules[2] gets 3 and rules[3] gets 4. The
	 * objects are not stored here and matter only through what their constructor does with the
	 * given rule. This must run after createRules_0, because slots that haven't been filled are
	 * null.
	 */
	static private void createRuleActions0(Rule<RuleProperties>[] rules) {

		new FastRuleAction<RuleProperties>(rules[ 0], "" , 0);
		new FastRuleAction<RuleProperties>(rules[ 1], "" , 1);
		new FastRuleAction<RuleProperties>(rules[ 1], "" , 2);
		new FastRuleAction<RuleProperties>(rules[ 2], "" , 3);
		new FastRuleAction<RuleProperties>(rules[ 3], "" , 4);

	}

	public RuleEngine createEngine(EngineService[] services) {
		return new SEQEngine(this, services);
	}

	public RuleEngine createEngine() {
		// Same as the overload above, with an empty service array.
		return createEngine(new EngineService[0]);
	}

	public Rule getRule(String name) {
		return rules.get(name);
	}

	/**
	 * The order is required: the rules must exist before createRuleActions0 reads rules[0] to
	 * rules[3].
	 */
	static RuleImpl<RuleProperties>[] createRules() {
		RuleImpl<RuleProperties>[] rules = new RuleImpl[4];
		RuleImpl<RuleProperties>[] rulesArray = rules;
		createRules_0(rulesArray);
		createRuleActions0(rules);
		return rules;
	}

	/**
	 * Checked or other failures are wrapped in EngineServiceRuntimeException. An existing
	 * EngineServiceRuntimeException is rethrown as it is, so it is never wrapped twice.
	 */
	public EngineServiceHandler createServiceHandler(EngineServicesImpl services) {	
		try {
			EngineServiceHandlerImpl.initServicesInDefinition(services, this);
			return new EngineServiceHandlerImpl(services);
		} catch (EngineServiceRuntimeException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new EngineServiceRuntimeException("Impossible to create engine services: ", ex);
		}
	}

	/**
	 * Each rule gets its own fresh RuleProperties, so no properties are shared between rules. The
	 * last RuleImpl argument equals the array slot it is stored in, 0 to 3.
	 */
	static private void createRules_0(RuleImpl<RuleProperties >[] rules) {
		RuleProperties properties;

		properties = new RuleProperties();
		properties.ilog$002erules$002ebusiness_name = "Send survey";
		properties.ilog$002erules$002edt = "";
		properties.ilog$002erules$002epackage_name = "Ranked retention offers";
		properties.packageExecutionName = "";
		properties.ruleExecutionName = "Send_survey";
		properties.ruleExecutionShortName = "Send_survey";
		properties.status = "new";
		rules[ 0] = new RuleImpl<RuleProperties>("Send survey" , properties, "" ,0,0);
		properties = new RuleProperties();
		properties.ilog$002erules$002ebusiness_name = "Discount for low cost operations";
		properties.ilog$002erules$002edt = "";
		properties.ilog$002erules$002epackage_name = "Ranked retention offers";
		properties.packageExecutionName = "";
		properties.ruleExecutionName = "Discount_for_low_cost_operations";
		properties.ruleExecutionShortName = "Discount_for_low_cost_operations";
		properties.status = "new";
		rules[ 1] = new RuleImpl<RuleProperties>("Discount for low cost operations" , properties, "" ,0,1);
		properties = new RuleProperties();
		properties.ilog$002erules$002ebusiness_name = "Upgrade";
		properties.ilog$002erules$002edt = "";
		properties.ilog$002erules$002epackage_name = "Ranked retention offers";
		properties.packageExecutionName = "";
		properties.ruleExecutionName = "Upgrade";
		properties.ruleExecutionShortName = "Upgrade";
		properties.status = "new";
		rules[ 2] = new RuleImpl<RuleProperties>("Upgrade" , properties, "" ,0,2);
		properties = new RuleProperties();
		properties.ilog$002erules$002ebusiness_name = "High discount";
		properties.ilog$002erules$002edt = "";
		properties.ilog$002erules$002epackage_name = "Ranked retention offers";
		properties.packageExecutionName = "";
		properties.ruleExecutionName = "High_discount";
		properties.ruleExecutionShortName = "High_discount";
		properties.status = "new";
		rules[ 3] = new RuleImpl<RuleProperties>("High discount" , properties, "" ,0,3);
	}

	/**
	 * Returns the fixed-size view built in the constructor, in array order.
	 */
	public List<Rule> getRules() {
		return rulesList;
	}

}
