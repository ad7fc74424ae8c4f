/*
 * Defines the engine for the upgrade table: a single rule with four actions, built once into the
 * static rulesArray when the class loads. SEQEngine reads that array to pick one action per table
 * row. The constructor indexes the rule by name, builds the rule group factory and a list view,
 * and creates the service handler. createEngine then produces SEQEngine instances bound to this
 * definition.
 */
package decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Logical$0020upgrade;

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

public class SEQEngineDefinition extends AbstractEngineDefinition implements  RuleEngineDefinition, EngineServiceHandlerFactory	{
	private RuleGroupFactory _ruleGroupFactory;
	public Map<String, Rule> rules;
	/**
	 * This static initialiser runs before any constructor, so the loop and factory in the
	 * constructor always see a filled array.
	 */
	public static final RuleImpl<RuleProperties>[] rulesArray = createRules();
	private List<Rule> rulesList;

	public final EngineServiceHandler serviceHandler;
	

	public RuleGroupFactory getRuleGroupFactory() {
		return this._ruleGroupFactory;
	}

	public EngineSignature getSignature() {
		return EngineData.__signature;
	}

	public SEQEngineDefinition(final EngineService[] services) {
	    super(true, services);
	    this.rules = new HashMap<String, Rule>();
	    int i = 0;
	    // Names are used as map keys, so a later rule with the same name would replace an earlier
	    // one.
	    while (i < SEQEngineDefinition.rulesArray.length) {
	        final Rule<?> rule = SEQEngineDefinition.rulesArray[i];
	        this.rules.put(rule.getName(), rule);
	        ++i;
	    }
	    this._ruleGroupFactory = new DefaultRuleGroupFactory(SEQEngineDefinition.rulesArray, getClass());
	    // Arrays.asList returns a fixed-size view backed by the shared static array, so getRules
	    // hands out that view rather than a copy.
	    this.rulesList =  Arrays.asList((Rule[])SEQEngineDefinition.rulesArray);
	    // Called in the constructor only after the rule map, factory and list are set, and its
	    // result is stored in a final field.
	    this.serviceHandler = createServiceHandler(this);	}
	    	    
	    
	/**
	 * SEQEngine looks these actions up by position, getRuleActions().get(0) to get(3), for the
	 * basic, essentials, gold and premium rows, so this order must not change.
	 */
	private static void createRuleActions0(final Rule<RuleProperties>[] rules) {
		new FastRuleAction(rules[0], "1", 0);
		new FastRuleAction(rules[0], "2", 1);
		new FastRuleAction(rules[0], "3", 2);
		new FastRuleAction(rules[0], "4", 3);
	}

	public RuleEngine createEngine(final EngineService[] services) {
		return new SEQEngine(this, services);
	}

	public RuleEngine createEngine() {
		// Uses an empty service array.
		return this.createEngine(new EngineService[0]);
	}
	
	/**
	 * Returns null when no rule has that name.
	 */
	public Rule getRule(final String ruleId) {
		return this.rules.get(ruleId);
	}



	static RuleImpl<RuleProperties>[] createRules() {
		final RuleImpl[] tmpArray = new RuleImpl[1];
		// Rules are created before their actions because each action is built against rules[0],
		// which would otherwise be null.
		createRules_0(tmpArray);
		createRuleActions0(tmpArray);
		return tmpArray;
	}



	public EngineServiceHandler createServiceHandler(EngineServicesImpl services) {
		try {
			EngineServiceHandlerImpl.initServicesInDefinition(services, this);
			return new EngineServiceHandlerImpl(services);
		} catch (EngineServiceRuntimeException e) {
			throw e;
		} catch (Exception e2) {
			throw new EngineServiceRuntimeException("Impossible to create engine services: ", e2);
		}
	}



	private static void createRules_0(final RuleImpl<RuleProperties>[] rules) {
		final RuleProperties p = new RuleProperties();
		p.ilog$002erules$002ebusiness_name = "upgrade table";
		p.ilog$002erules$002edt = "upgrade table";
		p.ilog$002erules$002epackage_name = "Logical upgrade";
		p.packageExecutionName = "";
		p.ruleExecutionName = "upgrade_table";
		p.ruleExecutionShortName = "upgrade_table";
		p.status = "new";
		rules[0] = new RuleImpl<RuleProperties>("upgrade table",p,  "",  0,  0);
	}

	@Override
	public List<Rule> getRules() {
		return rulesList;
	}
}
