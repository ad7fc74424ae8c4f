/*
 * Defines a sequential rule engine holding three rules and acts as the factory for engines that
 * run them. The static initializer builds the rule array once per class load. createRules_0 fills
 * each slot with a RuleImpl and its RuleProperties, and createRuleActions0 then attaches numbered
 * FastRuleAction objects to those rules. Each constructor call indexes the shared array by rule
 * name, wraps it in a DefaultRuleGroupFactory and a list view, and creates the service handler.
 * createEngine passes this definition to a new SEQEngine.
 */
package decisions.ml2201.retention_with_ml.churn.churn.generated.Churn$0020decision;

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
import com.ibm.rules.generated.decisions.ml2201.retention_with_ml.churn.churn.EngineServiceHandlerImpl;
import com.ibm.rules.generated.decisions.ml2201.retention_with_ml.churn.churn.RuleProperties;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SEQEngineDefinition extends AbstractEngineDefinition
        implements RuleEngineDefinition,
        EngineServiceHandlerFactory {
    /**
     * Built in the constructor from rulesArray; engines call getRuleGroupFactory to build their
     * own rule group, as AbstractDeciaSeqEngine does with createFullRuleGroup.
     */
    private RuleGroupFactory _ruleGroupFactory;

    @Override
    public RuleGroupFactory getRuleGroupFactory() {
        return _ruleGroupFactory;
    }

    public EngineSignature getSignature() {
        // The signature comes from a static field of EngineData, so every instance of this
        // definition returns the same object.
        return EngineData.__signature;
    }

    /**
     * Per-instance lookup filled by the constructor and keyed by each rule's name, such as "churn
     * table"; if two rules shared a name, the later one in the array would replace the earlier.
     */
    public Map<String, Rule> rules = new HashMap<String, Rule>();
    /**
     * Static, so the array is built once and every definition instance shares the same RuleImpl
     * objects.
     */
    public static final RuleImpl<RuleProperties>[] rulesArray = createRules();
    /**
     * Arrays.asList gives a fixed-size list backed by rulesArray, so it cannot be added to or
     * shrunk.
     */
    private List<Rule> rulesList;

    public final EngineServiceHandler serviceHandler;

    public SEQEngineDefinition(final EngineService[] engineServices) {
        super(true,
                engineServices);
        for (int i = 0; i < rulesArray.length; i++) {
            RuleImpl<RuleProperties> rule = rulesArray[i];
            if (rule == null || rule instanceof Rule) {
                rules.put(rule.getName(), rule);
            }
        }
        _ruleGroupFactory = new DefaultRuleGroupFactory<RuleProperties>(rulesArray, getClass());
        rulesList = Arrays.asList(rulesArray);
        // Assigned last, once the rule map, group factory and list are set, because
        // createServiceHandler hands this definition to initServicesInDefinition.
        serviceHandler = createServiceHandler(this);
    }

    @Override
    public RuleEngine createEngine(final EngineService[] externalServices) {
        return new SEQEngine(this,
                externalServices);
    }

    @Override
    public RuleEngine createEngine() {
        // The no-argument form delegates with an empty service array rather than null.
        return createEngine(new EngineService[]{});
    }

    public Rule getRule(final String name) {
        // Returns null for a name not in the map, as HashMap.get does.
        return rules.get(name);
    }

    static RuleImpl<RuleProperties>[] createRules() {
        // Length 3 must match the slots createRules_0 fills and the indexes 0 to 2 used in
        // createRuleActions0; the raw array is needed because Java cannot create a generic array.
        RuleImpl<RuleProperties>[] ruleArray = new RuleImpl[3];
        // Rules must exist before their actions are made, since createRuleActions0 reads
        // ruleArray[0] to ruleArray[2].
        createRules_0(ruleArray);
        createRuleActions0(ruleArray);
        return ruleArray;
    }

    @Override
    public EngineServiceHandler createServiceHandler(EngineServicesImpl externalServices) {
        try {
            EngineServiceHandlerImpl.initServicesInDefinition(externalServices,
                    this);
            return new EngineServiceHandlerImpl(externalServices);
        } catch (EngineServiceRuntimeException se) {
            throw se;
        } catch (Exception e) {
            throw new EngineServiceRuntimeException("Impossible to create engine services: ",
                    e);
        }
    }

    private static void createRules_0(RuleImpl<RuleProperties>[] ruleArray) {
        RuleProperties prop_0;
        prop_0 = new RuleProperties();
        prop_0.ilog$002erules$002ebusiness_name = "churn table";
        prop_0.ilog$002erules$002edt = "churn table";
        prop_0.ilog$002erules$002epackage_name = "Churn decision";
        prop_0.packageExecutionName = "";
        prop_0.ruleExecutionName = "churn_table";
        prop_0.ruleExecutionShortName = "churn_table";
        prop_0.status = "new";
        // The last constructor argument runs 0, 1, 2 in step with the array slot, and the first
        // argument is the name the constructor uses as the map key.
        ruleArray[0] = new RuleImpl<RuleProperties>("churn table",
                prop_0,
                "",
                0,
                0
        );
        RuleProperties prop_1;
        prop_1 = new RuleProperties();
        prop_1.ilog$002erules$002ebusiness_name = "adjust churn probability";
        prop_1.ilog$002erules$002edt = "";
        prop_1.ilog$002erules$002epackage_name = "Churn decision";
        prop_1.packageExecutionName = "";
        prop_1.ruleExecutionName = "adjust_churn_probability";
        prop_1.ruleExecutionShortName = "adjust_churn_probability";
        prop_1.status = "new";
        ruleArray[1] = new RuleImpl<RuleProperties>("adjust churn probability",
                prop_1,
                "",
                0,
                1
        );
        RuleProperties prop_2;
        prop_2 = new RuleProperties();
        prop_2.ilog$002erules$002ebusiness_name = "adjust with revenue";
        prop_2.ilog$002erules$002edt = "";
        prop_2.ilog$002erules$002epackage_name = "Churn decision";
        prop_2.packageExecutionName = "";
        prop_2.ruleExecutionName = "adjust_with_revenue";
        prop_2.ruleExecutionShortName = "adjust_with_revenue";
        prop_2.status = "new";
        ruleArray[2] = new RuleImpl<RuleProperties>("adjust with revenue",
                prop_2,
                "",
                0,
                2
        );
    }

    private static void createRuleActions0(Rule<RuleProperties>[] ruleArray) {
        // Rule 0 gets nine actions labelled "1" to "9" with indexes 0 to 8; rules 1 and 2 get one
        // unlabelled action each, at 9 and 10. The third argument therefore counts 0 to 10 across
        // all eleven actions.
        new FastRuleAction<RuleProperties>(ruleArray[0], "1", 0);
        new FastRuleAction<RuleProperties>(ruleArray[0], "2", 1);
        new FastRuleAction<RuleProperties>(ruleArray[0], "3", 2);
        new FastRuleAction<RuleProperties>(ruleArray[0], "4", 3);
        new FastRuleAction<RuleProperties>(ruleArray[0], "5", 4);
        new FastRuleAction<RuleProperties>(ruleArray[0], "6", 5);
        new FastRuleAction<RuleProperties>(ruleArray[0], "7", 6);
        new FastRuleAction<RuleProperties>(ruleArray[0], "8", 7);
        new FastRuleAction<RuleProperties>(ruleArray[0], "9", 8);
        new FastRuleAction<RuleProperties>(ruleArray[1], "", 9);
        new FastRuleAction<RuleProperties>(ruleArray[2], "", 10);
    }

    @Override
    public List<Rule> getRules() {
        // Returns the same array-backed list on every call.
        return rulesList;
    }
}
