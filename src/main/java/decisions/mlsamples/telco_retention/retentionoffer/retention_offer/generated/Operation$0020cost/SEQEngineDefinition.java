/*
 * Defines the sequential rule set of the "Operation cost" package. The static rulesArray is shared
 * by every definition, and each definition indexes those same rule objects by name, as a list and
 * through a rule group factory. createEngine hands the definition to a new SEQEngine, and
 * getSignature reports the signature of this package's EngineData. The constructor ends by
 * creating the service handler, which initializes services against this definition.
 */
package decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Operation$0020cost;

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

/**
 * Builds the one rule of the "Operation cost" package, the location table, once per class load;
 * each row of the table is an action of the rule, in the order urban, suburban, country. SEQEngine reads the rules and their actions by these indices.
 */
public class SEQEngineDefinition
		extends AbstractEngineDefinition
		implements RuleEngineDefinition, EngineServiceHandlerFactory {

	private RuleGroupFactory _ruleGroupFactory;

	/**
	 * Filled from rulesArray in the constructor; getRule returns null for a name that is not
	 * there.
	 */
	public Map<String, Rule> rules = new HashMap<String, Rule>();

	/**
	 * Built once in the static initializer and shared by all instances, so constructing a
	 * definition builds no new rules.
	 */
	static public final RuleImpl<RuleProperties>[] rulesArray = createRules();

	/**
	 * Fixed-size view backed by rulesArray; adding to it or removing from it throws
	 * UnsupportedOperationException.
	 */
	private List<Rule> rulesList;

	public final EngineServiceHandler serviceHandler;

	public SEQEngineDefinition(EngineService[] services) {
		super(true, services);
		for (Rule<RuleProperties> rule : rulesArray) {
			rules.put(rule.getName(), rule);
		}
		_ruleGroupFactory = new DefaultRuleGroupFactory<RuleProperties>(rulesArray, getClass());
		// The raw cast turns the list of RuleImpl into the list of Rule that getRules returns.
		rulesList = (List) Arrays.asList(rulesArray);
		// Runs last: the handler is given this definition with its rules in place.
		serviceHandler = createServiceHandler(this);
	}

	public RuleGroupFactory getRuleGroupFactory() {
		return _ruleGroupFactory;
	}

	public EngineSignature getSignature() {
		return EngineData.__signature;
	}

	public RuleEngine createEngine(EngineService[] services) {
		return new SEQEngine(this, services);
	}

	public RuleEngine createEngine() {
		// Uses an empty service array rather than null.
		return createEngine(new EngineService[0]);
	}

	public Rule getRule(String name) {
		return rules.get(name);
	}

	public List<Rule> getRules() {
		return rulesList;
	}

	static RuleImpl<RuleProperties>[] createRules() {
		// Sized 1 for the single location table rule, which createRules_0 puts at index 0.
		RuleImpl<RuleProperties>[] rules = new RuleImpl[1];
		// The actions refer to the rules, so the rules are built first.
		createRules_0(rules);
		createRuleActions0(rules);
		return rules;
	}

	public EngineServiceHandler createServiceHandler(EngineServicesImpl services) {
		try {
			// Services are bound to this definition before the handler wraps them.
			EngineServiceHandlerImpl.initServicesInDefinition(services, this);
			return new EngineServiceHandlerImpl(services);
		} catch (EngineServiceRuntimeException ex) {
			// EngineServiceRuntimeException is rethrown as is; any other exception is wrapped with
			// the original kept as the cause.
			throw ex;
		} catch (Exception ex) {
			throw new EngineServiceRuntimeException("Impossible to create engine services: ", ex);
		}
	}

	static private void createRules_0(RuleImpl<RuleProperties>[] rules) {
		RuleProperties properties;

		properties = new RuleProperties();
		// The business name and table name are both the table's name, while the execution names
		// use an underscore form and the package execution name is empty.
		properties.ilog$002erules$002ebusiness_name = "location table";
		properties.ilog$002erules$002edt = "location table";
		properties.ilog$002erules$002epackage_name = "Operation cost";
		properties.packageExecutionName = "";
		properties.ruleExecutionName = "location_table";
		properties.ruleExecutionShortName = "location_table";
		properties.status = "new";
		rules[0] = new RuleImpl<RuleProperties>("location table", properties, "", 0, 0);
	}

	static private void createRuleActions0(Rule<RuleProperties>[] rules) {
		// The new actions are not assigned here; each constructor gets rules[0] along with a label
		// "1" to "3" at index 0 to 2.
		new FastRuleAction<RuleProperties>(rules[0], "1", 0);
		new FastRuleAction<RuleProperties>(rules[0], "2", 1);
		new FastRuleAction<RuleProperties>(rules[0], "3", 2);
	}
}
