// Stand-in for the rules runtime: creates the service handler of a definition or an engine.
package com.ibm.rules.engine.service.internal;

public interface EngineServiceHandlerFactory {

    EngineServiceHandler createServiceHandler(EngineServicesImpl services);
}
