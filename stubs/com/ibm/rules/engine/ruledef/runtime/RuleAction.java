// Stand-in for the rules runtime: an action of a rule.
package com.ibm.rules.engine.ruledef.runtime;

public interface RuleAction<P> {
}
