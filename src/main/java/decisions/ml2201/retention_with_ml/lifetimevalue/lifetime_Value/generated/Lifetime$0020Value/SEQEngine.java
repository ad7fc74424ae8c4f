/*
 * Runs the Lifetime Value rules in a fixed sequence over the engine's working memory. execute
 * prepares the run, makes this engine the data's running engine, and calls rule_Default and then
 * rule_Usage each time the working-memory iterator yields objects. Because of that order, a value
 * written by rule_Usage replaces the one from rule_Default. Each rule method wraps its single
 * assignment with a rule-instance lookup, observer notifications, a push and pop of the execution
 * object, and exception routing. After the loop, execute restores the previous engine and builds
 * an output that carries the fired-rule count.
 */
package decisions.ml2201.retention_with_ml.lifetimevalue.lifetime_Value.generated.Lifetime$0020Value;

import com.ibm.decision.run.impl.RunContextImpl;
import com.ibm.rules.engine.fastpath.runtime.FastRuleAction;
import com.ibm.rules.engine.fastpath.runtime.RuleInstanceImpl;
import com.ibm.rules.engine.fastpath.runtime.WorkingMemoryIterator;
import com.ibm.rules.engine.ruledef.runtime.RuleEngineDefinition;
import com.ibm.rules.engine.ruledef.runtime.RuleEngineInput;
import com.ibm.rules.engine.ruledef.runtime.RuleEngineOutput;
import com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory;
import com.ibm.rules.engine.runtime.EngineInput;
import com.ibm.rules.engine.runtime.EngineWithWorkingMemoryInput;
import com.ibm.rules.engine.runtime.RunningEngine;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceRuntimeException;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;
import com.ibm.rules.engine.util.EngineException;
import com.ibm.rules.generated.decisions.ml2201.retention_with_ml.lifetimevalue.lifetime_Value.AEHTuple;
import com.ibm.rules.generated.decisions.ml2201.retention_with_ml.lifetimevalue.lifetime_Value.BoolSupplier;
import com.ibm.rules.generated.decisions.ml2201.retention_with_ml.lifetimevalue.lifetime_Value.EngineServiceHandlerImpl;
import com.ibm.rules.generated.decisions.ml2201.retention_with_ml.lifetimevalue.lifetime_Value.aeh;

import decisions.ml2201.retention_with_ml.lifetimevalue.lifetime_Value.generated.Lifetime$0020Value.fastpath.AbstractDeciaSeqEngine;
import decisions.ml2201.retention_with_ml.lifetimevalue.lifetime_Value.generated.Lifetime$0020Value.fastpath.SeqEngineOutputImpl;

import java.util.logging.Level;
import java.util.logging.Logger;

public class SEQEngine extends AbstractDeciaSeqEngine 
{

  private final static Logger LOGGER = Logger.getLogger("com.ibm.rules.engine.aeh.Lifetime Value.SEQEngine");

  public SEQEngine(RuleEngineDefinition definition, EngineService[] binding)
  {
    super(definition, binding);
  }

  @Override
  public EngineServiceHandler createServiceHandler(EngineServicesImpl servicesImpl)
  {
    try
    {
      // Services are registered on this engine before the handler is built. An
      // EngineServiceRuntimeException passes through unchanged, and any other exception is wrapped
      // in one with the original as its cause.
      EngineServiceHandlerImpl.initServicesInEngine(servicesImpl, this);
      return new EngineServiceHandlerImpl(servicesImpl);
    }
    catch (EngineServiceRuntimeException ex)
    {
      throw ex;
    }
    catch (Exception e)
    {
      throw new EngineServiceRuntimeException("Impossible to create engine services: ", e);
    }
  }

  public void callRules()
  {
    // The order matters. Default sets 250.0 first, and Usage, when it fires, replaces it: with
    // usage 100 the final value is 900.0.
    rule_Default();
    rule_Usage();
  }

