/*
 * Base for a sequential engine whose stop flag opens a window in which working memory can be
 * changed. The engine starts stopped. priorExecute clears the flag, raises the run-context depth,
 * copies observers, and takes the engine data, working memory and controller from the input;
 * afterExecute sets the flag again. Between those calls, getRuleInstance asks the controller
 * before each rule instance whether to halt. insert, retract, retractAll and stop throw
 * IllegalStateException outside the window. Services are initialised once in the constructor and
 * reinitialised or reset by priorExecute and reset.
 */
package decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Ranked$0020retention$0020offers.fastpath;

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

import decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Ranked$0020retention$0020offers.EngineData;

import java.util.Collection;

abstract public class AbstractDeciaSeqEngine extends AbstractDebugSeqEngineNotifier implements SequentialEngine,
	RunningRuleEngineWithWorkingMemory, EngineServiceHandlerFactory {

	/**
	 * Replaced with the input's data on each priorExecute and passed to every RuleInstanceImpl.
	 */
	protected EngineData engineData;
	public RuleEngineDefinition _definition;
	/**
	 * Null until the first priorExecute sets it from the input.
	 */
	protected Collection<Object> wm;
	/**
	 * May be null, and then getRuleInstance never halts execution.
	 */
	protected ExecutionController _controller;
	/**
	 * The full rule group from the definition's factory, fetched once in the constructor.
	 */
	protected RuleGroup group;
	/**
	 * Set to zero by reset.
	 */
	protected int ruleCounter;
	/**
	 * True from construction until priorExecute, and again after afterExecute or stop. It also
	 * becomes true when the controller halts a rule in getRuleInstance.
	 */
	protected boolean stop;
	protected String stopMessage;

	@Override
	public RuleEngineDefinition getDefinition() {
		return _definition;
	}

	/**
	 * ONGOING only while the stop flag is clear, that is, inside an execution.
	 */
	public  EngineState getState() {
		if (! isEngineStopped()) {
			return EngineState.ONGOING;
		} else {
			return EngineState.STOPPED;
		}
	}

	public AbstractDeciaSeqEngine(RuleEngineDefinition def, EngineService[] services) {
		super(def, services);
		this._definition = def;
		this.group = getDefinition().getRuleGroupFactory().createFullRuleGroup();
		// Starting stopped makes insert, retract and retractAll fail before the first
		// priorExecute.
		this.stop = true;
		
		// Uses the inherited engineServices, so the superclass constructor must already have set
		// it up.
		serviceHandler = createServiceHandler(engineServices);
	}

	public void note(String message) {
		((EngineObserverManager<AbstractDeciaSeqEngine>) this).note(this,message);
	}

	public String getStopMessage() {
		return stopMessage;
	}

	public void updateGeneratorsElement(Object element) {
	}

	public RuleEngineInput createRuleEngineInput() {
		return new SeqEngineInputImpl(this);
	}

	public RuleEngineInput createRuleEngineInput(	com.ibm.rules.engine.runtime.EngineData data) {
		return new SeqEngineInputImpl(this, ( EngineData ) data, false);

	}

	public RuleEngineInput createRuleEngineInput(RunContext data) {
		return new SeqEngineInputImpl(this, data);
	}
	

	public void updateData() {
	}

	/**
	 * Builds the instance, then lets the controller decide. Its verdict overwrites the stop flag,
	 * so a false answer keeps the engine running. On a halt, the controller's message is stored
	 * and null is returned; callers must treat null as the end of execution. isOver is false here,
	 * so the controller always receives false unless a subclass overrides it.
	 */
	protected RuleInstanceImpl<RuleProperties> getRuleInstance(Rule<RuleProperties> rule, Object[] args) {
		RuleInstanceImpl<RuleProperties> ruleInstance = new RuleInstanceImpl<RuleProperties>(rule, this.engineData, args);
		if (this._controller!=null) {
			this.stop = ((DeciaEngineExecutionControllerFactory.DeciaController)this._controller).stopExecution(ruleInstance, isOver()); 
			if (this.stop) {
				this.stopMessage = this._controller.getStopMessage(ruleInstance);
				return null;
			}
		}
		return ruleInstance;
	}
	/**
	 * Packs one argument into an array and uses the array overload.
	 */
	protected RuleInstanceImpl<RuleProperties> getRuleInstance(Rule<RuleProperties> rule, Object arg0) {
		Object[] args = {arg0};
		return getRuleInstance(rule, args);
	}
	/**
	 * Packs two arguments into an array, in order, and uses the array overload.
	 */
	protected RuleInstanceImpl<RuleProperties> getRuleInstance(Rule<RuleProperties> rule,Object arg0,Object arg1) {
		Object[] args = {arg0, arg1};
		return getRuleInstance(rule, args);
	}
	public  RuleEngineOutput stepOneRule() {
		return null;
	}

	public Collection<Object> getWorkingMemory() {
		return wm;
	}
	/**
	 * The state check comes first, so nothing is added while stopped. Observers are told only
	 * after the object is in working memory.
	 */
	public  void insert(Object object) {
		if (stop)
			throw new IllegalStateException(
					"Engine not running");
		this.getWorkingMemory().add(object);
		((EngineObserverManager<AbstractDeciaSeqEngine>) this).objectInserted(this, object);
	}	
	public void update(Object object) {
	}
	
	public final EngineServiceHandler serviceHandler;
	
	public EngineServiceHandler createServiceHandler(EngineServicesImpl services) {	
		try {
			EngineServiceHandlerImpl.initServicesInEngine(services, this);
			return new EngineServiceHandlerImpl(services);
		} catch (EngineServiceRuntimeException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new EngineServiceRuntimeException("Impossible to create engine services: ", ex);
		}

	}

	public RuleEngineOutput executeFirstRule(RuleEngineInput input) {
		// Only the sequential run is supported; this always throws.
		throw new IllegalStateException("GBREP2005E: does not work on this kind of engine");
	}

	public com.ibm.rules.engine.runtime.EngineData getEngineData() {
		return this.engineData;
	}

	public boolean isEngineStopped() {
		return stop;
	}
	/**
	 * A null working memory is skipped without error, but observers are still told that all
	 * objects were retracted.
	 */
	public  void retractAll() {
		if (stop) {
			throw new IllegalStateException("Engine not running"); 
		}
		Collection<Object> workingMemory = getWorkingMemory();
		if (workingMemory != null) workingMemory.clear();
		((EngineObserverManager<AbstractDeciaSeqEngine>) this).allObjectsRetracted(this);
	}
	public void afterExecute(RuleEngineInput input) {
		stop = true;
	}

	/**
	 * Sets the flag and message and notifies observers, then throws StopException to unwind the
	 * rule that called it. A second call after stopping throws IllegalStateException instead.
	 */
	public void stop(String message) {
		if (stop) {
			throw new IllegalStateException("Engine not running"); 
		}
		stop = true;
		this.stopMessage = message;
		((EngineObserverManager<AbstractDeciaSeqEngine>) this).engineStopped(this, message);
		throw new StopException(message);
	}
	
	/**
	 * Removes the object and then notifies observers, after the same running check as insert.
	 */
	public void retract(Object object) {
		if (stop) {
			throw new IllegalStateException("Engine not running"); 
		}
		this.getWorkingMemory().remove(object);
		((EngineObserverManager<AbstractDeciaSeqEngine>) this).objectRetracted(this, object);
	}
	public RunningEngineWithWorkingMemory getEngine() {
		return this;
	}
	/**
	 * Holds -1 when the input has no run context; otherwise it holds the depth read before the
	 * increment. For example, if the context depth is 2, this stores 2 and the context moves to 3.
	 */
	public int beforeEngineDepth;
	public void priorExecute(RuleEngineInput input) {
		// The flag is cleared first, so calls made during service initialisation and observer
		// notification see a running engine.
		stop = false;
		EngineServiceHandler.initDependantServices(this);
		beforeEngineDepth = -1;
		if (((EngineInput) input).getData().getRunContext() != null) {
			beforeEngineDepth = ((RunContextImpl) ((EngineInput) input).getData().getRunContext()).getEngineDepth(); 
			((RunContextImpl) ((EngineInput) input).getData().getRunContext()).incrementEngineDepth();
			// Statement and evaluation observers are copied from the run context into the
			// delegate, so observers registered on the context see this engine's work.
			super.delegate.setObservers(((AbstractObservable)((EngineInput) input).getData().getRunContext()).getObservers(super.statementObserverClass), super.statementObserverClass);
			super.delegate.setObservers(((AbstractObservable)((EngineInput) input).getData().getRunContext()).getObservers(super.evaluationObserverClass), super.evaluationObserverClass);
		}
		((RuleEngineObserverManager<AbstractDeciaSeqEngine>)this).initRunContextAsObservable(((EngineInput) input).getData().getRunContext());
		((EngineObserverManager<AbstractDeciaSeqEngine>) this).executionStarted(this,input);
		this.engineData = (EngineData) ((EngineInput) input).getData();
		// The cast requires the input's working memory to be a StandardWorkingMemory, as
		// SeqEngineInputImpl returns; any other type fails with ClassCastException.
		setWorkingMemory((StandardWorkingMemory<Object>)((EngineWithWorkingMemoryInput) input).getWorkingMemory());
		this._controller = input.getExecutionController();
	}
	
	public boolean isOver() {
		return false;
	}

	/**
	 * Clears only the counter and dependent services; the stop flag, working memory and data stay
	 * as they are.
	 */
	public void reset() {
		this.ruleCounter = 0;
		EngineServiceHandler.resetDependantServices(this);
	}

	public void setWorkingMemory(Collection<Object> workingMemory) {
		this.wm = workingMemory;
	}

	public void updateGenerators() {
	}

	public void updateGenerator(Object generator) {
	}

}
