package decisions.ml2201.retention_with_ml.churn.churn.generated.Churn$0020decision;

import com.ibm.decision.run.impl.RunContextImpl;
import com.ibm.rules.engine.fastpath.runtime.FastRuleAction;
import com.ibm.rules.engine.fastpath.runtime.RuleInstanceImpl;
import com.ibm.rules.engine.fastpath.runtime.WorkingMemoryIterator;
import com.ibm.rules.engine.ruledef.runtime.Rule;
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
import com.ibm.rules.generated.decisions.ml2201.retention_with_ml.churn.churn.BoolSupplier;
import com.ibm.rules.generated.decisions.ml2201.retention_with_ml.churn.churn.EngineServiceHandlerImpl;
import com.ibm.rules.generated.decisions.ml2201.retention_with_ml.churn.churn.aeh;

import decisions.ml2201.retention_with_ml.churn.churn.generated.Churn$0020decision.fastpath.AbstractDeciaSeqEngine;
import decisions.ml2201.retention_with_ml.churn.churn.generated.Churn$0020decision.fastpath.SeqEngineOutputImpl;
import decisions.mlsamples.telco_retention.data.CustomerRecord;
import decisions.mlsamples.telco_retention.data.Location;

import java.util.function.DoubleSupplier;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Sequential engine of the churn decision. It runs, in this order:
 * <p>
 * "churn table", whose nine rows cover every customer by location and monthly usage; each row sets
 * churnDecision, the probability that the customer leaves:
 * <pre>
 *  row  location   usage             churnDecision
 *  1    urban      below 50          0.7
 *  2    urban      50 to below 150   0.5
 *  3    urban      150 or more       0.3
 *  4    suburban   below 50          0.6
 *  5    suburban   50 to below 150   0.4
 *  6    suburban   150 or more       0.2
 *  7    country    below 50          0.9
 *  8    country    50 to below 150   0.6
 *  9    country    150 or more       0.3
 * </pre>
 * "adjust churn probability": a customer with children is less likely to leave, so churnDecision
 * is multiplied by 0.8.
 * <p>
 * "adjust with revenue": a customer whose estimated income is 100000 or more is less likely to
 * leave, so churnDecision is multiplied by 0.5.
 * <p>
 * For example an urban customer with a usage of 60, children and an income of 120000 gets
 * 0.5 * 0.8 * 0.5 = 0.2. Both adjustments scale by a factor between 0 and 1, so the result stays
 * between 0 and 1. Where no row applies (no customer, subscription or location), neither adjustment
 * fires and the node's default stands.
 */
public class SEQEngine extends AbstractDeciaSeqEngine {

  private static final Logger LOGGER = Logger.getLogger("com.ibm.rules.engine.aeh.Churn decision.SEQEngine");

  public SEQEngine(RuleEngineDefinition definition, EngineService[] services) {
    super(definition, services);
  }

  /**
   * EngineServiceRuntimeException passes through unchanged and anything else is wrapped in one, so
   * callers see a single exception type.
   */
  @Override
  public EngineServiceHandler createServiceHandler(EngineServicesImpl engineServicesImpl) {
    try {
      EngineServiceHandlerImpl.initServicesInEngine(engineServicesImpl, this);
      return new EngineServiceHandlerImpl(engineServicesImpl);
    } catch (EngineServiceRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new EngineServiceRuntimeException("Impossible to create engine services: ", e);
    }
  }

  /**
   * Every exception is swallowed here, so logging can never change a condition's outcome.
   */
  private void exceptionLogger(Exception ex) {
    try {
      exceptionAutomaticallyHandledInCondition(this, ex);
      if (LOGGER.isLoggable(Level.FINE) && this.getLocation() != null) {
        LOGGER.log(Level.FINE, "AEH_LOG: " + ex.toString() + ": " + this.getLocation().getMessage());
      } else {
        LOGGER.log(Level.FINE, "AEH_LOG: " + ex.toString() + ": " + "EXCEPTION HANDLING");
      }
    } catch (Exception e) {}
  }

  /**
   * Evaluates a condition, treating one that throws a soft exception, such as a missing
   * subscription or location, as false and logging it; any other exception is rethrown.
   */
  public boolean aehProjF(BoolSupplier condition) throws Exception {
    try {
      return condition.get();
    } catch (Exception e) {
      if (aeh.hasSoftException(e)) {
        exceptionLogger(e);
        return false;
      }
      throw e;
    }
  }

