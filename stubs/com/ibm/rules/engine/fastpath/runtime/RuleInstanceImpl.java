// Stand-in for the rules runtime: one firing of a rule, on the objects it is bound to, with the
// action it runs.
package com.ibm.rules.engine.fastpath.runtime;

import com.ibm.rules.engine.ruledef.runtime.Rule;
import com.ibm.rules.engine.runtime.EngineData;

import java.util.Arrays;

public class RuleInstanceImpl<P> {

    private final Rule<P> rule;
    private final Object[] arguments;
    private FastRuleAction<P> ruleAction;

    public RuleInstanceImpl(Rule<P> rule, EngineData engineData, Object[] arguments) {
        this.rule = rule;
        this.arguments = arguments.clone();
    }

    public void setRuleAction(FastRuleAction<P> ruleAction) {
        this.ruleAction = ruleAction;
    }

    @Override
    public String toString() {
        String action = ruleAction == null || ruleAction.toString().isEmpty() ? "" : " action " + ruleAction;
        return rule.getName() + action + " on " + Arrays.toString(arguments);
    }
}
