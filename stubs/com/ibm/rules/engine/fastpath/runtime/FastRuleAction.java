// Stand-in for the rules runtime: an action of a rule, such as a row of a decision table; it adds
// itself to its rule's actions when it is created.
package com.ibm.rules.engine.fastpath.runtime;

import com.ibm.rules.engine.ruledef.runtime.Rule;
import com.ibm.rules.engine.ruledef.runtime.RuleAction;

public class FastRuleAction<P> implements RuleAction<P> {

    private final String name;

    public FastRuleAction(Rule<P> rule, String name, int index) {
        this.name = name;
        rule.getRuleActions().add(this);
    }

    @Override
    public String toString() {
        return name;
    }
}
