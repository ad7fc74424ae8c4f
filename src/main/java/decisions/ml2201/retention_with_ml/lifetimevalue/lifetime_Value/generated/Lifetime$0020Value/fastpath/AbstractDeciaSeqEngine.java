/*
 * Base for a sequential rule engine that runs one execution at a time over a working memory. The
 * stop flag is its run state: it starts true, priorExecute clears it and loads the input's data,
 * working memory and controller, and afterExecute or stop sets it again. insert, retract,
 * retractAll and stop all need the engine to be running and throw IllegalStateException otherwise.
 * While rules run, getRuleInstance asks the execution controller, if there is one, whether each
 * firing may go ahead. If the controller says no, the engine stops and records the controller's
 * message.
 */
package decisions.ml2201.retention_with_ml.lifetimevalue.lifetime_Value.generated.Lifetime$0020Value.fastpath;

import com.ibm.decision.run.RunContext;
import com.ibm.decision.run.impl.RunContextImpl;
import com.ibm.rules.engine.decia.runtime.impl.DeciaEngineExecutionControllerFactory;
import com.ibm.rules.engine.fastpath.runtime.RuleInstanceImpl;
import com.ibm.rules.engine.ruledef.runtime.ExecutionController;
import com.ibm.rules.engine.ruledef.runtime.Rule;
import com.ibm.rules.engine.ruledef.runtime.RuleEngineDefinition;
import com.ibm.rules.engine.ruledef.runtime.RuleEngineInput;
import com.ibm.rules.engine.ruledef.runtime.RuleEngineOutput;
import com.ibm.rules.engine.ruledef.runtime.RuleGroup;
import com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory;
import com.ibm.rules.engine.runtime.EngineState;
import com.ibm.rules.engine.runtime.EngineWithWorkingMemoryInput;
import com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory;
import com.ibm.rules.engine.runtime.impl.AbstractObservable;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceHandlerFactory;
import com.ibm.rules.engine.service.internal.EngineServiceRuntimeException;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;
import com.ibm.rules.generated.decisions.ml2201.retention_with_ml.lifetimevalue.lifetime_Value.EngineServiceHandlerImpl;
import com.ibm.rules.generated.decisions.ml2201.retention_with_ml.lifetimevalue.lifetime_Value.RuleProperties;

import decisions.ml2201.retention_with_ml.lifetimevalue.lifetime_Value.generated.Lifetime$0020Value.EngineData;

import java.util.Collection;

abstract public class AbstractDeciaSeqEngine extends com.ibm.rules.engine.fastpath.runtime.AbstractDebugSeqEngineNotifier implements com.ibm.rules.engine.fastpath.runtime.SequentialEngine,com.ibm.rules.engine.ruledef.runtime.impl.RunningRuleEngineWithWorkingMemory,EngineServiceHandlerFactory {

//working memory
  protected Collection<Object> wm;
//data
  protected EngineData engineData;

  /** Group of all rules of the definition */
    protected RuleGroup group;

/** Definition of the current engine */
public RuleEngineDefinition _definition;
/** State of the engine */
  protected boolean stop;
  /** number of firings */
  protected int ruleCounter;

  /**
   * Taken from the input in priorExecute; when null, getRuleInstance allows every firing.
   */
  protected ExecutionController _controller;

  protected String stopMessage;


/** Object containing the engine services. */
        public final EngineServiceHandler serviceHandler;


/**
 * Holds -1 when the input has no run context; otherwise it holds the run context's depth as it was
 * before this engine increased it.
 */
public int beforeEngineDepth;


public AbstractDeciaSeqEngine(RuleEngineDefinition definition, EngineService[] services) {
  super(definition,services);
  _definition = definition;
  this.group = getDefinition().getRuleGroupFactory().createFullRuleGroup();
  // Starts stopped, so working memory calls fail until priorExecute runs.
  this.stop = true;
        this.serviceHandler = createServiceHandler(this.engineServices);
}

@Override
public RuleEngineDefinition getDefinition() {
  return _definition;
}
@Override
public void note(String message) {
	note(this, message);
}

public EngineState getState() {
  // Reports ONGOING only between priorExecute and afterExecute or stop.
  if ( ! isEngineStopped() )return EngineState.ONGOING;
  else return EngineState.STOPPED;
}
public String getStopMessage() {
	return stopMessage;
}


public void updateGeneratorsElement(Object element) {
}

@Override
public RuleEngineInput createRuleEngineInput() {
  return new SeqEngineInputImpl(this);
}
@Override
public RuleEngineInput createRuleEngineInput(com.ibm.rules.engine.runtime.EngineData data) {
  return new SeqEngineInputImpl(this, (EngineData)data, false);
}

@Override
public RuleEngineInput createRuleEngineInput(RunContext data) {
  return new SeqEngineInputImpl(this, data);
}

@Override
public void updateData(){

}

/** Returns the RuleInstance with arguments.
 * The RuleInstance is null if the firing is not allowed.
 */
@SuppressWarnings("unchecked")
protected RuleInstanceImpl<RuleProperties> getRuleInstance(Rule<RuleProperties> rule, Object[] args) {
  RuleInstanceImpl<RuleProperties> ruleInstance = new  RuleInstanceImpl<RuleProperties>(rule, engineData, args);
  // The controller decides with isOver(), which is false in this class. Once it returns true the
  // engine is stopped and the caller gets null instead of an instance, so callers must check for
  // null before firing.
  if (_controller != null) {
    stop = ((DeciaEngineExecutionControllerFactory.DeciaController)_controller).stopExecution(ruleInstance, isOver());
    if (stop) {
      stopMessage = _controller.getStopMessage(ruleInstance);
      ruleInstance = null;
    }
  }
  return ruleInstance;
}

protected RuleInstanceImpl<RuleProperties> getRuleInstance(com.ibm.rules.engine.ruledef.runtime.Rule<RuleProperties> rule, Object data1) {
  // Wraps the single argument in a one-element array for the general overload.
  return getRuleInstance(rule, new Object[] { data1 });
}

protected RuleInstanceImpl<RuleProperties> getRuleInstance(com.ibm.rules.engine.ruledef.runtime.Rule<RuleProperties> rule, Object data1, Object data2) {
  return getRuleInstance(rule, new Object[] { data1, data2 });
}

public RuleEngineOutput stepOneRule() {
  return null;
}

public Collection<Object> getWorkingMemory(){
  	return wm;
}
public void insert(Object object){
  if (stop) throw new IllegalStateException("Engine not running");
  // Added through the collection's own add, then observers are told, so they see the object
  // already in memory.
  getWorkingMemory().add(object);
  objectInserted(this, object);
}
public void update(Object object){
}