  /* Guard of a row of the churn table: the customer's location and a usage from low up to below high. */
  private boolean rowMatches(Location location, double low, double high) throws Exception {
    // A missing customer, location or subscription throws NullPointerException, which aehProjF
    // turns into false. Usage ranges include low and exclude high, so a usage of 50 falls in the
    // middle row and 150 in the top row.
    return aehProjF(() -> engineData.customer.getLocation().equals(location)
        && engineData.subscription.getUsage() >= low && engineData.subscription.getUsage() < high);
  }

  /* Fires a rule with one of its actions, which sets churnDecision to the value it computes. */
  private void fire(int ruleIndex, int actionIndex, int statement, Object argument, DoubleSupplier churnDecision) {
    // A null rule instance fires nothing. currentRule is still set to it.
    RuleInstanceImpl rule = getRuleInstance(SEQEngineDefinition.rulesArray[ruleIndex], argument);
    currentRule = rule;
    if (rule != null) {
      rule.setRuleAction((FastRuleAction) ((Rule) SEQEngineDefinition.rulesArray[ruleIndex]).getRuleActions().get(actionIndex));
      AbstractEngineData ruleEngineData = engineData;
      ruleExecutionStarted(this, rule);
      try {
        // ruleCounter becomes the fired rule count of the output.
        ruleCounter++;
        try {
          ruleEngineData.pushExecutionObject(rule);
          notifyBeforeStatementExecution(statement);
          // The value is computed inside the try, so an exception from the supplier goes to
          // handleExceptionRaisedInAction.
          engineData.churnDecision = churnDecision.getAsDouble();
          notifyAfterStatementExecution(statement);
          this.updateData();
          this.updateGenerators();
        } finally {
          // The execution object is popped in finally, so the stack stays balanced when the action
          // throws.
          ruleEngineData.popExecutionObject();
        }
      } catch (Exception ex) {
        handleExceptionRaisedInAction(ex, this.getLocation());
      } finally {
        ruleExecutionEnded(this, rule);
      }
    }
  }

  /* Row 1: urban, usage below 50. */
  public void multi_1_0__0(CustomerRecord object) throws Exception {
    if (rowMatches(Location.urban, Double.NEGATIVE_INFINITY, 50)) {
      // The arguments are rule 0, the table; the action index, which equals the row minus one; and
      // the statement number for the notifications.
      fire(0, 0, 0, object, () -> 0.7);
    }
  }

  /* Row 2: urban, usage from 50 to below 150; each row first runs the rows above it. */
  public void multi_1_0__1(CustomerRecord object) throws Exception {
    // Because each row first calls the row above it, multi_1_0__8 evaluates rows 1 to 9 in order.
    // Locations differ and ranges do not overlap, so at most one row fires.
    multi_1_0__0(object);
    if (rowMatches(Location.urban, 50, 150)) {
      fire(0, 1, 1, object, () -> 0.5);
    }
  }

  /* Row 3: urban, usage of 150 or more. */
  public void multi_1_0__2(CustomerRecord object) throws Exception {
    multi_1_0__1(object);
    if (rowMatches(Location.urban, 150, Double.POSITIVE_INFINITY)) {
      fire(0, 2, 2, object, () -> 0.3);
    }
  }

  /* Row 4: suburban, usage below 50. */
  public void multi_1_0__3(CustomerRecord object) throws Exception {
    multi_1_0__2(object);
    if (rowMatches(Location.suburban, Double.NEGATIVE_INFINITY, 50)) {
      fire(0, 3, 3, object, () -> 0.6);
    }
  }

  /* Row 5: suburban, usage from 50 to below 150. */
  public void multi_1_0__4(CustomerRecord object) throws Exception {
    multi_1_0__3(object);
    if (rowMatches(Location.suburban, 50, 150)) {
      fire(0, 4, 4, object, () -> 0.4);
    }
  }

  /* Row 6: suburban, usage of 150 or more. */
  public void multi_1_0__5(CustomerRecord object) throws Exception {
    multi_1_0__4(object);
    if (rowMatches(Location.suburban, 150, Double.POSITIVE_INFINITY)) {
      fire(0, 5, 5, object, () -> 0.2);
    }
  }

  /* Row 7: country, usage below 50. */
  public void multi_1_0__6(CustomerRecord object) throws Exception {
    multi_1_0__5(object);
    if (rowMatches(Location.country, Double.NEGATIVE_INFINITY, 50)) {
      fire(0, 6, 6, object, () -> 0.9);
    }
  }

  /* Row 8: country, usage from 50 to below 150. */
  public void multi_1_0__7(CustomerRecord object) throws Exception {
    multi_1_0__6(object);
    if (rowMatches(Location.country, 50, 150)) {
      fire(0, 7, 7, object, () -> 0.6);
    }
  }

