// Stand-in for the rules runtime: the parameters of a run, read and written by name.
package com.ibm.rules.engine.runtime;

import com.ibm.decision.run.RunContext;

public interface EngineData {

    Object get(String name);

    void put(String name, Object value);

    RunContext getRunContext();
}
