// Stand-in for the rules runtime: the input of one run, around the data it runs on.
package com.ibm.rules.engine.runtime;

import java.util.Map;

public interface EngineInput {

    EngineData getData();

    /**
     * Writes each parameter into the data by name.
     */
    void setParameters(Map<String, Object> parameters);
}
