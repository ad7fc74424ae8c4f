// Stand-in for the rules runtime: a rule of a sequential engine definition, with its properties
// and its actions.
package com.ibm.rules.engine.fastpath.runtime;

import com.ibm.rules.engine.ruledef.runtime.Rule;
import com.ibm.rules.engine.ruledef.runtime.RuleAction;

import java.util.ArrayList;
import java.util.List;

public class RuleImpl<P> implements Rule<P> {

    private final String name;
    private final P properties;
    private final List<RuleAction<P>> ruleActions = new ArrayList<>();

    /**
     * The documentation and priority are not used by this replacement; the index is the rule's
     * slot in its definition.
     */
    public RuleImpl(String name, P properties, String documentation, int priority, int index) {
        this.name = name;
        this.properties = properties;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<RuleAction<P>> getRuleActions() {
        return ruleActions;
    }
}
