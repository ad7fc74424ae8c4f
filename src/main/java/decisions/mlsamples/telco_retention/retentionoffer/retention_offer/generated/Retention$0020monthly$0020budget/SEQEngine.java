/*
 * Runs a two-rule ruleset in sequence to set a monthly retention budget on shared engine data.
 * execute walks the tuples of a working-memory iterator. For each tuple, callRules fires size
 * importance and then adjust with cost base, so the second rule scales the budget the first has
 * just written. Both rules read and write fields of engineData rather than the tuple. Each
 * condition step runs inside its own try, so a failing read or model call skips the rule instead
 * of aborting the run.
 */
package decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Retention$0020monthly$0020budget;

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
import com.ibm.rules.generated.decisions.mlsamples.telco_retention.retentionoffer.retention_offer.AEHTuple;
import com.ibm.rules.generated.decisions.mlsamples.telco_retention.retentionoffer.retention_offer.BoolSupplier;
import com.ibm.rules.generated.decisions.mlsamples.telco_retention.retentionoffer.retention_offer.EngineServiceHandlerImpl;
import com.ibm.rules.generated.decisions.mlsamples.telco_retention.retentionoffer.retention_offer.aeh;

import decisions.ml2201.retention_with_ml.churn.Churn;
import decisions.ml2201.retention_with_ml.lifetimevalue.Lifetime_Value;
import decisions.mlsamples.telco_retention.data.CustomerRecord;
import decisions.mlsamples.telco_retention.data.Subscription;
import decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Retention$0020monthly$0020budget.fastpath.AbstractDeciaSeqEngine;
import decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Retention$0020monthly$0020budget.fastpath.SeqEngineOutputImpl;

import java.util.logging.Level;
import java.util.logging.Logger;

public class SEQEngine extends AbstractDeciaSeqEngine {

  /**
   * One fixed logger serves every instance; the soft-exception messages below are written at FINE
   * level.
   */
  private static final Logger LOGGER = Logger.getLogger("com.ibm.rules.engine.aeh.Retention monthly budget.SEQEngine");

  public SEQEngine(RuleEngineDefinition def, EngineService[] services) {
    super(def, services);
  }

  /**
   * AEH eval version (with soft exception handling)
   * @param eval - nested boolean eval
   * @return AEHTuple - value and captured exception
   */
  public AEHTuple aehEval(BoolSupplier eval) throws Exception  {
    // Any exception from eval is caught and returned in the tuple with result false, and only soft
    // ones are also logged. Callers must inspect the tuple to tell a false condition from a failed
    // one.
    boolean result = false;
    Exception exception = null;
    try {
      result = eval.get();
    } catch (Exception ex) {
      if(aeh.hasSoftException(ex)) {
        exceptionLogger(ex);
      }
      exception = ex;
    }
    return new AEHTuple(result, exception);
  }

