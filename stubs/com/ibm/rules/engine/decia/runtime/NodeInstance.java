// Stand-in for the rules runtime: one run of a node.
package com.ibm.rules.engine.decia.runtime;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineData;
import com.ibm.rules.engine.util.EngineException;

import java.util.Map;

public interface NodeInstance {

    /**
     * Runs the node on its input parameters, by name, and returns its output parameters, by name.
     */
    Map<String, Object> run(Map<String, Object> inputs, RunContext runContext) throws EngineException;

    Node getNode();

    EngineData getEngineData();
}
