// Stand-in for the rules runtime: makes the groups of rules an engine runs.
package com.ibm.rules.engine.ruledef.runtime;

public interface RuleGroupFactory {

    RuleGroup createFullRuleGroup();
}
