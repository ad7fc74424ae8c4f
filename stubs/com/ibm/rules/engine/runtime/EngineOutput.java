// Stand-in for the rules runtime: the result of a run, the data as the run left it.
package com.ibm.rules.engine.runtime;

public interface EngineOutput {

    EngineData getData();
}
