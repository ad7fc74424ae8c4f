/*
 * Base class for a sequential engine that runs one decision over a working memory and uses the
 * stop flag to track whether a run is active. A run begins with priorExecute. It clears stop,
 * links the engine to the run context's depth and observers, and takes the engine data, working
 * memory and execution controller from the input. Subclasses then obtain rule instances through
 * getRuleInstance, where the controller may halt the run, and afterExecute sets stop again.
 * insert, retract, retractAll and stop require an active run and report each change to the
 * observer manager.
 */
package decisions.ml2201.retention_with_ml.churn.churn.generated.Churn$0020decision.fastpath;

import com.ibm.decision.run.RunContext;
import com.ibm.decision.run.impl.RunContextImpl;
import com.ibm.rules.engine.decia.runtime.impl.DeciaEngineExecutionControllerFactory;
import com.ibm.rules.engine.fastpath.runtime.AbstractDebugSeqEngineNotifier;
import com.ibm.rules.engine.fastpath.runtime.RuleInstanceImpl;
import com.ibm.rules.engine.fastpath.runtime.SequentialEngine;
import com.ibm.rules.engine.ruledef.runtime.ExecutionController;
import com.ibm.rules.engine.ruledef.runtime.Rule;
import com.ibm.rules.engine.ruledef.runtime.RuleEngineDefinition;
import com.ibm.rules.engine.ruledef.runtime.RuleEngineInput;
import com.ibm.rules.engine.ruledef.runtime.RuleEngineOutput;
import com.ibm.rules.engine.ruledef.runtime.RuleGroup;
import com.ibm.rules.engine.ruledef.runtime.impl.RuleEngineObserverManager;
import com.ibm.rules.engine.ruledef.runtime.impl.RunningRuleEngineWithWorkingMemory;
import com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory;
import com.ibm.rules.engine.runtime.EngineInput;
import com.ibm.rules.engine.runtime.EngineState;
import com.ibm.rules.engine.runtime.EngineWithWorkingMemoryInput;
import com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory;
import com.ibm.rules.engine.runtime.impl.AbstractObservable;
import com.ibm.rules.engine.runtime.impl.EngineObserverManager;
import com.ibm.rules.engine.runtime.impl.StopException;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceHandlerFactory;
import com.ibm.rules.engine.service.internal.EngineServiceRuntimeException;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;
import com.ibm.rules.generated.decisions.ml2201.retention_with_ml.churn.churn.EngineServiceHandlerImpl;
import com.ibm.rules.generated.decisions.ml2201.retention_with_ml.churn.churn.RuleProperties;

import decisions.ml2201.retention_with_ml.churn.churn.generated.Churn$0020decision.EngineData;

import java.util.Collection;

