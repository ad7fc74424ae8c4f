// Stand-in for the rules runtime: an engine that runs the rules of a rule engine definition.
package com.ibm.rules.engine.ruledef.runtime;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.Engine;
import com.ibm.rules.engine.runtime.EngineData;
import com.ibm.rules.engine.runtime.EngineInput;
import com.ibm.rules.engine.runtime.EngineOutput;

public interface RuleEngine extends Engine {

    RuleEngineDefinition getDefinition();

    RuleEngineInput createRuleEngineInput();

    RuleEngineInput createRuleEngineInput(EngineData data);

    RuleEngineInput createRuleEngineInput(RunContext runContext);

    RuleEngineOutput execute(RuleEngineInput input);

    RuleEngineOutput executeFirstRule(RuleEngineInput input);

    RuleEngineOutput stepOneRule();

    @Override
    default EngineInput createInput(RunContext runContext) {
        return createRuleEngineInput(runContext);
    }

    @Override
    default EngineOutput execute(EngineInput input) {
        return execute((RuleEngineInput) input);
    }
}
