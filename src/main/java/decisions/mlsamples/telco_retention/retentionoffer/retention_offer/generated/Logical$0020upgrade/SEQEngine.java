/*
 * Runs one decision table that sets engineData.logicalUpgrade from a subscription's rate plan and
 * usage. execute pulls tuples from the working memory and calls callRules once per tuple. Each
 * pass reads engineData.subscription and, if present, checks the rows in the order basic,
 * essentials, gold, premium, because each row method first calls the one before it. When a row's
 * plan matches, its usage test fires one action of the single rule in
 * SEQEngineDefinition.rulesArray, which writes the upgrade value and counts the firing. Condition
 * exceptions marked soft are reported and treated as false.
 */
package decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Logical$0020upgrade;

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

import decisions.mlsamples.telco_retention.data.RatePlan;
import decisions.mlsamples.telco_retention.data.Subscription;
import decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Logical$0020upgrade.fastpath.AbstractDeciaSeqEngine;
import decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Logical$0020upgrade.fastpath.SeqEngineOutputImpl;

import java.util.logging.Level;
import java.util.logging.Logger;

public class SEQEngine extends AbstractDeciaSeqEngine {

	private static final Logger LOGGER = Logger.getLogger("com.ibm.rules.engine.aeh.Logical upgrade.SEQEngine");

	/**
	 * Set false at the start of each table pass that has a subscription, and set true once any
	 * rate-plan row matches.
	 */
	protected boolean     multi_7_0_;
	/**
	 * One flag per row: 8_1 basic, 9_2 essentials, 10_3 gold, 11_4 premium. Each is cleared when
	 * its row's rate plan matches and set when that row's usage test then passes.
	 */
	protected boolean     multi_8_1_;
	protected boolean     multi_9_2_;
	protected boolean     multi_10_3_;
	protected boolean     multi_11_4_;
	
	
	public SEQEngine(final RuleEngineDefinition ruleEngineDefinition, final EngineService[] services) {
		super(ruleEngineDefinition, services);
	}


/**
 * Entry point for one table pass. Reading engineData.subscription is guarded, so a soft failure
 * counts as no subscription, and a null subscription skips every row. EngineException passes
 * through unchanged, other exceptions go to the condition handler, and any remaining Throwable is
 * rethrown unchecked.
 */
public final void rule_upgrade$0020table() 
{
	try {
		try {
			Subscription subscription = null;
			boolean found = false;
			try {
				subscription = engineData.subscription;
				found = true;
			} catch (Exception e) {
				if (aeh.hasSoftException(e)) {
					found = false;
					reportExcepInCondition(e);
				}
			}
			if (found && subscription != null) {
				multi_7_0_ = false;
				// Calling the premium row runs the whole chain starting with basic, because each
				// row method first calls the row before it.
				multi_7_0__3(subscription);
			}
		} catch (EngineException e) {
			throw e;
		} catch (Exception e) {
			handleExceptionRaisedInCondition(e, getLocation());
		}
	} catch (Throwable undeclared$) {
		throw rethrow$(undeclared$);
	}
}

	// rate plan premium, evaluated after the basic, essentials and gold rows
	public void multi_7_0__3(Subscription subscription) {
		// Runs the earlier rows before this one so the table keeps its row order.
		multi_7_0__2(subscription);
		boolean ratePlanMatches = false;
		try {
			// A null subscription or rate plan throws here. Any such failure leaves the row
			// unmatched, and soft ones are also reported.
			ratePlanMatches = engineData.subscription.getRatePlan().equals(RatePlan.premium);
		} catch (Exception e) {
			if (aeh.hasSoftException(e)) {
				ratePlanMatches = false;
				reportExcepInCondition(e);
			}	
		}
		if (ratePlanMatches) {
			multi_7_0_ = true;
			multi_11_4_ = false;
			
			multi_11_4__0(subscription);
		}
	}