public abstract class AbstractDeciaSeqEngine extends AbstractDebugSeqEngineNotifier
        implements SequentialEngine,
        RunningRuleEngineWithWorkingMemory,
        EngineServiceHandlerFactory {

    /**
     * Set by priorExecute from the input's data; it is null before the first run.
     */
    protected EngineData engineData;
    public RuleEngineDefinition _definition;
    /**
     * Holds the collection the input returned, assigned by priorExecute through setWorkingMemory.
     */
    protected Collection<Object> wm;
    /**
     * Null when the input supplies no controller; getRuleInstance then never stops the run.
     */
    protected ExecutionController _controller;
    protected RuleGroup group;
    /**
     * Only reset writes this here, setting it back to zero.
     */
    protected int ruleCounter;
    /**
     * True whenever no run is active. The constructor, afterExecute and stop set it, and only
     * priorExecute clears it; getRuleInstance may also set it.
     */
    protected boolean stop;
    protected String stopMessage;
    /**
     * Stays -1 when the input has no run context; otherwise it holds the context's depth from
     * before this engine raised it.
     */
    public int beforeEngineDepth;
    public final EngineServiceHandler serviceHandler;

    @Override
    public RuleEngineDefinition getDefinition() {
        return _definition;
    }

    @Override
    public EngineState getState() {
        if (!isEngineStopped()) {
            return EngineState.ONGOING;
        }
        return EngineState.STOPPED;
    }

    public AbstractDeciaSeqEngine(final RuleEngineDefinition definition,
                                  final EngineService[] externalServices) {
        super(definition,
                externalServices);
        _definition = definition;
        // Built once per engine from the definition's factory as a group covering the full rule
        // set.
        group = getDefinition().getRuleGroupFactory().createFullRuleGroup();
        // The engine starts stopped, so insert, retract, retractAll or stop called before
        // priorExecute throws IllegalStateException.
        stop = true;
        serviceHandler = createServiceHandler(engineServices);
    }

    @Override
    public void note(String message) {
        ((EngineObserverManager) this).note(this,
                message);
    }

    @Override
    public String getStopMessage() {
        return stopMessage;
    }

    @Override
    public void updateGeneratorsElement(Object g) {
    }

    @Override
    public RuleEngineInput createRuleEngineInput() {
        // With no data given, the input builds fresh EngineData and asks for it to be cleared.
        return new SeqEngineInputImpl(this);
    }

    @Override
    public RuleEngineInput createRuleEngineInput(com.ibm.rules.engine.runtime.EngineData data) {
        // Reuses the caller's data and passes false so that it is not cleared.
        return new SeqEngineInputImpl(this,
                (EngineData) data,
                false);
    }

    @Override
    public RuleEngineInput createRuleEngineInput(RunContext runContext) {
        return new SeqEngineInputImpl(this,
                runContext);
    }

    @Override
    public void updateData() {
    }

    /**
     * Binds the rule, the current engineData and the arguments into an instance. If a controller
     * exists, it decides whether to stop, receiving isOver(), which is always false. On stop, the
     * message is saved and null is returned, so callers must treat null as "do not fire". Because
     * stop is now true, insert and retract throw from then on.
     */
    protected RuleInstanceImpl<RuleProperties> getRuleInstance(Rule<RuleProperties> rule,
                                                               Object[] args) {
        Object[] instanceArgs = args;
        RuleInstanceImpl<RuleProperties> ruleInstance = new RuleInstanceImpl<RuleProperties>(rule,
                engineData,
                instanceArgs);
        if (_controller != null) {
            stop = ((DeciaEngineExecutionControllerFactory.DeciaController) _controller).stopExecution(ruleInstance,
                    isOver());
            if (stop) {
                stopMessage = _controller.getStopMessage(ruleInstance);
                ruleInstance = null;
            }

        }
        return ruleInstance;
    }

    /**
     * Packs a single argument into a one-element array for the general form.
     */
    protected RuleInstanceImpl<RuleProperties> getRuleInstance(Rule<RuleProperties> rule,
                                                               Object arg) {
        Object[] args = new Object[1];
        args[0] = arg;
        return getRuleInstance(rule,
                args);
    }

    /**
     * Packs two arguments, in order, into an array for the general form.
     */
    protected RuleInstanceImpl<RuleProperties> getRuleInstance(Rule<RuleProperties> rule,
                                                               Object arg0,
                                                               Object arg1) {
        Object[] args = new Object[2];
        args[0] = arg0;
        args[1] = arg1;
        return getRuleInstance(rule,
                args);
    }

    @Override
    public RuleEngineOutput stepOneRule() {
        // Single-step execution is not offered here; callers get null.
        return null;
    }

    public Collection<Object> getWorkingMemory() {
        return wm;
    }

    public void insert(Object obj) {
        if (stop) {
            throw new IllegalStateException("Engine not running");
        }
        // The object is added before observers are told, so they see it already in memory.
        getWorkingMemory().add(obj);
        ((EngineObserverManager) this).objectInserted(this,
                obj);
    }

    @Override
    public void update(Object o) {
    }

    @Override
    public EngineServiceHandler createServiceHandler(EngineServicesImpl externalServices) {
        try {
            EngineServiceHandlerImpl.initServicesInEngine(externalServices,
                    this);
            return new EngineServiceHandlerImpl(externalServices);
        } catch (EngineServiceRuntimeException se) {
            throw se;
        } catch (Exception e) {
            throw new EngineServiceRuntimeException("Impossible to create engine services: ",
                    e);
        }
    }

    @Override
    public RuleEngineOutput executeFirstRule(RuleEngineInput input) {
        // Always throws, whatever input is passed.
        throw new IllegalStateException("GBREP2005E: does not work on this kind of engine");
    }

    @Override
    public com.ibm.rules.engine.runtime.EngineData getEngineData() {
        return engineData;
    }

    @Override
    public boolean isEngineStopped() {
        return stop;
    }

    public void retractAll() {
        if (stop) {
            throw new IllegalStateException("Engine not running");
        }
        // This local shadows the field; a null memory is skipped, but observers are still
        // notified.
        Collection<Object> wm = getWorkingMemory();
        if (wm != null) {
            wm.clear();
        }
        ((EngineObserverManager) this).allObjectsRetracted(this);
    }

    public void afterExecute(RuleEngineInput rei) {
        stop = true;
    }

    @Override
    public void stop(String stopMessage) {
        // Calling stop again after a stop throws IllegalStateException, because the flag is
        // already true.
        if (stop) {
            throw new IllegalStateException("Engine not running");
        }
        stop = true;
        this.stopMessage = stopMessage;
        ((EngineObserverManager) this).engineStopped(this,
                stopMessage);
        // After notifying observers, StopException unwinds the running rule code, so nothing after
        // a call to stop runs.
        throw new StopException(stopMessage);
    }

    public void retract(Object obj) {
        if (stop) {
            throw new IllegalStateException("Engine not running");
        }
        // Collection.remove drops at most one matching element, and observers are notified even if
        // the object was absent.
        getWorkingMemory().remove(obj);
        ((EngineObserverManager) this).objectRetracted(this,
                obj);
    }

    @Override
    public RunningEngineWithWorkingMemory getEngine() {
        return this;
    }

    public void priorExecute(RuleEngineInput rei) {
        // Cleared first so that service initialisation and later inserts see an active run.
        stop = false;
        EngineServiceHandler.initDependantServices(this);
        beforeEngineDepth = -1;
        // For example, with a context at depth 2, beforeEngineDepth becomes 2 and the context
        // moves to depth 3, and its statement and evaluation observers are copied to the delegate.
        if (((EngineInput) rei).getData().getRunContext() != null) {
            beforeEngineDepth = ((RunContextImpl) ((EngineInput) rei).getData().getRunContext()).getEngineDepth();
            ((RunContextImpl) ((EngineInput) rei).getData().getRunContext()).incrementEngineDepth();
            delegate.setObservers(((AbstractObservable) ((EngineInput) rei).getData().getRunContext()).getObservers(statementObserverClass),
                    statementObserverClass);
            delegate.setObservers(((AbstractObservable) ((EngineInput) rei).getData().getRunContext()).getObservers(evaluationObserverClass),
                    evaluationObserverClass);
        }
        ((RuleEngineObserverManager) this).initRunContextAsObservable(((EngineInput) rei).getData().getRunContext());
        ((EngineObserverManager) this).executionStarted(this,
                rei);
        // These casts assume the input's data is EngineData and its working memory a
        // StandardWorkingMemory, as SeqEngineInputImpl provides; other inputs cause a
        // ClassCastException.
        engineData = (EngineData) ((EngineInput) rei).getData();
        setWorkingMemory((StandardWorkingMemory) ((EngineWithWorkingMemoryInput) rei).getWorkingMemory());
        _controller = rei.getExecutionController();
    }

    public boolean isOver() {
        // Fixed at false, so the controller in getRuleInstance always receives false.
        return false;
    }

    public void reset() {
        // Clears the counter and resets dependent services.
        ruleCounter = 0;
        EngineServiceHandler.resetDependantServices(this);
    }

    public void setWorkingMemory(Collection<Object> wm) {
        this.wm = wm;
    }

    @Override
    public void updateGenerators() {
    }

    public void updateGenerator(Object g) {
    }
}
