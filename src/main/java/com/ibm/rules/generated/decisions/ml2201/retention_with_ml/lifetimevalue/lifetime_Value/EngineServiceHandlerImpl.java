package com.ibm.rules.generated.decisions.ml2201.retention_with_ml.lifetimevalue.lifetime_Value;

import com.ibm.rules.engine.runtime.Engine;
import com.ibm.rules.engine.runtime.EngineDefinition;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;

/**
 * Service handler of the Lifetime Value decision, its definitions and its engines. The decision declares
 * no services of its own, so there is nothing to bind to a definition or an engine.
 */
public class EngineServiceHandlerImpl extends EngineServiceHandler {

    public EngineServiceHandlerImpl(EngineServicesImpl services) {
        super(services);
    }

    /**
     * Empty because the decision declares no services, so no binding happens for a definition or
     * an engine.
     */
    public static void initServicesInDefinition(EngineServicesImpl services, EngineDefinition definition) {
    }

    public static void initServicesInEngine(EngineServicesImpl services, Engine engine) {
    }
}
