/*
 * Runs the node's two rules in a fixed order over the run's engine data. execute attaches this
 * engine to the data and calls callRules once for each working-memory item. The first rule sets a
 * fallback offer. The second walks the ranked offers and replaces the current offer with each
 * candidate that is under the monthly budget and costs at least as much as the current one. Soft
 * exceptions are logged and count as a failed condition, and other exceptions go to the base class
 * handlers or are rethrown. The fired-rule count and the final data are returned in a
 * SeqEngineOutputImpl.
 */
package decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Determine$0020retention$0020offer;

import com.ibm.decision.run.impl.RunContextImpl;
import com.ibm.rules.engine.fastpath.runtime.FastRuleAction;
import com.ibm.rules.engine.fastpath.runtime.RuleInstanceImpl;
import com.ibm.rules.engine.fastpath.runtime.WorkingMemoryIterator;
import com.ibm.rules.engine.ruledef.runtime.RuleEngineDefinition;
import com.ibm.rules.engine.ruledef.runtime.RuleEngineInput;
import com.ibm.rules.engine.ruledef.runtime.RuleEngineOutput;
import com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory;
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

import decisions.mlsamples.telco_retention.data.Offer;
import decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Determine$0020retention$0020offer.fastpath.AbstractDeciaSeqEngine;
import decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Determine$0020retention$0020offer.fastpath.SeqEngineOutputImpl;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SEQEngine extends AbstractDeciaSeqEngine
{
  /**
   * The logger name includes the node name, and every entry is written at FINE.
   */
  private static final java.util.logging.Logger LOGGER = Logger.getLogger("com.ibm.rules.engine.aeh.Determine retention offer.SEQEngine");

  public SEQEngine(RuleEngineDefinition ruleEngineDefinition, EngineService[] engineServices)
  {
    super(ruleEngineDefinition, engineServices);
  }

  /**
   * Returns the supplier's result together with any exception it threw instead of propagating it.
   * A soft exception is also logged, and the boolean stays false whenever an exception occurred.
   */
  public AEHTuple aehEval(final BoolSupplier boolSupplier) throws Exception
  {
    boolean retValue = false;
    Exception caughtException = null;

    try
    {
      retValue = boolSupplier.get();
    }
    catch (java.lang.Exception e)
    {
      if (aeh.hasSoftException(e))
      {
        exceptionLogger(e);
      }
      caughtException = e;
    }
    return new AEHTuple(retValue, caughtException);
  }

  public final void rule_Default$0020offer()
  {
    try {
    try {

    RuleInstanceImpl rule = null;
    // Rule 0 binds no objects, so it is instantiated with an empty array. A null instance skips
    // the action.
    rule = getRuleInstance(SEQEngineDefinition.rulesArray[0], new Object[0]);
    currentRule = rule;
    if (rule != null)
    {
      rule.setRuleAction((FastRuleAction) SEQEngineDefinition.rulesArray[0].getRuleActions().get(0));
      AbstractEngineData abstractEngineData = engineData;
      ruleExecutionStarted(this, rule);
      try
      {
        // ruleCounter is reported through setFiredRuleCount in execute and rises each time a rule
        // instance starts its action, even if that action then throws.
        ruleCounter++;
        try
        {
          // The rule is pushed so that code inside the action sees it as the executing object, and
          // the finally block pops it even if the action throws.
          abstractEngineData.pushExecutionObject(rule);
          notifyBeforeStatementExecution(27);
          // Sets the fallback offer unconditionally, so the selection rule has a non-null current
          // offer to compare against.
          engineData.determineRetentionOffer = new Offer(0, "No offer for this customer");
          notifyAfterStatementExecution(27);
          updateData();
          updateGenerators();
        }
        finally
        {
          abstractEngineData.popExecutionObject();
        }
      }
      catch (Exception e) {handleExceptionRaisedInAction(e, getLocation());}
      finally
      {
        ruleExecutionEnded(this, rule);
      }
    }
    return;
  } catch (EngineException e) { throw e;}
  catch (Exception e) {handleExceptionRaisedInCondition(e, getLocation());} }catch (Throwable localThrowable) { throw rethrow(localThrowable); }

  }

  /**
   * Reports the exception to the engine observers and logs it, with the rule location when one is
   * known. Any exception raised while doing this is swallowed, so reporting never changes how the
   * rule proceeds.
   */
  private void exceptionLogger(final java.lang.Exception e)
  {
    try
    {
      exceptionAutomaticallyHandledInCondition(this, e);
      // include the rule location when it is known
      if ( LOGGER.isLoggable(Level.FINE) && getLocation() != null )
      {
        LOGGER.log(Level.FINE, "AEH_LOG: " + e.toString() + ": " + getLocation().getMessage());
      }
      else
      {
        LOGGER.log(Level.FINE, "AEH_LOG: " + e.toString() + ": " + "EXCEPTION HANDLING");
      }
    }
    // we don't want to disturb the normal execution flow w/ exception thrown by the LOGGER
    catch (java.lang.Exception e1)
    {
    }
  }

  public void callRules()
  {
    // The order matters: the selection rule skips every candidate while determineRetentionOffer is
    // null, so the default rule must run first.
    rule_Default$0020offer();
    rule_Select$0020best$0020offer();
  }


  public final void rule_Select$0020best$0020offer()
  {
    try {
    try {

    List<decisions.mlsamples.telco_retention.data.Offer> rankedOffers = null;
    notifyBeforeStatementExecution(28);
    rankedOffers = (List<decisions.mlsamples.telco_retention.data.Offer>) notifyVariableAssignment(engineData.rankedRetentionOffers, 28);
    notifyAfterStatementExecution(28);

    try
    {
      // A null list, or a soft exception while reading it, leaves rankedOffers null, and the rule
      // then does nothing.
      rankedOffers = engineData.rankedRetentionOffers;
    }
    catch (java.lang.Exception e)
    {
      if (aeh.hasSoftException(e))
      {
        rankedOffers = null;
        exceptionLogger(e);
      }
    }
    if (rankedOffers != null)
    {
    // Candidates are visited in list order, and determineRetentionOffer is read again on each
    // pass, so each comparison is against the offer chosen so far.
    Iterator<decisions.mlsamples.telco_retention.data.Offer> it = rankedOffers.iterator();
    while (it.hasNext())
    {

    decisions.mlsamples.telco_retention.data.Offer forEachElement = it.next();
    if (forEachElement != null && !(forEachElement instanceof Object))
    {
      continue;
    }
    // checking the possible cast exception
    decisions.mlsamples.telco_retention.data.Offer candidate = (forEachElement instanceof decisions.mlsamples.telco_retention.data.Offer) ? (decisions.mlsamples.telco_retention.data.Offer) forEachElement : null;
    // Null elements are skipped.
    if (candidate == null)
        continue;

    double candidateCost = 0d;
    double estimatedCost = 0d;
    boolean estimatedCostRead = false;

    try
    {
      estimatedCost = candidate.getEstimatedCost();
      estimatedCostRead = true;
    }
    catch (java.lang.Exception e)
    {
      if (aeh.hasSoftException(e))
      {
        estimatedCostRead = false;
        exceptionLogger(e);
      }
    }
    // An element whose cost can't be read is skipped rather than failing the whole rule.
    if (! estimatedCostRead)
        continue;
    candidateCost = estimatedCost;
    decisions.mlsamples.telco_retention.data.Offer currentOffer = null;
    boolean currentOfferRead = false;

    try
    {
      currentOffer = engineData.determineRetentionOffer;
      currentOfferRead = true;
    }
    catch (java.lang.Exception e)
    {
      if (aeh.hasSoftException(e))
      {
        currentOfferRead = false;
        exceptionLogger(e);
      }
    }
    if (! currentOfferRead)
        continue;
    // Without a current offer there is no cost to compare against, so the candidate is skipped.
    if (currentOffer == null)
    {
        continue;    }


    notifyBeforeStatementExecution(29);

    // effectively final copies for use inside the lambdas
    final decisions.mlsamples.telco_retention.data.Offer current = currentOffer;
    final double cost = candidateCost;

    // Example: budget 50, current offer cost 10, ranked costs 20, 60, 30. The offer costing 20
    // passes both tests and becomes current. The offer costing 60 fails the budget test. The offer
    // costing 30 is under 50 and at least 20, so it wins. The budget test is strict, so a cost
    // equal to the budget is rejected. A cost equal to the current one replaces it, so the later
    // offer wins a tie. && skips the second test when the first fails.
    final boolean matched = aehProjF(() -> cost < engineData.retentionMonthlyBudget)
        && aehProjF(() -> cost >= current.getEstimatedCost());
    notifyAfterStatementExecution(29);
    if (!matched)
    {
      continue;
    }

    RuleInstanceImpl rule = null;
    // The rule instance binds both the candidate and the offer it replaces.
    rule = getRuleInstance(SEQEngineDefinition.rulesArray[1], candidate, currentOffer);
    currentRule = rule;
    if (rule != null)
    {
      rule.setRuleAction((FastRuleAction) SEQEngineDefinition.rulesArray[1].getRuleActions().get(0));
      AbstractEngineData abstractEngineData = engineData;
      ruleExecutionStarted(this, rule);
      try
      {
        ruleCounter++;
        try
        {
          abstractEngineData.pushExecutionObject(rule);
          notifyBeforeStatementExecution(30);
          // Making the candidate the current offer raises the bar for the candidates after it.
          engineData.determineRetentionOffer = candidate;
          notifyAfterStatementExecution(30);
          updateData();
          updateGenerators();
        }
        finally
        {
          abstractEngineData.popExecutionObject();
        }
      }
      catch (Exception e) {handleExceptionRaisedInAction(e, getLocation());}
      finally
      {
        ruleExecutionEnded(this, rule);
      }
    }

    }
    }
  } catch (EngineException e) { throw e;}
  catch (Exception e) {handleExceptionRaisedInCondition(e, getLocation());} }catch (Throwable localThrowable) { throw rethrow(localThrowable); }

  }


  /** Returns supplier.get(); a soft exception thrown by the supplier is logged and yields false,
   *  and any other exception is rethrown. */
  public boolean aehProjF(BoolSupplier supplier) throws Exception
  {
    try
    {
      return supplier.get();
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
   * Initialises this engine's services and returns a handler for them. An
   * EngineServiceRuntimeException passes through unchanged, and any other exception is wrapped in
   * one.
   */
  public EngineServiceHandler createServiceHandler(EngineServicesImpl engineServices)
  {
    try
    {
      EngineServiceHandlerImpl.initServicesInEngine(engineServices, this);
      return new EngineServiceHandlerImpl(engineServices);
    }
    catch (EngineServiceRuntimeException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new EngineServiceRuntimeException("Impossible to create engine services: ", e);
    }
  }

  public RuleEngineOutput execute(RuleEngineInput input)
  {
    super.priorExecute(input);
    // The input must carry a StandardWorkingMemory, or these casts throw ClassCastException.
    StandardWorkingMemory workingMemory = (StandardWorkingMemory)((EngineWithWorkingMemoryInput)input).getWorkingMemory();
    setWorkingMemory(workingMemory);
    _controller = input.getExecutionController();
    WorkingMemoryIterator workingMemoryIterator = new wmIterImpl_0(input.getData(), workingMemory, 0 );

    AbstractEngineData abstractEngineData = engineData;
    RunningEngine parentEngine = null;

    try
    {
      // The engine already attached to the data is saved here and restored in finally, so a nested
      // run leaves its caller's engine in place.
      parentEngine = abstractEngineData.engine;

      abstractEngineData.engine = this;

      Object workingMemoryItem = workingMemoryIterator.next(this);
      // callRules runs once per working-memory item until the iterator returns null or stop is
      // set, so both rules repeat for every item.
      while (! stop && workingMemoryItem != null)
      {
        callRules();
        workingMemoryItem = workingMemoryIterator.next(this);
      }
    }
    finally
    {
      abstractEngineData.engine = parentEngine;
      // Undoes the engine-depth increment only when a starting depth was recorded.
      if (this.beforeEngineDepth > -1)
      {
        ((RunContextImpl)abstractEngineData.getRunContext()).decrementEngineDepth();
      }
      executionEnded(this, input);
    }

    SeqEngineOutputImpl seqEngineOutput = new SeqEngineOutputImpl(engineData);

    seqEngineOutput.setFiredRuleCount(ruleCounter);
    workingMemory.decLevel();
    seqEngineOutput.setWorkingMemory(workingMemory);
    super.afterExecute(input);

    return seqEngineOutput;
  }

  /**
   * The generic throw type lets the unchecked cast throw any Throwable, checked or not, from
   * methods that don't declare it. The RuntimeException return type lets callers write throw
   * rethrow(t), so the compiler sees that path end.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T
  {
    throw (T)throwable;
  }
}
