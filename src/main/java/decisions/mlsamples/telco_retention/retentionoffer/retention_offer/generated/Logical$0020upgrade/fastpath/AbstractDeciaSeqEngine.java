/*
 * Gives a sequential rule engine its run lifecycle. priorExecute binds the input's engine data,
 * working memory and execution controller and notifies observers. Rule instances are then obtained
 * through getRuleInstance, where the controller may end the run. afterExecute marks the engine
 * idle again. The stop flag is the state these methods share with getState, isEngineStopped and
 * stop, and inputs come from the createRuleEngineInput overloads as SeqEngineInputImpl objects.
 */
package decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Logical$0020upgrade.fastpath;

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
import com.ibm.rules.generated.decisions.mlsamples.telco_retention.retentionoffer.retention_offer.EngineServiceHandlerImpl;
import com.ibm.rules.generated.decisions.mlsamples.telco_retention.retentionoffer.retention_offer.RuleProperties;

import decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Logical$0020upgrade.EngineData;

import java.util.Collection;

/**
 * Base of the sequential engine of "Logical upgrade". The stop flag doubles as "not running": it starts
 * true, priorExecute clears it, and afterExecute or stop sets it again.
 */
abstract public class AbstractDeciaSeqEngine extends AbstractDebugSeqEngineNotifier implements SequentialEngine,
	RunningRuleEngineWithWorkingMemory, EngineServiceHandlerFactory {

	/**
	 * Bound by priorExecute from the input and null before the first run; every rule instance
	 * built by getRuleInstance carries it.
	 */
	protected EngineData engineData;
	public RuleEngineDefinition _definition;
	/**
	 * Working memory of the current run, set through setWorkingMemory from priorExecute.
	 */
	protected Collection<Object> wm;
	/**
	 * Controller of the current run, taken from the input; while it is null, getRuleInstance never
	 * ends the run.
	 */
	protected ExecutionController _controller;
	/**
	 * Full rule group built once, in the constructor, from the definition's rule group factory.
	 */
	protected RuleGroup group;
	protected int ruleCounter;
	protected boolean stop;
	/**
	 * Set either by stop or by the controller in getRuleInstance; priorExecute does not clear it,
	 * so it keeps the last value across runs.
	 */
	protected String stopMessage;
	/**
	 * Engine depth of the run context before priorExecute raised it, or -1 when the input had no
	 * run context.
	 */
	public int beforeEngineDepth;
	public final EngineServiceHandler serviceHandler;

	/**
	 * The service handler is created last, from the engineServices held by the superclass, once
	 * the definition and rule group are in place.
	 */
	public AbstractDeciaSeqEngine(RuleEngineDefinition def, EngineService[] services) {
		super(def, services);
		this._definition = def;
		// getDefinition returns _definition, so this works only because that field was assigned on
		// the line before.
		this.group = getDefinition().getRuleGroupFactory().createFullRuleGroup();
		this.stop = true;
		serviceHandler = createServiceHandler(engineServices);
	}

	@Override
	public RuleEngineDefinition getDefinition() {
		return _definition;
	}

	@Override
	public EngineState getState() {
		// STOPPED whenever stop is set, which covers the time before the first priorExecute and
		// after afterExecute, not only a run ended by stop().
		return isEngineStopped() ? EngineState.STOPPED : EngineState.ONGOING;
	}

	@Override
	public void note(String message) {
		((EngineObserverManager<AbstractDeciaSeqEngine>) this).note(this, message);
	}

	@Override
	public String getStopMessage() {
		return stopMessage;
	}

	@Override
	public void updateGeneratorsElement(Object element) {
	}

	@Override
	public RuleEngineInput createRuleEngineInput() {
		// The input builds fresh EngineData and uses clearData true.
		return new SeqEngineInputImpl(this);
	}

	@Override
	public RuleEngineInput createRuleEngineInput(com.ibm.rules.engine.runtime.EngineData data) {
		// The given data is reused with clearData false; a null data still gets fresh EngineData
		// in the input's constructor, and the cast requires this package's EngineData class.
		return new SeqEngineInputImpl(this, (EngineData) data, false);
	}

	@Override
	public RuleEngineInput createRuleEngineInput(RunContext runContext) {
		// Fresh EngineData is built around the given run context.
		return new SeqEngineInputImpl(this, runContext);
	}

	@Override
	public void updateData() {
	}

	/**
	 * Returns null when the execution controller stops the run before this rule instance.
	 */
	protected RuleInstanceImpl<RuleProperties> getRuleInstance(Rule<RuleProperties> rule, Object[] args) {
		// The instance is built before the controller is asked, since the controller judges this
		// concrete instance.
		RuleInstanceImpl<RuleProperties> ruleInstance = new RuleInstanceImpl<RuleProperties>(rule, this.engineData, args);
		if (this._controller != null) {
			// The controller's verdict overwrites stop; isOver returns false in this class, so the
			// controller decides alone.
			this.stop = ((DeciaEngineExecutionControllerFactory.DeciaController) this._controller).stopExecution(ruleInstance, isOver());
			if (this.stop) {
				// The message comes from the controller for this very instance, and null tells the
				// caller to fire nothing.
				this.stopMessage = this._controller.getStopMessage(ruleInstance);
				return null;
			}
		}
		return ruleInstance;
	}

	protected RuleInstanceImpl<RuleProperties> getRuleInstance(Rule<RuleProperties> rule, Object arg0) {
		// Wraps the single argument so the array overload does the work.
		Object[] args = {arg0};
		return getRuleInstance(rule, args);
	}

	@Override
	public RuleEngineOutput stepOneRule() {
		// Stepping is not supported here; callers get null instead of an output.
		return null;
	}

	@Override
	public void update(Object object) {
	}

	@Override
	public EngineServiceHandler createServiceHandler(EngineServicesImpl services) {
		try {
			// Services are first initialized against this engine, then wrapped by the handler.
			EngineServiceHandlerImpl.initServicesInEngine(services, this);
			return new EngineServiceHandlerImpl(services);
		} catch (EngineServiceRuntimeException ex) {
			// EngineServiceRuntimeException passes through unchanged; any other exception is
			// wrapped in one that keeps it as the cause.
			throw ex;
		} catch (Exception ex) {
			throw new EngineServiceRuntimeException("Impossible to create engine services: ", ex);
		}
	}

	@Override
	public RuleEngineOutput executeFirstRule(RuleEngineInput input) {
		throw new IllegalStateException("GBREP2005E: does not work on this kind of engine");
	}

	@Override
	public com.ibm.rules.engine.runtime.EngineData getEngineData() {
		return this.engineData;
	}

	@Override
	public boolean isEngineStopped() {
		return stop;
	}

	public void afterExecute(RuleEngineInput input) {
		// Marks the run over, so a later stop() throws IllegalStateException until priorExecute
		// runs again.
		stop = true;
	}

	@Override
	public void stop(String message) {
		// Calling stop outside a run, or a second time, throws IllegalStateException instead of
		// notifying observers.
		if (stop) {
			throw new IllegalStateException("Engine not running");
		}
		// Flag and message are set and observers are told before StopException unwinds the rule
		// code that called stop; the flag stays true afterward.
		stop = true;
		this.stopMessage = message;
		((EngineObserverManager<AbstractDeciaSeqEngine>) this).engineStopped(this, message);
		throw new StopException(message);
	}

	@Override
	public RunningEngineWithWorkingMemory getEngine() {
		return this;
	}

	/**
	 * Must run before any rule: it clears stop, raises the run context's engine depth and binds the
	 * input's data, working memory and controller.
	 */
	public void priorExecute(RuleEngineInput input) {
		// Cleared first, so the engine already reports ONGOING when observers are notified below.
		stop = false;
		EngineServiceHandler.initDependantServices(this);
		// -1 means no run context; it is replaced only when one exists.
		beforeEngineDepth = -1;
		RunContext runContext = ((EngineInput) input).getData().getRunContext();
		if (runContext != null) {
			// Records the depth as it was before the increment on the next line.
			beforeEngineDepth = ((RunContextImpl) runContext).getEngineDepth();
			((RunContextImpl) runContext).incrementEngineDepth();
			// The run context's statement and evaluation observers are handed to the delegate so
			// they follow this engine's run.
			super.delegate.setObservers(((AbstractObservable) runContext).getObservers(super.statementObserverClass), super.statementObserverClass);
			super.delegate.setObservers(((AbstractObservable) runContext).getObservers(super.evaluationObserverClass), super.evaluationObserverClass);
		}
		((RuleEngineObserverManager<AbstractDeciaSeqEngine>) this).initRunContextAsObservable(runContext);
		((EngineObserverManager<AbstractDeciaSeqEngine>) this).executionStarted(this, input);
		// Bound only after executionStarted, so observers hear of the start before the engine
		// holds the run's data.
		this.engineData = (EngineData) ((EngineInput) input).getData();
		// With SeqEngineInputImpl, reading the working memory creates an empty one if the input
		// had none.
		setWorkingMemory((StandardWorkingMemory<Object>) ((EngineWithWorkingMemoryInput) input).getWorkingMemory());
		// May be null, and then getRuleInstance never ends the run.
		this._controller = input.getExecutionController();
	}

	public boolean isOver() {
		// Returns false in this class; getRuleInstance passes the value to the controller.
		return false;
	}

	public void setWorkingMemory(Collection<Object> workingMemory) {
		this.wm = workingMemory;
	}

	@Override
	public void updateGenerators() {
	}
}
