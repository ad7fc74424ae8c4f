// Stand-in for the rules runtime: the base of a sequential rule engine. It holds the engine's
// services, reports the engine's, rules' and statements' events to their observers (none is
// registered in this project), tracks the place in the rules being run, and handles the
// exceptions raised in the rules' conditions and actions.
package com.ibm.rules.engine.fastpath.runtime;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.ruledef.runtime.RuleEngineDefinition;
import com.ibm.rules.engine.ruledef.runtime.impl.RuleEngineObserverManager;
import com.ibm.rules.engine.runtime.EngineInput;
import com.ibm.rules.engine.runtime.RunningEngine;
import com.ibm.rules.engine.runtime.impl.AbstractObservable;
import com.ibm.rules.engine.runtime.impl.EngineObserverManager;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;
import com.ibm.rules.engine.util.EngineExecutionException;
import com.ibm.rules.engine.util.Location;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class AbstractDebugSeqEngineNotifier extends AbstractObservable implements RuleEngineObserverManager {

    private static final Logger LOGGER = Logger.getLogger(AbstractDebugSeqEngineNotifier.class.getName());

    public interface StatementObserver extends Observer {
    }

    public interface EvaluationObserver extends Observer {
    }

    protected final EngineServicesImpl engineServices;

    /**
     * Holds the statement and evaluation observers, which a run takes from its run context.
     */
    protected final AbstractObservable delegate = new AbstractObservable() {
    };

    protected final Class<StatementObserver> statementObserverClass = StatementObserver.class;

    protected final Class<EvaluationObserver> evaluationObserverClass = EvaluationObserver.class;

    /**
     * The rule instance being run, for the location of an exception.
     */
    protected RuleInstanceImpl currentRule;

    private int locationIndex;

    protected AbstractDebugSeqEngineNotifier(RuleEngineDefinition definition, EngineService[] services) {
        engineServices = new EngineServicesImpl(services);
    }

    public <T> T getService(Class<T> type) {
        return engineServices.getService(type);
    }

    public void notifyBeforeStatementExecution(int statement) {
        locationIndex = statement;
        delegate.notifyObservers(statementObserverClass, "beforeStatementExecution", statement);
    }

    public void notifyAfterStatementExecution(int statement) {
        delegate.notifyObservers(statementObserverClass, "afterStatementExecution", statement);
    }

    public Object notifyVariableAssignment(Object value, int statement) {
        delegate.notifyObservers(statementObserverClass, "variableAssignment", value, statement);
        return value;
    }

    public int setLocationIndex(int statement) {
        locationIndex = statement;
        return statement;
    }

    public boolean notifyEvaluation(int statement, boolean value) {
        delegate.notifyObservers(evaluationObserverClass, "evaluation", statement, value);
        return value;
    }

    /**
     * The statement being run in the current rule, or null before any rule has run.
     */
    public Location getLocation() {
        return currentRule == null ? null : new Location("rule " + currentRule + ", statement " + locationIndex);
    }

    /**
     * A failing action is reported and the run goes on with the next rule or row.
     */
    public void handleExceptionRaisedInAction(Exception exception, Location location) {
        notifyObservers(RuleEngineObserverManager.class, "exceptionRaisedInAction", exception, location);
        LOGGER.log(Level.FINE, "Exception in the action of " + location, exception);
    }

    /**
     * A condition fails here only where its own guards did not handle the exception: the run ends
     * with it.
     */
    public void handleExceptionRaisedInCondition(Exception exception, Location location) {
        throw new EngineExecutionException(exception, location == null ? new Location[0] : new Location[] { location });
    }

    @Override
    public void initRunContextAsObservable(RunContext runContext) {
        if (runContext instanceof AbstractObservable) {
            AbstractObservable context = (AbstractObservable) runContext;
            setObservers(context.getObservers(EngineObserverManager.class), EngineObserverManager.class);
            setObservers(context.getObservers(RuleEngineObserverManager.class), RuleEngineObserverManager.class);
        }
    }

    @Override
    public void executionStarted(RunningEngine engine, EngineInput input) {
        notifyObservers(EngineObserverManager.class, "executionStarted", engine, input);
    }

    @Override
    public void executionEnded(RunningEngine engine, EngineInput input) {
        notifyObservers(EngineObserverManager.class, "executionEnded", engine, input);
    }

    @Override
    public void note(RunningEngine engine, String message) {
        notifyObservers(EngineObserverManager.class, "note", engine, message);
    }

    @Override
    public void objectInserted(RunningEngine engine, Object object) {
        notifyObservers(EngineObserverManager.class, "objectInserted", engine, object);
    }

    @Override
    public void objectRetracted(RunningEngine engine, Object object) {
        notifyObservers(EngineObserverManager.class, "objectRetracted", engine, object);
    }

    @Override
    public void allObjectsRetracted(RunningEngine engine) {
        notifyObservers(EngineObserverManager.class, "allObjectsRetracted", engine);
    }

    @Override
    public void engineStopped(RunningEngine engine, String message) {
        notifyObservers(EngineObserverManager.class, "engineStopped", engine, message);
    }

    @Override
    public void ruleExecutionStarted(RunningEngine engine, RuleInstanceImpl ruleInstance) {
        notifyObservers(RuleEngineObserverManager.class, "ruleExecutionStarted", engine, ruleInstance);
    }

    @Override
    public void ruleExecutionEnded(RunningEngine engine, RuleInstanceImpl ruleInstance) {
        notifyObservers(RuleEngineObserverManager.class, "ruleExecutionEnded", engine, ruleInstance);
    }

    @Override
    public void exceptionAutomaticallyHandledInCondition(RunningEngine engine, Exception exception) {
        notifyObservers(RuleEngineObserverManager.class, "exceptionAutomaticallyHandledInCondition", engine, exception);
    }
}
