// Stand-in for the rules runtime: the handler of the services bound to a definition or an engine.
// No service in this project depends on a running engine, so there are none to set up or reset
// around a run.
package com.ibm.rules.engine.service.internal;

import com.ibm.rules.engine.runtime.RunningEngine;

public class EngineServiceHandler {

    protected final EngineServicesImpl services;

    public EngineServiceHandler(EngineServicesImpl services) {
        this.services = services;
    }

    public static void initDependantServices(RunningEngine engine) {
    }

    public static void resetDependantServices(RunningEngine engine) {
    }
}