  /* Row 9: country, usage of 150 or more; calling it evaluates the whole table from row 1. */
  public void multi_1_0__8(CustomerRecord object) throws Exception {
    multi_1_0__7(object);
    if (rowMatches(Location.country, 150, Double.POSITIVE_INFINITY)) {
      fire(0, 8, 8, object, () -> 0.3);
    }
  }

  public final void rule_churn$0020table() {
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
        // With no customer the table is skipped and churnDecision stays unset.
        if (!found || input == null) {
          return;
        }
        multi_1_0__8(input);
      } catch (EngineException e) {
        // EngineException leaves unchanged; any other exception goes to
        // handleExceptionRaisedInCondition.
        throw e;
      } catch (Exception e) {
        this.handleExceptionRaisedInCondition(e, this.getLocation());
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /*
   * An adjustment fires only where the table set a probability, read with a guard, and where its
   * own condition on the customer holds; it scales the probability by its factor.
   */
  private void adjust(int ruleIndex, int statement, BoolSupplier condition, double factor) {
    try {
      try {
        Double churnDecision = null;
        boolean found = false;
        try {
          churnDecision = engineData.churnDecision;
          found = true;
        } catch (Exception e) {
          if (aeh.hasSoftException(e)) {
            found = false;
            exceptionLogger(e);
          }
        }
        // The condition is evaluated only when the table set a probability. Without one, neither
        // adjustment fires.
        if (found && churnDecision != null && aehProjF(condition)) {
          // engineData.churnDecision is read when the action runs, so each adjustment scales the
          // value left by the rule before it. For example, country with usage 30 and an income of
          // 120000 gives 0.9 * 0.5 = 0.45.
          fire(ruleIndex, 0, statement, churnDecision, () -> engineData.churnDecision * factor);
        }
      } catch (EngineException e) {
        throw e;
      } catch (Exception e) {
        this.handleExceptionRaisedInCondition(e, this.getLocation());
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /* A customer with children; an unknown number of children does not count. */
  public final void rule_adjust$0020churn$0020probability() {
    // Statements 9 and 10 continue after the table's statements 0 to 8.
    adjust(1, 9, () -> engineData.customer.getChildren() > 0, 0.8);
  }

  /* A customer whose estimated income is 100000 or more. */
  public final void rule_adjust$0020with$0020revenue() {
    adjust(2, 10, () -> engineData.customer.getEstimatedIncome() >= 100000, 0.5);
  }

  /**
   * The table runs first, so the two adjustments scale the probability it set.
   */
  public void callRules() {
    // The order matters. Run before the table, the adjustments would read whatever churnDecision
    // held before the table set it.
    rule_churn$0020table();
    rule_adjust$0020churn$0020probability();
    rule_adjust$0020with$0020revenue();
  }

  @Override
  public RuleEngineOutput execute(RuleEngineInput input) {
    priorExecute(input);
    StandardWorkingMemory wm = (StandardWorkingMemory) ((EngineWithWorkingMemoryInput) input).getWorkingMemory();
    setWorkingMemory(wm);
    _controller = input.getExecutionController();
    WorkingMemoryIterator wmIter = new wmIterImpl_0(((EngineInput) input).getData(), wm, 0);
    AbstractEngineData data = engineData;
    RunningEngine previousEngine = null;
    try {
      // The previous engine is restored in finally, so an inner engine run hands the data back to
      // its caller even when a rule throws.
      previousEngine = data.engine;
      data.engine = this;
      Object[] tuple = wmIter.next(this);
      // callRules runs once for each tuple of the working memory, until stop is set or the
      // iterator returns null.
      while (!stop && tuple != null) {
        callRules();
        tuple = wmIter.next(this);
      }
    } finally {
      data.engine = previousEngine;
      if (beforeEngineDepth > -1) {
        ((RunContextImpl) data.getRunContext()).decrementEngineDepth();
      }
      executionEnded(this, input);
    }
    // The output is built only when execution returns normally.
    SeqEngineOutputImpl output = new SeqEngineOutputImpl(engineData);
    output.setFiredRuleCount(ruleCounter);
    wm.decLevel();
    output.setWorkingMemory(wm);
    afterExecute(input);
    return output;
  }

  /* Rethrows any throwable, checked or not, without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so any Throwable, checked or not, leaves undeclared. The return
    // type lets callers write "throw rethrow(x)" so the compiler sees the path end.
    throw (T) thrown;
  }
}
