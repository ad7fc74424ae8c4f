// Stand-in for the rules runtime: the result of a rule engine's run.
package com.ibm.rules.engine.ruledef.runtime;

import com.ibm.rules.engine.runtime.EngineOutput;

import java.util.Collection;

public interface RuleEngineOutput extends EngineOutput {

    int getExecutedRuleInstanceCount();

    boolean isStopped();

    String getStopMessage();

    Collection<Object> getWorkingMemory();
}
