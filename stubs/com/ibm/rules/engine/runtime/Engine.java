// Stand-in for the rules runtime: an engine takes an input built for a run and executes it.
package com.ibm.rules.engine.runtime;

import com.ibm.decision.run.RunContext;

public interface Engine {

    EngineInput createInput(RunContext runContext);

    EngineOutput execute(EngineInput input);
}
