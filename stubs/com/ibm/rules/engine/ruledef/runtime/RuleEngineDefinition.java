// Stand-in for the rules runtime: the definition of a rule engine, with its rules.
package com.ibm.rules.engine.ruledef.runtime;

import com.ibm.rules.engine.runtime.EngineDefinition;

import java.util.List;

public interface RuleEngineDefinition extends EngineDefinition {

    RuleGroupFactory getRuleGroupFactory();

    List<Rule> getRules();
}
