// Stand-in for the rules runtime: the base of a decision engine. Its run executes the nodes that
// the decision's runNodes names, in that order, and passes values from node to node by parameter
// name through the decision's data; the output of the run holds that data.
package com.ibm.rules.engine.decia.runtime.impl;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.decia.runtime.DeciaEngine;
import com.ibm.rules.engine.decia.runtime.DeciaEngineInput;
import com.ibm.rules.engine.decia.runtime.Node;
import com.ibm.rules.engine.runtime.EngineData;
import com.ibm.rules.engine.runtime.EngineInput;
import com.ibm.rules.engine.runtime.EngineOutput;
import com.ibm.rules.engine.runtime.impl.AbstractObservable;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.EngineServices;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceHandlerFactory;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractDeciaEngine extends AbstractObservable
        implements DeciaEngine, DeciaObserverManager, EngineServices, EngineServiceHandlerFactory {

    private final AbstractDeciaEngineDefinition definition;

    private final EngineServicesImpl engineServices;

    public final EngineServiceHandler serviceHandler;

    /**
     * The operation name is the one the decision's provider registers.
     */
    protected AbstractDeciaEngine(String operationName, AbstractDeciaEngineDefinition definition,
            EngineService... services) {
        this.definition = definition;
        engineServices = new EngineServicesImpl(services);
        serviceHandler = createServiceHandler(engineServices);
    }

    public AbstractDeciaEngineDefinition getDefinition() {
        return definition;
    }

    public EngineService[] getServices() {
        return engineServices.getAllServices();
    }

    @Override
    public <T> T getService(Class<T> type) {
        return engineServices.getService(type);
    }

    public abstract AbstractDeciaEngineInput createInput();

    public abstract AbstractDeciaEngineInput createInput(EngineData data);

    @Override
    public abstract AbstractDeciaEngineInput createInput(RunContext runContext);

    /**
     * Runs the decision's nodes, each with runNode.
     */
    public abstract void runNodes(DeciaEngineInput input);

    @Override
    public EngineOutput execute(EngineInput input) {
        runNodes((DeciaEngineInput) input);
        EngineData data = input.getData();
        return () -> data;
    }

    /**
     * Runs one node: its inputs are read by name from the decision's data, and each output it
     * returns is written back by name. The node instance builds the data it runs on, so it is
     * handed none.
     */
    protected void runNode(String nodeName, DeciaEngineInput input) {
        EngineData data = input.getData();
        Node node = definition.getNode(nodeName);
        Map<String, Object> inputs = new HashMap<>();
        for (String parameter : node.getInputParameters()) {
            inputs.put(parameter, data.get(parameter));
        }
        node.createNodeInstance(null, this).run(inputs, data.getRunContext()).forEach(data::put);
    }

    @Override
    public void nodeStarted(DeciaEngine engine, Node node, EngineData data) {
        notifyObservers(DeciaObserverManager.class, "nodeStarted", engine, node, data);
    }

    @Override
    public void nodeEnded(DeciaEngine engine, Node node, EngineData data) {
        notifyObservers(DeciaObserverManager.class, "nodeEnded", engine, node, data);
    }

    @Override
    public void defaultValueStarted(DeciaEngine engine, Node node, EngineData data) {
        notifyObservers(DeciaObserverManager.class, "defaultValueStarted", engine, node, data);
    }

    @Override
    public void defaultValueEnded(DeciaEngine engine, Node node, EngineData data) {
        notifyObservers(DeciaObserverManager.class, "defaultValueEnded", engine, node, data);
    }

    @Override
    public void exceptionRaisedInDefaultValue(DeciaEngine engine, Node node, Exception exception, boolean handled) {
        notifyObservers(DeciaObserverManager.class, "exceptionRaisedInDefaultValue", engine, node, exception, handled);
    }
}