  @Override
  public RuleEngineOutput execute(RuleEngineInput input)
  {

    // Building the output, decLevel and afterExecute run only when the loop finishes without
    // throwing; if it throws, only the finally block runs.
    priorExecute(input);

    StandardWorkingMemory workingMemory = (StandardWorkingMemory)((EngineWithWorkingMemoryInput)input).getWorkingMemory();

    setWorkingMemory(workingMemory);

    this._controller = input.getExecutionController();
    // The iterator starts at position 0 over the input's data and working memory, and the loop
    // ends when next returns null.
    WorkingMemoryIterator iterator = new wmIterImpl_0(((EngineInput)input).getData(), workingMemory, 0);

    AbstractEngineData wmIteratorEngineData = engineData;
    RunningEngine previousEngine = null;

    try
    {
      // Starts working-memory loop
      previousEngine = wmIteratorEngineData.engine;
      // This engine is set as the data's running engine for the length of the loop. The previous
      // engine is saved first and put back in finally, so a run nested on the same data restores
      // its caller's engine.
      wmIteratorEngineData.engine = this;

      // Iterator loop
      Object[] nextObjs = iterator.next(this);
      // stop is checked before every pass, so once it is set no more rules are called, even if the
      // iterator still has objects.
      while (!stop && nextObjs != null)
      {
        // Invoke each rule.
        callRules();
        nextObjs = iterator.next(this);
      }
      // End Iterator loop
    }
    // End working-memory loop
    finally
    {
      wmIteratorEngineData.engine = previousEngine;
      // A beforeEngineDepth of -1 skips the decrement; any other value lowers the run context's
      // engine depth by one.
      if (beforeEngineDepth > -1)
      {
        RunContextImpl context = (RunContextImpl)wmIteratorEngineData.getRunContext();
        // Decrement the engine depth of the run context
        context.decrementEngineDepth();
      }
      executionEnded(this, input);
    }

    // The output wraps this engine's data and records ruleCounter as the fired-rule count. Working
    // memory drops one level before it is attached.
    SeqEngineOutputImpl output = new SeqEngineOutputImpl(this.engineData);
    output.setFiredRuleCount(ruleCounter);
    workingMemory.decLevel();
    output.setWorkingMemory(workingMemory);
    afterExecute(input);
    return output;
  }