  @Override
  public EngineServiceHandler createServiceHandler(EngineServicesImpl services) {
		try {
			EngineServiceHandlerImpl.initServicesInEngine(services,this);
  		return new EngineServiceHandlerImpl(services);
		} catch (EngineServiceRuntimeException e) {
			throw e;
		} catch (Exception e) {
		  	throw new EngineServiceRuntimeException("Impossible to create engine services: ", e);
		}
}


public RuleEngineOutput executeFirstRule(RuleEngineInput input) {
  // Always throws; this engine runs its rules in sequence rather than stepping to a first rule.
  throw new IllegalStateException("GBREP2005E: does not work on this kind of engine");
}
public com.ibm.rules.engine.runtime.EngineData getEngineData(){
   return engineData;
}
public boolean isEngineStopped() {
  return stop;
}

public void retractAll(){
  if (stop) throw new IllegalStateException("Engine not running");
  Collection<Object> objects = getWorkingMemory();
  // A missing working memory is tolerated, and observers are still told that everything was
  // retracted.
  if ( objects != null ) objects.clear();
      /** Call the observer */
      allObjectsRetracted(this);
}

  public boolean isOver(){
    return false;
  }

public void afterExecute(RuleEngineInput input){
    // Marks the run as ended without a message or observer notification, unlike stop.
    stop = true;
  }

public void stop(String s) {
    // Calling stop twice throws here, because the first call has already set stop.
    if (stop) throw new IllegalStateException("Engine not running");
    stop = true;
    stopMessage = s;
    engineStopped(this, s);
    // Throws even on success so that control leaves the current rule at once; the message and the
    // notification are recorded before the throw.
    throw new com.ibm.rules.engine.runtime.impl.StopException(s);

  }
public void retract(Object object){
  if (stop) throw new IllegalStateException("Engine not running");
  // Removal uses the working memory collection's own equality, so an equal but different object
  // may be the one removed.
  getWorkingMemory().remove(object);
  objectRetracted(this, object);
}


public RunningEngineWithWorkingMemory getEngine() {
  return this;
}



public void priorExecute(RuleEngineInput input) {
  // Cleared first so that inserts made by services or observers during startup are accepted.
  stop = false;
  EngineServiceHandler.initDependantServices(this);
  beforeEngineDepth = -1;
  if (input.getData().getRunContext() != null) {
    // For example, a context at depth 2 leaves beforeEngineDepth at 2 and the context at 3. The
    // statement and evaluation observers are then copied from the context.
    int engineDepth = ((RunContextImpl) input.getData().getRunContext()).getEngineDepth();
    beforeEngineDepth = engineDepth;
    ((RunContextImpl) input.getData().getRunContext()).incrementEngineDepth();
    delegate.setObservers(((AbstractObservable) input.getData().getRunContext()).getObservers(statementObserverClass), statementObserverClass);
    delegate.setObservers(((AbstractObservable) input.getData().getRunContext()).getObservers(evaluationObserverClass), evaluationObserverClass);
  }
  initRunContextAsObservable(input.getData().getRunContext());
  executionStarted(this, input);
  // The input's data must be this package's EngineData, and the input must carry a
  // StandardWorkingMemory, or these casts throw ClassCastException.
  engineData = (EngineData)input.getData();
  setWorkingMemory((StandardWorkingMemory)((EngineWithWorkingMemoryInput) input).getWorkingMemory());
  _controller = input.getExecutionController();
}

public void reset() {
  // Clears the firing count and resets services, but leaves the stop flag and working memory
  // unchanged.
  ruleCounter = 0;
  EngineServiceHandler.resetDependantServices(this);

}


  public void setWorkingMemory(Collection<Object> wm) {
    this.wm = wm;
  }



@Override
public void updateGenerators() {
}
public void updateGenerator(Object instance) {
}


}
