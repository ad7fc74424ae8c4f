// Stand-in for the rules runtime: the definition of a decision, holding its nodes by name and its
// services.
package com.ibm.rules.engine.decia.runtime.impl;

import com.ibm.rules.engine.decia.runtime.Node;
import com.ibm.rules.engine.runtime.EngineDefinition;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceHandlerFactory;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;

import java.util.Map;

public abstract class AbstractDeciaEngineDefinition extends EngineServicesImpl
        implements EngineDefinition, EngineServiceHandlerFactory {

    /**
     * Filled by the decision's own definition.
     */
    protected Map<String, Node> nodesMap;

    public final EngineServiceHandler serviceHandler;

    protected AbstractDeciaEngineDefinition(EngineService[] services) {
        super(services);
        serviceHandler = createServiceHandler(this);
    }

    public Node getNode(String name) {
        return nodesMap.get(name);
    }
}
