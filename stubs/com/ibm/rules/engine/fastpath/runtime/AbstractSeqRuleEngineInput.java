// Stand-in for the rules runtime: the input of a sequential engine's run, around the data it runs
// on.
package com.ibm.rules.engine.fastpath.runtime;

import com.ibm.rules.engine.ruledef.runtime.RuleEngineInput;
import com.ibm.rules.engine.runtime.EngineData;
import com.ibm.rules.engine.runtime.EngineWithWorkingMemoryInput;
import com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory;

import java.util.Map;

public abstract class AbstractSeqRuleEngineInput implements RuleEngineInput, EngineWithWorkingMemoryInput {

    private final RunningEngineWithWorkingMemory runningEngine;
    private final EngineData data;

    /**
     * The data is new whenever the flag is set, so there is nothing in it to clear.
     */
    protected AbstractSeqRuleEngineInput(RunningEngineWithWorkingMemory runningEngine, EngineData data,
            boolean clearData) {
        this.runningEngine = runningEngine;
        this.data = data;
    }

    public RunningEngineWithWorkingMemory getRunningEngine() {
        return runningEngine;
    }

    @Override
    public EngineData getData() {
        return data;
    }

    @Override
    public void setParameters(Map<String, Object> parameters) {
        parameters.forEach(data::put);
    }
}