  /**
   * Aeh exception logger
   * @param ex exception to be logged
   */
  private void exceptionLogger(Exception ex) {
    try {
      // The engine notification and the log call share one try, so if the notification throws,
      // nothing is logged and the failure is swallowed.
      exceptionAutomaticallyHandledInCondition(this, ex);
      // The rule location adds detail only when FINE is enabled and a location exists; otherwise
      // the message ends with a fixed suffix.
      if(LOGGER.isLoggable(Level.FINE) && getLocation() != null) {
        LOGGER.log(Level.FINE, "AEH_LOG: " + ex.toString() + ": " + getLocation().getMessage());
      } else {
        LOGGER.log(Level.FINE, "AEH_LOG: " + ex.toString() + ": " + "EXCEPTION HANDLING");
      }
    } catch (Exception e) {
      // failures while logging are ignored
    }
  }

/**
 * Condition of size importance. Each binding is computed in its own try, and a step that throws
 * leaves its flag false, so the nested ifs stop there and the rule does not fire; only soft
 * exceptions are logged. The action runs only when customer and subscription are non-null and
 * every later value was computed.
 */
public final  void rule_size$0020importance()
  {
    try {
    try {
    {
      // AEH: rule size_importance (with soft exception handling)
      CustomerRecord customer = null;
      boolean setCustomer = false;
      try {
        customer = this.engineData.customer;
        setCustomer = true;
      } catch (Exception e) {
        if(aeh.hasSoftException(e)) {
          setCustomer = false;
          exceptionLogger(e);
        }
      }
      if((setCustomer && customer != null)) {
        Subscription subscription = null;
        boolean setSubscription = false;
        try {
          subscription = this.engineData.subscription;
          setSubscription = true;
        } catch (Exception e) {
          if(aeh.hasSoftException(e)) {
            setSubscription = false;
            exceptionLogger(e);
          }
        }
        if((setSubscription && subscription != null)) {
          Double ltv = null;
          boolean setLtv = false;
          try {
            // Lifetime value and churn come from model calls that take the run context. If either
            // call throws, the rule stays unfired.
            ltv = Lifetime_Value.run(getEngineData().getRunContext(), customer, subscription);
            setLtv = true;
          } catch (Exception e) {
            if(aeh.hasSoftException(e)) {
              setLtv = false;
              exceptionLogger(e);
            }
          }
          if((setLtv)) {
            Double churn = null;
            boolean setChurn = false;
            try {
              churn = Churn.run(getEngineData().getRunContext(), this.engineData.customer, this.engineData.subscription);
              setChurn = true;
            } catch (Exception e) {
              if(aeh.hasSoftException(e)) {
                setChurn = false;
                exceptionLogger(e);
              }
            }
            if((setChurn)) {
              double sizeFactor = 0;
              boolean setSizeFactor = false;
              try {
                // This is double division, so a zero divisor yields Infinity or NaN rather than an
                // exception, and the rule still fires. Example: ltv 1200 with a divisor of 100
                // gives sizeFactor 12; with churn 0.25, budget is 3.0.
                sizeFactor = ltv / $getPureFunctionArg$0();
                setSizeFactor = true;
              } catch (Exception e) {
                if(aeh.hasSoftException(e)) {
                  setSizeFactor = false;
                  exceptionLogger(e);
                }
              }
              if((setSizeFactor)) {
                double budget = 0;
                boolean setBudget = false;
                try {
                  budget = (sizeFactor * churn);
                  setBudget = true;
                } catch (Exception e) {
                  if(aeh.hasSoftException(e)) {
                    setBudget = false;
                    exceptionLogger(e);
                  }
                }
                if((setBudget)) {
                  {
                    // getRuleInstance may return null. In that case currentRule is set to null and
                    // the action is skipped.
                    RuleInstanceImpl ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[0], customer, subscription);
                    super.currentRule = ruleInstance;
                    if(ruleInstance != null) {
                      // Each rule carries a single action, taken at index 0 of its definition in
                      // rulesArray.
                      ruleInstance.setRuleAction((FastRuleAction) 
                                                 SEQEngineDefinition.rulesArray[0].getRuleActions().get(0));
                      // AEH: inserting rule action calls in try-catch context
                      AbstractEngineData engineData = this.engineData;
                      // ruleExecutionStarted is paired with ruleExecutionEnded in the finally
                      // below, so an end event follows every start even when the action throws.
                      ruleExecutionStarted(this, ruleInstance);
                      try {
                        // ruleCounter counts actions started, so it grows even if the action later
                        // fails. execute reports it as the fired-rule count.
                        ruleCounter++;
                        try{
                          // The rule instance is pushed for the length of the action and popped in
                          // finally, keeping the execution-object stack balanced.
                          engineData.pushExecutionObject(ruleInstance);
                          // Each action statement is wrapped in before and after notifications
                          // that carry its statement index.
                          notifyBeforeStatementExecution(21);
                          this.engineData.retentionMonthlyBudget = budget;
                          notifyAfterStatementExecution(21);
                          notifyBeforeStatementExecution(22);
                          note("LTV: " + ltv);
                          notifyAfterStatementExecution(22);
                          notifyBeforeStatementExecution(23);
                          note("Churn: " + churn);
                          notifyAfterStatementExecution(23);
                          notifyBeforeStatementExecution(24);
                          note("Value: " + this.engineData.retentionMonthlyBudget);
                          notifyAfterStatementExecution(24);
                          // updateData and updateGenerators run after the last statement but
                          // before the pop, while this rule is still the current execution object.
                          updateData();
                          updateGenerators();
                        } finally {
                          engineData.popExecutionObject();
                        }
                      }
                      catch(Exception e) {
                        // Action failures go to handleExceptionRaisedInAction with the current
                        // location; that handler decides whether the run continues.
                        handleExceptionRaisedInAction(e, getLocation());
                      } 
                      finally {
                        ruleExecutionEnded(this, ruleInstance);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    }
     catch(com.ibm.rules.engine.util.EngineException e) {
      // EngineException passes through unchanged, while any other exception from the condition
      // goes to handleExceptionRaisedInCondition.
      throw e;
    }
    catch(Exception e1) {
      handleExceptionRaisedInCondition(e1, getLocation());
    }
    } catch (Throwable undeclared) {
      // Any Throwable still left, including Errors, is rethrown unchanged through rethrow$, so
      // checked ones escape without a throws clause.
      throw rethrow$(undeclared);
    }
  }

/**
 * Order matters: adjust with cost base multiplies the budget written by size importance. Swapping
 * the calls would let size importance overwrite the adjusted value.
 */
public void callRules() {
    rule_size$0020importance();
    rule_adjust$0020with$0020cost$0020base();
  }

/**
 * Condition of adjust with cost base, which needs only a non-null operationCost. It does not check
 * that size importance fired, so it scales whatever budget engineData currently holds.
 */
public final  void rule_adjust$0020with$0020cost$0020base()
  {
    try {
    try {
    {
      // AEH: rule adjust_with_cost_base (with soft exception handling)
      Double operationCost = null;
      boolean setOperationCost = false;
      try {
        operationCost = this.engineData.operationCost;
        setOperationCost = true;
      } catch (Exception e) {
        if(aeh.hasSoftException(e)) {
          setOperationCost = false;
          exceptionLogger(e);
        }
      }
      if((setOperationCost && operationCost != null))
      {
        RuleInstanceImpl ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[1], operationCost);
        super.currentRule = ruleInstance;
        if(ruleInstance != null) {
          ruleInstance.setRuleAction((FastRuleAction) 
                                     SEQEngineDefinition.rulesArray[1].getRuleActions().get(0));
          // AEH: inserting rule action calls in try-catch context
          AbstractEngineData engineData = this.engineData;
          ruleExecutionStarted(this, ruleInstance);
          try {
            ruleCounter++;
            try{
              engineData.pushExecutionObject(ruleInstance);
              notifyBeforeStatementExecution(25);
              // Example: a budget of 3.0 with operationCost 0.2 becomes 3.0 * 0.8 = 2.4, and an
              // operationCost above 1 makes the budget negative.
              this.engineData.retentionMonthlyBudget = this.engineData.retentionMonthlyBudget * (1 - this.engineData.operationCost);
              notifyAfterStatementExecution(25);
              notifyBeforeStatementExecution(26);
              note("Final value: " + this.engineData.retentionMonthlyBudget);
              notifyAfterStatementExecution(26);
              updateData();
              updateGenerators();
            } finally {
              engineData.popExecutionObject();
            }
          }
          catch(Exception e) {
            handleExceptionRaisedInAction(e, getLocation());
          } 
          finally {
            ruleExecutionEnded(this, ruleInstance);
          }
        }
      }
    }
    }
     catch(com.ibm.rules.engine.util.EngineException e) {
      throw e;
    }
    catch(Exception e1) {
      handleExceptionRaisedInCondition(e1, getLocation());
    }
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  /**
   * Access pure function argument holder member
   * @return double pureFunctionArg
   */
  static double $getPureFunctionArg$0() {
    // Supplies the divisor that size importance applies to lifetime value, read from a static
    // holder field.
    return SEQEnginePureFunctionArgHolder0.$pureFunctionArg$0;
  }


  /**
   * AEH projF eval version for simple boolean projected functions
   * @param eval - nested boolean eval
   * @return boolean - result, false if exception
   */
  public boolean aehProjF(BoolSupplier eval) throws Exception {
    // A soft exception is logged and yields false; any other exception is rethrown.
    boolean result = false;
    try {
      result = eval.get();
    } catch (Exception ex) {
      if(aeh.hasSoftException(ex)) {
        exceptionLogger(ex);
        result = false;
      } else {
        throw ex;
      }
    }
    return result;
  }

  @Override
  public com.ibm.rules.engine.service.internal.EngineServiceHandler createServiceHandler(com.ibm.rules.engine.service.internal.EngineServicesImpl engineServicesImpl) {
    try{
      // Services are initialized against this engine before the handler is built.
      // EngineServiceRuntimeException passes through, and any other exception is wrapped in one
      // with a fixed message.
      EngineServiceHandlerImpl.initServicesInEngine(engineServicesImpl, this);
      return new EngineServiceHandlerImpl(engineServicesImpl);
    } catch (com.ibm.rules.engine.service.internal.EngineServiceRuntimeException e) {
      throw e;
    } catch (Exception e1) {
      throw new com.ibm.rules.engine.service.internal.EngineServiceRuntimeException("Impossible to create engine services: ", e1);
    }
  }

  @Override
  public RuleEngineOutput execute(RuleEngineInput input) {
    // priorExecute runs before anything else, and afterExecute runs only after the output is
    // built.
    priorExecute(input);
    StandardWorkingMemory workingMemory = (StandardWorkingMemory) ((EngineWithWorkingMemoryInput) input).getWorkingMemory();
    setWorkingMemory(workingMemory);
    _controller = input.getExecutionController();
    // The iterator yields tuples from the input data, but no rule reads the tuple, so each tuple
    // just triggers one pass of callRules over the shared engineData.
    WorkingMemoryIterator iterator = new wmIterImpl_0(((EngineInput) input).getData(), workingMemory, 0);
    AbstractEngineData engineData = this.engineData;
    RunningEngine previousEngine = null;
    try {
      // The engine already attached to engineData is saved and restored in finally, so the earlier
      // engine gets it back even if a rule throws.
      previousEngine = engineData.engine;
      engineData.engine = this;
      // The stop flag is checked before each pass, and the loop also ends when the iterator
      // returns null.
      for (Object[] tuple = iterator.next(this); !stop && tuple != null; tuple = iterator.next(this)) {
        callRules();
      }
    } finally {
      engineData.engine = previousEngine;
      // The run context's engine depth is decremented only when beforeEngineDepth is above -1.
      if (super.beforeEngineDepth > -1) {
        ((RunContextImpl) engineData.getRunContext()).decrementEngineDepth();
      }
      executionEnded(this, input);
    }
    // The output is built after the finally block, so no output is produced when an exception
    // escapes the loop. It carries engineData and the number of actions started.
    SeqEngineOutputImpl output = new SeqEngineOutputImpl(this.engineData);
    output.setFiredRuleCount(ruleCounter);
    // The working-memory level is lowered before the memory is attached to the output.
    workingMemory.decLevel();
    output.setWorkingMemory(workingMemory);
    afterExecute(input);
    return output;
  }

  /**
   * Rethrows any throwable without declaring it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The cast to T is unchecked, so the throwable is thrown as it is. The RuntimeException return
    // type only lets callers write throw rethrow$(...); the method never returns.
    throw (T) thrown;
  }
}
