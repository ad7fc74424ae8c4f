// Stand-in for the rules runtime: the definition an engine is created from.
package com.ibm.rules.engine.runtime;

import com.ibm.rules.engine.service.EngineService;

public interface EngineDefinition {

    Engine createEngine();

    /**
     * The engine's type is the one the caller asks for, a rule engine for a node's definition.
     */
    <E extends Engine> E createEngine(EngineService... services);
}
