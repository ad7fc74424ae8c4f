// Stand-in for the rules runtime: a group of rules of a definition.
package com.ibm.rules.engine.ruledef.runtime;

public interface RuleGroup extends Iterable<Rule<?>> {
}
