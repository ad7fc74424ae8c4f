/*
 * Computes the operation cost from the customer's location by running a three-row location table.
 * execute walks the working-memory tuples and calls callRules for each one, which enters
 * rule_location$0020table. That method reads the customer and calls multi_6_0__2, which first
 * calls multi_6_0__1, which first calls multi_6_0__0, so the rows are evaluated urban, then
 * suburban, then country. Each row tests its location and, on a match, writes its cost into
 * engineData.operationCost through the shared rule instance. An exception while testing a location
 * leaves that row unmatched, while action exceptions go to the inherited handlers.
 */
package decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Operation$0020cost;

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
import com.ibm.rules.generated.decisions.mlsamples.telco_retention.retentionoffer.retention_offer.AEHTuple;
import com.ibm.rules.generated.decisions.mlsamples.telco_retention.retentionoffer.retention_offer.BoolSupplier;
import com.ibm.rules.generated.decisions.mlsamples.telco_retention.retentionoffer.retention_offer.EngineServiceHandlerImpl;
import com.ibm.rules.generated.decisions.mlsamples.telco_retention.retentionoffer.retention_offer.aeh;

import decisions.mlsamples.telco_retention.data.CustomerRecord;
import decisions.mlsamples.telco_retention.data.Location;
import decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Operation$0020cost.fastpath.AbstractDeciaSeqEngine;
import decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Operation$0020cost.fastpath.SeqEngineOutputImpl;

import java.util.logging.Level;
import java.util.logging.Logger;

public class SEQEngine extends AbstractDeciaSeqEngine {
  
  private static final Logger LOGGER = Logger.getLogger("com.ibm.rules.engine.aeh.Operation cost.SEQEngine");


  
  /**
   * Builds a new engine.
   */
  public SEQEngine(RuleEngineDefinition def, EngineService[] services) {
    super(def, services);
  }
  
  
  /**
   * Evaluates a condition without throwing. The tuple carries the boolean, which is false if the
   * supplier threw, and the caught exception or null. Soft exceptions are logged before the tuple
   * is returned.
   */
  public AEHTuple aehEval(BoolSupplier supplier) throws Exception {
    boolean result = false;
    Exception ex = null;
    try {
      result = supplier.get();
    } catch (Exception ex1) {
      if (aeh.hasSoftException(ex1)) {
        exceptionLogger(ex1);
      }
      ex = ex1;
    }
    return new AEHTuple(result, ex);
  }
  private void exceptionLogger(Exception ex) {
    try {
      // Reports the handled exception to the engine before logging. The surrounding catch discards
      // any failure from reporting or logging, so condition evaluation carries on.
      exceptionAutomaticallyHandledInCondition(this, ex);
      // Both branches log at FINE, so the generic text appears only when that level is enabled.
      // The location message is used only when a location exists.
      if (LOGGER.isLoggable(Level.FINE) && this.getLocation() != null) {
        LOGGER.log(Level.FINE,"AEH_LOG: " +  ex.toString() + ": " + this.getLocation().getMessage());
      } else {
        LOGGER.log(Level.FINE,"AEH_LOG: " +  ex.toString() + ": " + "EXCEPTION HANDLING");
      }
    } catch (Exception e) {}
  }  