		/**
		 * Premium row action: any usage above 0 fires action 3, which sets logicalUpgrade to an
		 * empty string. Usage of 0 or below leaves the value unchanged.
		 */
		public void multi_11_4__0(Subscription subscription) {
		try {
			boolean usageMatches = false;
			try { 
				usageMatches = engineData.subscription.getUsage() > 0;
			}
			catch (Exception e) {
				if (aeh.hasSoftException(e)) { // only soft exceptions are caught !
					usageMatches = false;
					reportExcepInCondition(e);
				} 
			}
			if (usageMatches) {
				multi_11_4_ = true;
				// getRuleInstance may return null. In that case the row flag stays set, but no
				// action runs and the counter is not incremented.
				RuleInstanceImpl ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[0], subscription);
				currentRule = ruleInstance;	
				// If we have a rule instance
				if (ruleInstance != null) {
					// The index picks this row out of the four actions built in
					// SEQEngineDefinition: 0 basic, 1 essentials, 2 gold, 3 premium.
					ruleInstance.setRuleAction((FastRuleAction)SEQEngineDefinition.rulesArray[0].getRuleActions().get(3));
					AbstractEngineData ruleEngineData = 	this.engineData;	
					// Call listeners
					ruleExecutionStarted(this, ruleInstance);
					try {
						// The counter is incremented before the statements run, so a firing whose
						// action throws is still included in the fired-rule count of the output.
						ruleCounter += 1;
						try {
							ruleEngineData.pushExecutionObject(ruleInstance);
							// Each before-notification has a matching after-notification with the
							// same statement number, which listeners use to pair them.
							notifyBeforeStatementExecution(8);
							this.engineData.logicalUpgrade =  "";
							notifyAfterStatementExecution(8);
							notifyBeforeStatementExecution(9);
							// updateData and updateGenerators run as a separate statement after
							// the assignment, so they see the new logicalUpgrade value.
							updateData();
							updateGenerators();
							notifyAfterStatementExecution(9);
					    }
					    finally {
					      // Popping in finally keeps the execution-object stack balanced even when
					      // a statement throws.
					      ruleEngineData.popExecutionObject();
					    }
					}
					catch (Exception e) {
					    handleExceptionRaisedInAction(e, getLocation());
				    }
					finally {
					    // Listeners get the end event whether or not the action failed.
					    ruleExecutionEnded(this, ruleInstance);
				    }			
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
    }
		
	// rate plan gold
	public void multi_7_0__2(Subscription subscription) {
		multi_7_0__1(subscription);
		boolean ratePlanMatches = false;
		try {
			ratePlanMatches = engineData.subscription.getRatePlan().equals(RatePlan.gold);
		} catch (Exception e) {
			if (aeh.hasSoftException(e)) {
				ratePlanMatches = false;
				reportExcepInCondition(e);
			}	
		}
		if (ratePlanMatches) {
			multi_7_0_ = true;
			multi_10_3_ = false;
			
			multi_10_3__0(subscription);
		}
	}

		/**
		 * Gold row: usage strictly above 160 sets logicalUpgrade to PREMIUM through action 2. For
		 * example, usage 200 fires this row and usage 160 does not.
		 */
		public void multi_10_3__0(Subscription subscription) {
		try {
			boolean usageMatches = false;
			try { 
				usageMatches = engineData.subscription.getUsage() > 160;
			}
			catch (Exception e) {
				if (aeh.hasSoftException(e)) { // only soft exceptions are caught !
					usageMatches = false;
					reportExcepInCondition(e);
				} 
			}
			if (usageMatches) {
				multi_10_3_ = true;
				RuleInstanceImpl ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[0], subscription);
				currentRule = ruleInstance;	
				// If we have a rule instance
				if (ruleInstance != null) {
					ruleInstance.setRuleAction((FastRuleAction)SEQEngineDefinition.rulesArray[0].getRuleActions().get(2));
					AbstractEngineData ruleEngineData = 	this.engineData;	
					// Call listeners
					ruleExecutionStarted(this, ruleInstance);
					try {
						ruleCounter += 1;
						try {
							ruleEngineData.pushExecutionObject(ruleInstance);
							notifyBeforeStatementExecution(12);
							this.engineData.logicalUpgrade =  "PREMIUM";
							notifyAfterStatementExecution(12);
							notifyBeforeStatementExecution(13);
							updateData();
							updateGenerators();
							notifyAfterStatementExecution(13);
					    }
					    finally {
					      ruleEngineData.popExecutionObject();
					    }
					}
					catch (Exception e) {
					    handleExceptionRaisedInAction(e, getLocation());
				    }
					finally {
					    ruleExecutionEnded(this, ruleInstance);
				    }			
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
    }
		
	// rate plan essentials
	public void multi_7_0__1(Subscription subscription) {
		multi_7_0__0(subscription);
		boolean ratePlanMatches = false;
		try {
			ratePlanMatches = engineData.subscription.getRatePlan().equals(RatePlan.essentials);
		} catch (Exception e) {
			if (aeh.hasSoftException(e)) {
				ratePlanMatches = false;
				reportExcepInCondition(e);
			}	
		}
		if (ratePlanMatches) {
			multi_7_0_ = true;
			multi_9_2_ = false;
			
			multi_9_2__0(subscription);
		}
	}

		/**
		 * Essentials row: usage above 120 sets GOLD through action 1, so usage 121 fires and 120
		 * does not.
		 */
		public void multi_9_2__0(Subscription subscription) {
		try {
			boolean usageMatches = false;
			try { 
				usageMatches = engineData.subscription.getUsage() > 120;
			}
			catch (Exception e) {
				if (aeh.hasSoftException(e)) { // only soft exceptions are caught !
					usageMatches = false;
					reportExcepInCondition(e);
				} 
			}
			if (usageMatches) {
				multi_9_2_ = true;
				RuleInstanceImpl ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[0], subscription);
		        currentRule = ruleInstance;	
				// If we have a rule instance
				if (ruleInstance != null) {
					ruleInstance.setRuleAction((FastRuleAction)SEQEngineDefinition.rulesArray[0].getRuleActions().get(1));
					AbstractEngineData ruleEngineData = 	this.engineData;  
					// Call listeners
					ruleExecutionStarted(this, ruleInstance);
					try {
						ruleCounter += 1;
						try {
							ruleEngineData.pushExecutionObject(ruleInstance);
							notifyBeforeStatementExecution(6);
							this.engineData.logicalUpgrade =  "GOLD";
							notifyAfterStatementExecution(6);
							notifyBeforeStatementExecution(7);
							updateData();
							updateGenerators();
							notifyAfterStatementExecution(7);
					    }
					    finally {
					      ruleEngineData.popExecutionObject();
					    }
					}
					catch (Exception e) {
					    handleExceptionRaisedInAction(e, getLocation());
				    }
					finally {
					    ruleExecutionEnded(this, ruleInstance);
				    }			
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
    }
		
	// rate plan basic, the first row of the table
	public void multi_7_0__0(Subscription subscription) {
		// This is the first row evaluated, so there is no earlier row to call.
		boolean ratePlanMatches = false;
		try {
			ratePlanMatches = engineData.subscription.getRatePlan().equals(RatePlan.basic);
		} catch (Exception e) {
			if (aeh.hasSoftException(e)) {
				ratePlanMatches = false;
				reportExcepInCondition(e);
			}	
		}
		if (ratePlanMatches) {
			multi_7_0_ = true;
			multi_8_1_ = false;
			
			multi_8_1__0(subscription);
		}
	}

		/**
		 * Basic row: usage above 20 sets ESSENTIALS through action 0, so usage 21 fires and 20
		 * does not.
		 */
		public void multi_8_1__0(Subscription subscription) {
		try {
			boolean usageMatches = false;
			try { 
				usageMatches = engineData.subscription.getUsage() > 20;
			}
			catch (Exception e) {
				if (aeh.hasSoftException(e)) { // only soft exceptions are caught !
					usageMatches = false;
					reportExcepInCondition(e);
				} 
			}
			if (usageMatches) {
				multi_8_1_ = true;
				RuleInstanceImpl ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[0], subscription);
		        currentRule = ruleInstance;	
				// If we have a rule instance
				if (ruleInstance != null) {
					ruleInstance.setRuleAction((FastRuleAction)SEQEngineDefinition.rulesArray[0].getRuleActions().get(0));
					AbstractEngineData ruleEngineData = 	this.engineData;  
					// Call listeners
					ruleExecutionStarted(this, ruleInstance);
					try {
						ruleCounter += 1;
						try {
							ruleEngineData.pushExecutionObject(ruleInstance);
							notifyBeforeStatementExecution(10);
							this.engineData.logicalUpgrade =  "ESSENTIALS";
							notifyAfterStatementExecution(10);
							notifyBeforeStatementExecution(11);
							updateData();
							updateGenerators();
							notifyAfterStatementExecution(11);
					    }
					    finally {
					      ruleEngineData.popExecutionObject();
					    }
					}
					catch (Exception e) {
					    handleExceptionRaisedInAction(e, getLocation());
				    }
					finally {
					    ruleExecutionEnded(this, ruleInstance);
				    }			
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
    }

	/**
	 * execute calls this once per working-memory tuple. The tuple itself is not passed in; the
	 * rows read engineData.subscription instead.
	 */
	public void callRules() {  
		rule_upgrade$0020table();
	}
	
	
	/**
	 * Evaluates a condition and treats a soft exception as false, reporting it. Any other exception
	 * is rethrown.
	 */
	public boolean aehProjF (BoolSupplier judge) throws Exception {
        boolean result = false;
        try {
            result = judge.get();
        } catch (Exception e) {                                        
            if (aeh.hasSoftException(e)) {
            	reportExcepInCondition(e);
            } else {
            	throw e;
            }
            // Reached only for soft exceptions, since all others were rethrown above.
            result = false;
        }
        return result;
    }
	
	/**
	 * Like aehProjF, but it never rethrows. The exception, soft or not, comes back in the tuple
	 * with result false, and only soft ones are reported.
	 */
	public AEHTuple aehEval (BoolSupplier judge) throws Exception {
		boolean result = false;
        Exception returnedException = null;       
        try {
            result = judge.get(); 
        } catch (Exception e) {                                        
            if (aeh.hasSoftException(e)) {
            	reportExcepInCondition(e);
            }
           returnedException = e;
        }
        return new AEHTuple (result, returnedException);
	}
	
	 /**
	  * Notifies listeners that a condition exception was absorbed, then logs at FINE. The message
	  * includes the current location when FINE is enabled and a location exists, and a generic
	  * text otherwise. Any failure while reporting is swallowed, so reporting cannot stop the run.
	  */
	 private void reportExcepInCondition(Exception e) {
	        try {
	            exceptionAutomaticallyHandledInCondition(this, e);
	            if (LOGGER.isLoggable(Level.FINE) && getLocation() != null) {
	                LOGGER.log(Level.FINE, "AEH_LOG: " + e.toString() + ": " + getLocation().getMessage());
	            } else {
	                LOGGER.log(Level.FINE, "AEH_LOG: " + e.toString() + ": " + "EXCEPTION HANDLING");
	            }
	        } catch (Exception ee) {
	            // An exception was thrown during logging, ignore it and let the inference finish
	        }
	    }

	/**
	 * Initialises the services against this engine before wrapping them.
	 * EngineServiceRuntimeException passes through, and any other exception is wrapped in one.
	 */
	public EngineServiceHandler createServiceHandler(EngineServicesImpl services) {
		try {
			EngineServiceHandlerImpl.initServicesInEngine(services, this);
			return new EngineServiceHandlerImpl(services);
		} catch (EngineServiceRuntimeException e) {
			throw e;
		} catch (Exception e2) {
			throw new EngineServiceRuntimeException("Impossible to create engine services: ", e2);
		}
	}


	/**
	 * Runs the table over the input's working memory and returns an output holding the engine
	 * data, the fired-rule count and the working memory. The input must be an
	 * EngineWithWorkingMemoryInput whose memory is a StandardWorkingMemory, or the casts throw
	 * ClassCastException.
	 */
	public RuleEngineOutput execute(final RuleEngineInput execInput) {
		this.priorExecute(execInput);
		final StandardWorkingMemory wm = (StandardWorkingMemory) ((EngineWithWorkingMemoryInput) execInput).getWorkingMemory();
		this.setWorkingMemory(wm);
		this._controller = execInput.getExecutionController();
		final WorkingMemoryIterator iter = new wmIterImpl_0(execInput.getData(), wm, 0);
		
		AbstractEngineData ctnThisData = this.engineData;
		RunningEngine savedEngine = null;
		try {
			// The previous engine is saved here and restored in finally, so a nested run leaves
			// engineData pointing at its caller's engine.
			savedEngine = ctnThisData.engine;
			ctnThisData.engine = this;
			Object[] cs = iter.next(this);
			// The loop stops when the iterator returns null or when the stop flag is set; the flag
			// is checked before each table pass.
			while (!this.stop && cs != null) {
				this.callRules();
				cs = iter.next(this);
			}
		} finally {
			ctnThisData.engine = savedEngine;
			if (this.beforeEngineDepth > -1) {
				((RunContextImpl) ctnThisData.getRunContext()).decrementEngineDepth();
			}
			this.executionEnded(this, execInput);
		}
		final SeqEngineOutputImpl output = new SeqEngineOutputImpl(this.engineData);
		output.setFiredRuleCount(this.ruleCounter);
		wm.decLevel();
		output.setWorkingMemory(wm);
		this.afterExecute(execInput);
		return output;
	}

	// rethrows any throwable, checked or not, without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// The cast is erased, so the original throwable is thrown unchanged while callers see an
		// unchecked type. The RuntimeException return type lets callers write throw rethrow$(e),
		// so the compiler knows control ends there.
		throw (T) thrown;
	}
	}
