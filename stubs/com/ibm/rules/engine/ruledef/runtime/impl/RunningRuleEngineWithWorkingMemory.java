// Stand-in for the rules runtime: a rule engine while it runs on a working memory.
package com.ibm.rules.engine.ruledef.runtime.impl;

import com.ibm.rules.engine.ruledef.runtime.RuleEngine;
import com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory;

public interface RunningRuleEngineWithWorkingMemory extends RunningEngineWithWorkingMemory, RuleEngine {

    RunningEngineWithWorkingMemory getEngine();

    void update(Object object);

    void updateData();

    void updateGenerators();

    void updateGeneratorsElement(Object element);
}