  /* Urban row of the location table. */
  public void multi_6_0__0(CustomerRecord object) {
    try {
      boolean urban_GUARD_RULE = false;
      try {
        // A customer whose location is null makes this call throw. Any exception leaves the guard
        // false, and only those that aeh classes as soft are logged.
        urban_GUARD_RULE = engineData.customer.getLocation().equals(Location.urban);
      } catch (Exception ex) {
        if (aeh.hasSoftException(ex)) {
          urban_GUARD_RULE = false;
          exceptionLogger(ex);
        }
      }
      if (urban_GUARD_RULE) {
        multiFired = true;
        RuleInstanceImpl rule = null;
        // All three rows share rulesArray[0]. multiFired is already set before this lookup, so it
        // stays true even when the instance is null and the action is skipped.
        rule = getRuleInstance(SEQEngineDefinition.rulesArray[0], object);
        currentRule = rule;
        if (rule != null) {
          // Action index 0 selects this row's action from the shared rule; the suburban and
          // country rows use indexes 1 and 2.
          rule.setRuleAction((FastRuleAction) SEQEngineDefinition.rulesArray[0].getRuleActions().get(0));
          AbstractEngineData ruleEngineData = engineData;
          ruleExecutionStarted(this, rule);
          try {
            // Counted before the action runs, so a row whose action throws still adds to the fired
            // count reported in the output.
            ruleCounter++;
            try{
              ruleEngineData.pushExecutionObject(rule);
              {
                // Statement indexes run from 0 to 5 across the table, two per row: the cost
                // assignment, then the data update.
                notifyBeforeStatementExecution(0);
                
                // Urban cost. A later row that also matches overwrites it, because the rows run
                // urban, suburban, country.
                engineData.operationCost = 0.1;
                notifyAfterStatementExecution(0);
              }
              {
                notifyBeforeStatementExecution(1);
                
                this.updateData();
                this.updateGenerators();
                notifyAfterStatementExecution(1);
              }
            }finally{
              ruleEngineData.popExecutionObject();
            }
          } catch(Exception ex) {
            // Action failures go to the inherited handler rather than propagating directly;
            // ruleExecutionEnded still runs in the finally.
            handleExceptionRaisedInAction(ex, this.getLocation());
          } finally {
            ruleExecutionEnded(this, rule);
          }
        }
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }
  
  /* Call all the rules. */
  public void callRules() {
    /* rule table for location */
    this.rule_location$0020table();
  }

  /**
   * Projects a condition to false when it throws a soft exception, logging it; any other exception
   * is rethrown.
   */
  public boolean aehProjF(BoolSupplier supplier) throws Exception {
    try {
      return supplier.get();
    } catch (Exception e) {
      if (aeh.hasSoftException(e)) {
        exceptionLogger(e);
        return false;
      }
      throw e;
    }
  }

  /* Suburban row of the location table, after the urban row. */
  public void multi_6_0__1(CustomerRecord object) {
    try {
      // Runs the urban row first, so this row is evaluated second; the country row calls this
      // method in turn.
      multi_6_0__0(object);
      boolean suburban_GUARD_RULE = false;
      try {
        suburban_GUARD_RULE = engineData.customer.getLocation().equals(Location.suburban);
      } catch (Exception ex) {
        if (aeh.hasSoftException(ex)) {
          suburban_GUARD_RULE = false;
          exceptionLogger(ex);
        }
      }
      if (suburban_GUARD_RULE) {
        multiFired = true;
        RuleInstanceImpl rule = null;
        rule = getRuleInstance(SEQEngineDefinition.rulesArray[0], object);
        currentRule = rule;
        if (rule != null) {
          rule.setRuleAction((FastRuleAction) SEQEngineDefinition.rulesArray[0].getRuleActions().get(1));
          AbstractEngineData ruleEngineData = engineData;
          ruleExecutionStarted(this, rule);
          try {
            ruleCounter++;
            try{
              ruleEngineData.pushExecutionObject(rule);
              {
                notifyBeforeStatementExecution(2);
                
                engineData.operationCost = 0.15;
                notifyAfterStatementExecution(2);
              }
              {
                notifyBeforeStatementExecution(3);
                
                this.updateData();
                this.updateGenerators();
                notifyAfterStatementExecution(3);
              }
            }finally{
              ruleEngineData.popExecutionObject();
            }
          } catch(Exception ex) {
            handleExceptionRaisedInAction(ex, this.getLocation());
          } finally {
            ruleExecutionEnded(this, rule);
          }
        }
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }
  /* Country row of the location table, after the other rows. */
  public void multi_6_0__2(CustomerRecord object) {
    try {
      // This row runs last, so when it matches, its 0.3 is the final value left in operationCost.
      multi_6_0__1(object);
      boolean country_GUARD_RULE = false;
      try {
        country_GUARD_RULE = engineData.customer.getLocation().equals(Location.country);
      } catch (Exception ex) {
        if (aeh.hasSoftException(ex)) {
          country_GUARD_RULE = false;
          exceptionLogger(ex);
        }
      }
      if (country_GUARD_RULE) {
        multiFired = true;
        RuleInstanceImpl rule = null;
        rule = getRuleInstance(SEQEngineDefinition.rulesArray[0], object);
        currentRule = rule;
        if (rule != null) {
          rule.setRuleAction((FastRuleAction) SEQEngineDefinition.rulesArray[0].getRuleActions().get(2));
          AbstractEngineData ruleEngineData = engineData;
          ruleExecutionStarted(this, rule);
          try {
            ruleCounter++;
            try{
              ruleEngineData.pushExecutionObject(rule);
              {
                notifyBeforeStatementExecution(4);
                
                engineData.operationCost = 0.3;
                notifyAfterStatementExecution(4);
              }
              {
                notifyBeforeStatementExecution(5);
                
                this.updateData();
                this.updateGenerators();
                notifyAfterStatementExecution(5);
              }
            }finally{
              ruleEngineData.popExecutionObject();
            }
          } catch(Exception ex) {
            handleExceptionRaisedInAction(ex, this.getLocation());
          } finally {
            ruleExecutionEnded(this, rule);
          }
        }
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }
  /**
   * Reset to false at the start of each table pass and set to true by any row whose guard matches.
   */
  protected boolean multiFired;
  public final void rule_location$0020table() {
    try {
      try {
        boolean found = false;
        CustomerRecord input = null;
        try {
          input = engineData.customer;
          found = true;
        } catch (Exception e) {
          if (aeh.hasSoftException(e)) {
            found = false;
            exceptionLogger(e);
          }
        }
        // A null customer, or a read that throws, ends the pass with no row run. operationCost
        // then keeps its prior value, which is null after NodeInstanceImpl's initialAction.
        if (!found || input == null) {
          return;
        }
        multiFired = false;
        multi_6_0__2(input);
      } catch (EngineException e) {
        throw e;
      } catch (Exception e) {
        this.handleExceptionRaisedInCondition(e, this.getLocation());
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }
  

  public RuleEngineOutput execute(RuleEngineInput ruleEngineInput) {
    priorExecute(ruleEngineInput);
    StandardWorkingMemory wm = (StandardWorkingMemory) ((EngineWithWorkingMemoryInput) ruleEngineInput).getWorkingMemory();
    setWorkingMemory(wm);
    _controller = ruleEngineInput.getExecutionController();
    // Each non-null tuple from the iterator triggers one callRules pass, and null ends the loop.
    WorkingMemoryIterator wmIter = new wmIterImpl_0(((EngineInput) ruleEngineInput).getData(), wm, 0);
    AbstractEngineData data = engineData;
    RunningEngine previousEngine = null;
    try {
      // The previous engine is saved and restored in the finally, so a nested run leaves
      // data.engine as it found it.
      previousEngine = data.engine;
      data.engine = this;
      Object[] facts = wmIter.next(this);
      // The inherited stop flag is checked before each pass, so setting it ends the loop after the
      // current pass.
      while (!stop && facts != null) {
        callRules();
        facts = wmIter.next(this);
      }
    } finally {
      data.engine = previousEngine;
      // The run context's engine depth is decremented only when a non-negative depth was recorded
      // before execution.
      if (beforeEngineDepth > -1) {
        ((RunContextImpl) data.getRunContext()).decrementEngineDepth();
      }
      executionEnded(this, ruleEngineInput);
    }
    // Built only after the finally, so a thrown exception yields no output and skips decLevel and
    // afterExecute.
    SeqEngineOutputImpl result = new SeqEngineOutputImpl(engineData);
    result.setFiredRuleCount(ruleCounter);
    wm.decLevel();
    result.setWorkingMemory(wm);
    afterExecute(ruleEngineInput);
    return result;
    
  }

  @Override
  public EngineServiceHandler createServiceHandler(EngineServicesImpl engineServicesImpl) {
    try {
      // Services are wired into this engine before the handler is created. An
      // EngineServiceRuntimeException passes through unchanged, and any other exception is wrapped
      // with a message.
      EngineServiceHandlerImpl.initServicesInEngine(engineServicesImpl, this);
      return new EngineServiceHandlerImpl(engineServicesImpl);
    } catch (EngineServiceRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new EngineServiceRuntimeException("Impossible to create engine services: ", e);
    }
  }

  /* Rethrows any throwable, checked or not, without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast lets T be inferred as RuntimeException at call sites. Callers write throw
    // rethrow(x) so the compiler sees the path end, since this method never returns normally.
    throw (T) thrown;
  }
}
