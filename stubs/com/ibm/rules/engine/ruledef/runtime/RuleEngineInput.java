// Stand-in for the rules runtime: the input of a rule engine's run.
package com.ibm.rules.engine.ruledef.runtime;

import com.ibm.rules.engine.runtime.EngineInput;

public interface RuleEngineInput extends EngineInput {

    /**
     * The controller of the run, or null when none was set.
     */
    ExecutionController getExecutionController();
}