  public final void rule_Default()
  {
    try
    {
      try
      {
        {
          RuleInstanceImpl __ruleInstance = null;
          Object[] objsImpl = new Object[] {
          };
          // The rule binds no objects, hence the empty array. A null instance means the rule does
          // not fire on this pass and nothing below runs.
          __ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[0], objsImpl);
          currentRule = __ruleInstance;
          if (__ruleInstance != null)
          {
            __ruleInstance.setRuleAction((FastRuleAction)SEQEngineDefinition.rulesArray[0].getRuleActions().get(0));
            // Begin action phase.
            final AbstractEngineData wmIteratorEngineData = engineData;
            ruleExecutionStarted(this, __ruleInstance);
            try
            {
              // The counter rises before the action runs, so an action that throws still counts as
              // fired.
              ruleCounter++;
              try
              {
                // The rule instance is pushed as the current execution object and popped in
                // finally, which keeps the stack balanced even if the assignment throws.
                wmIteratorEngineData.pushExecutionObject(__ruleInstance);
                notifyBeforeStatementExecution(1);

                // A fixed fallback that stays only when rule_Usage does not fire or throws before
                // assigning.
                engineData.lifetimeValue = 250.0;
                notifyAfterStatementExecution(1);
                updateData();
                updateGenerators();
              }
              finally
              {
                wmIteratorEngineData.popExecutionObject();
              }
            }
            catch (Exception ex)
            {
              // Exceptions thrown by the action come here. Exceptions from getRuleInstance and the
              // setup reach the outer handlers instead, where an EngineException is rethrown and
              // any other exception goes to handleExceptionRaisedInCondition.
              handleExceptionRaisedInAction(ex, getLocation());
            }
            finally
            {
              ruleExecutionEnded(this, __ruleInstance);
            }

          }
        }
      }
      catch (EngineException e)
      {
        throw e;
      }
      catch (Exception ex)
      {
        handleExceptionRaisedInCondition(ex, getLocation());
      }
    }
    catch (Throwable undeclared)
    {
      // Anything not handled above, Errors included, is rethrown unchanged through sneakyThrow.
      throw sneakyThrow(undeclared);
    }
  }

  public final void rule_Usage()
  {
    try
    {
      try
      {
        {
          RuleInstanceImpl __ruleInstance = null;
          Object[] objsImpl = new Object[] {
          };
          __ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[1], objsImpl);
          currentRule = __ruleInstance;
          if (__ruleInstance != null)
          {
            __ruleInstance.setRuleAction((FastRuleAction)SEQEngineDefinition.rulesArray[1].getRuleActions().get(0));
            // Begin action phase.
            final AbstractEngineData wmIteratorEngineData = engineData;
            ruleExecutionStarted(this, __ruleInstance);
            try
            {
              ruleCounter++;
              try
              {
                wmIteratorEngineData.pushExecutionObject(__ruleInstance);
                notifyBeforeStatementExecution(0);

                // The value is usage * 0.25 * 36, computed as a double because of the 0.25d
                // literal: usage 100 gives 0.25 * 100 * 36 = 900.0. If subscription is null, the
                // call throws and handleExceptionRaisedInAction receives that exception.
                engineData.lifetimeValue = 0.25d * engineData.subscription.getUsage() * 36;
                
                notifyAfterStatementExecution(0);
                updateData();
                updateGenerators();
              }
              finally
              {
                wmIteratorEngineData.popExecutionObject();
              }
            }
            catch (Exception ex)
            {
              handleExceptionRaisedInAction(ex, getLocation());
            }
            finally
            {
              ruleExecutionEnded(this, __ruleInstance);
            }

          }
        }
      }
      catch (EngineException e)
      {
        throw e;
      }
      catch (Exception ex)
      {
        handleExceptionRaisedInCondition(ex, getLocation());
      }
    }
    catch (Throwable undeclared)
    {
      throw sneakyThrow(undeclared);
    }
  }

  private void exceptionLogger(Exception e)
  {
    try
    {
      // The exception is reported to the engine's observers before it is logged. Any failure while
      // reporting or logging is swallowed, so it cannot replace the exception being handled.
      exceptionAutomaticallyHandledInCondition(this, e);
      if (LOGGER.isLoggable(Level.FINE) && getLocation() != null)
      {
        LOGGER.log(Level.FINE, "AEH_LOG: " + e.toString() + ": " + getLocation().getMessage());
      }
      else
      {
        LOGGER.log(Level.FINE, "AEH_LOG: " + e.toString() + ": " + "EXCEPTION HANDLING");
      }
    }
    catch (Exception exception)
    {
    }

  }

  /**
   * Treats a condition that throws a soft exception as false, and logs it. Any other exception is
   * rethrown.
   */
  public boolean aehProjF(BoolSupplier expr) throws Exception
  {
    try
    {
      return expr.get();
    }
    catch (Exception e)
    {
      if (aeh.hasSoftException(e))
      {
        exceptionLogger(e);
        return false;
      }
      throw e;
    }
  }

  /**
   * Returns the result together with any exception, so callers can tell a false condition from a
   * failed one. On failure result stays false.
   */
  public AEHTuple aehEval(BoolSupplier expr) throws Exception
  {
    boolean result = false;
    Exception exception = null;
    try
    {
      result = expr.get();
    }
    catch (Exception e)
    {
      // Soft exceptions are logged here, but like any other exception they are stored in the tuple
      // rather than thrown.
      if (aeh.hasSoftException(e))
      {
        exceptionLogger(e);
      }
      exception = e;
    }
    return new AEHTuple(result, exception);
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // The cast to T is unchecked and erased, so checked throwables pass through without being
    // declared. The RuntimeException return type lets callers write throw sneakyThrow(x), so the
    // statement ends that path for flow analysis.
    throw (T)thrown;
  }

}
