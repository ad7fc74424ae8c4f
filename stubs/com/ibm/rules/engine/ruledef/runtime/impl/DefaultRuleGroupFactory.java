// Stand-in for the rules runtime: the group factory of a definition, whose full group holds all of
// the definition's rules in order.
package com.ibm.rules.engine.ruledef.runtime.impl;

import com.ibm.rules.engine.ruledef.runtime.Rule;
import com.ibm.rules.engine.ruledef.runtime.RuleGroup;
import com.ibm.rules.engine.ruledef.runtime.RuleGroupFactory;

import java.util.Arrays;
import java.util.List;

public class DefaultRuleGroupFactory<P> implements RuleGroupFactory {

    private final List<Rule<?>> rules;

    public DefaultRuleGroupFactory(Rule<P>[] rules, Class<?> definitionClass) {
        this.rules = Arrays.<Rule<?>>asList(rules);
    }

    @Override
    public RuleGroup createFullRuleGroup() {
        return rules::iterator;
    }
}
