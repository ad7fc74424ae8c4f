// Stand-in for the rules runtime: a rule, its name and its actions.
package com.ibm.rules.engine.ruledef.runtime;

import java.util.List;

public interface Rule<P> {

    String getName();

    /**
     * The live list: an action adds itself to it when it is created.
     */
    List<RuleAction<P>> getRuleActions();
}
