/*
 * Evaluates four retention-offer rules against each trigger that a working-memory iterator yields,
 * appending Offer objects to a shared aggregate in engineData and republishing
 * rankedRetentionOffers after every fired rule. execute installs this engine in engineData and
 * calls callRules once per trigger until the iterator is exhausted or stop is set. It then
 * restores the previous engine and returns engineData with the fired-rule count. Each rule method
 * fetches its instance from SEQEngineDefinition.rulesArray, brackets its action with start/end
 * notifications and a push/pop of the execution object, and sends failures to the condition or
 * action handlers. Condition errors accepted by aeh.hasSoftException make the condition false and
 * are logged through exceptionLogger.
 */
package decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Ranked$0020retention$0020offers;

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
import com.ibm.rules.runtime.MessageFormatter;

import decisions.mlsamples.telco_retention.data.Offer;
import decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Ranked$0020retention$0020offers.fastpath.AbstractDeciaSeqEngine;
import decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Ranked$0020retention$0020offers.fastpath.SeqEngineOutputImpl;

import java.util.logging.Level;
import java.util.logging.Logger;

public class SEQEngine extends
		AbstractDeciaSeqEngine {
	/**
	 * Holds the FINE-level messages written by exceptionLogger; the name keeps the spaces of the
	 * rule set name.
	 */
	private static final Logger LOGGER = Logger
			.getLogger("com.ibm.rules.engine.aeh.Ranked retention offers.SEQEngine");

	public SEQEngine(RuleEngineDefinition ruleEngineDefinition,
			EngineService[] engineServices) {
		super(ruleEngineDefinition, engineServices);
	}

	/**
	 * Adds at most one offer from rule 1: action 0 (10% of usage) when operationCost is between 0
	 * and 0.25 inclusive, otherwise action 1 (5%). Example: usage 200 with cost 0.1 gives an offer
	 * of 20.0, and cost 0.4 gives 10.0.
	 */
	public final void rule_Discount$0020for$0020low$0020cost$0020operations() {
		try {
			try {
				boolean lowCost = false;
				try {
					double operationCost = this.engineData.operationCost;
					// A negative cost fails the first conjunct and a NaN fails the second, so both
					// leave lowCost false. Example: 0.25 matches, 0.26 does not.
					lowCost = !(operationCost < 0) && operationCost <= 0.25d;
				} catch (Exception e) {
					// An exception that aeh.hasSoftException rejects is swallowed here without
					// logging, and lowCost keeps its initial false.
					if (aeh.hasSoftException(e)) {
						lowCost = false;
						exceptionLogger(e);
					}
				}
				if (lowCost) {
					final RuleInstanceImpl ruleInstance = getRuleInstance(
							SEQEngineDefinition.rulesArray[1], new Object[0]);

					currentRule = ruleInstance;
					// A null rule instance skips the action entirely, so nothing is added and
					// ruleCounter is not incremented.
					if (ruleInstance != null) {
						ruleInstance.setRuleAction((FastRuleAction) SEQEngineDefinition.rulesArray[1]
								.getRuleActions().get(0));
						final EngineData data = this.engineData;
						ruleExecutionStarted(this, ruleInstance);
						try {
							// The counter is raised before the action runs, so a rule whose action
							// throws still counts toward the fired-rule total that execute
							// reports.
							this.ruleCounter++;

							// begin execution

							data.pushExecutionObject(ruleInstance);
							// The finally pop pairs with the push just above, keeping the
							// execution-object stack balanced even when building the Offer or the
							// updates throw.
							try {
								notifyBeforeStatementExecution(14);
								// Worked value: usage 150 gives 15.0. The customer name fills {0}
								// of the message.
								this.engineData.__deciaAggregateVar.add(new Offer(
										0.1d * this.engineData.subscription.getUsage(),
										MessageFormatter.run(getEngineData().getRunContext(),
												"Offer {0} a 10% discount on his current subscription",
												new Object[] { this.engineData.customer.getName() },
												new String[] { "" })));
								notifyAfterStatementExecution(14);
								updateData();
								updateGenerators();
							} finally {
								data.popExecutionObject();
							}
							// Reassigned after every fired rule, so once callRules finishes it
							// reflects every offer added so far, not only this rule's.
							data.rankedRetentionOffers = data.__deciaAggregateVar
									.getBoxedResult();
						} catch (java.lang.Exception e) {
							// Action failures go to the action handler, while the finally still
							// reports the end of the rule's execution.
							handleExceptionRaisedInAction(e, getLocation());
						} finally {
							ruleExecutionEnded(this, ruleInstance);
						}

						return;
					}

				} else {
					// Reached whenever lowCost is false, including when a soft exception forced it
					// false.
					boolean notLowCost = false;
					try {
						double operationCost = this.engineData.operationCost;
						// This is the exact negation of the test in lowCost, so a negative cost or
						// NaN passes here and gets the 5% offer. A cost between 0 and 0.25
						// inclusive gets only the 10% offer.
						notLowCost = !(!(operationCost < 0) && operationCost <= 0.25d);
					} catch (Exception e) {
						if (aeh.hasSoftException(e)) {
							notLowCost = false;
							exceptionLogger(e);
						}
					}
					if (notLowCost) {
						final RuleInstanceImpl ruleInstance = getRuleInstance(
								SEQEngineDefinition.rulesArray[1], new Object[0]);

						currentRule = ruleInstance;
						if (ruleInstance != null) {
							ruleInstance.setRuleAction((FastRuleAction) SEQEngineDefinition.rulesArray[1]
									.getRuleActions().get(1));
							final EngineData data = this.engineData;
							ruleExecutionStarted(this, ruleInstance);
							try {
								this.ruleCounter++;

								// begin execution

								data.pushExecutionObject(ruleInstance);
								try {
									notifyBeforeStatementExecution(15);
									// Worked value: usage 200 gives 10.0.
									this.engineData.__deciaAggregateVar.add(new Offer(
											0.05d * this.engineData.subscription.getUsage(),
											MessageFormatter.run(getEngineData().getRunContext(),
													"Offer {0} a 5% discount on his current subscription",
													new Object[] { this.engineData.customer.getName() },
													new String[] { "" })));
									notifyAfterStatementExecution(15);
									updateData();
									updateGenerators();
								} finally {
									data.popExecutionObject();
								}
								data.rankedRetentionOffers = data.__deciaAggregateVar
										.getBoxedResult();
							} catch (java.lang.Exception e) {
								handleExceptionRaisedInAction(e, getLocation());
							} finally {
								ruleExecutionEnded(this, ruleInstance);
							}

							return;
						}

					}
				}
			} catch (EngineException e) {
				// EngineException is passed up unchanged rather than treated as a condition error;
				// other exceptions from the condition or rule lookup go to
				// handleExceptionRaisedInCondition.
				throw e;
			} catch (Exception e) {
				handleExceptionRaisedInCondition(e, getLocation());
			}
		} catch (Throwable thrown) {
			// Any throwable, checked or not, leaves the method unchanged through rethrow.
			throw rethrow(thrown);
		}
	}

	/**
	 * Runs the test and returns its result together with any exception it threw. The result stays
	 * false when the test throws. Unlike aehProjF, it never rethrows; the caller gets the
	 * exception inside the tuple.
	 */
	public AEHTuple aehEval(BoolSupplier aehTest) throws Exception {
		boolean ret = false;
		Exception aehException = null;
		try {
			ret = aehTest.get();
		} catch (Exception e) {
			if (aeh.hasSoftException(e)) {
				exceptionLogger(e);
			}
			// Stored whether or not it is soft; only soft exceptions are logged.
			aehException = e;
		}
		return new AEHTuple(ret, aehException);
	}

	/**
	 * Has no condition: whenever rule 0 yields an instance, it adds a zero-value survey offer
	 * naming the customer.
	 */
	public final void rule_Send$0020survey() {
		try {
			try {
				final RuleInstanceImpl ruleInstance = getRuleInstance(
						SEQEngineDefinition.rulesArray[0], new Object[0]);

				currentRule = ruleInstance;
				if (ruleInstance != null) {
					ruleInstance.setRuleAction((FastRuleAction) SEQEngineDefinition.rulesArray[0]
							.getRuleActions().get(0));
					final EngineData data = this.engineData;
					ruleExecutionStarted(this, ruleInstance);
					try {
						this.ruleCounter++;

						// begin execution

						data.pushExecutionObject(ruleInstance);
						try {
							notifyBeforeStatementExecution(20);
							this.engineData.__deciaAggregateVar.add(new Offer(0,
									MessageFormatter.run(getEngineData().getRunContext(),
											"Send {0} a customer satisfaction survey.",
											new Object[] { this.engineData.customer.getName() },
											new String[] { "" })));
							notifyAfterStatementExecution(20);
							updateData();
							updateGenerators();
						} finally {
							data.popExecutionObject();
						}
						data.rankedRetentionOffers = data.__deciaAggregateVar
								.getBoxedResult();
					} catch (java.lang.Exception e) {
						handleExceptionRaisedInAction(e, getLocation());
					} finally {
						ruleExecutionEnded(this, ruleInstance);
					}

					return;
				}
			} catch (EngineException e) {
				throw e;
			} catch (Exception e) {
				handleExceptionRaisedInCondition(e, getLocation());
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	private void exceptionLogger(Exception e) {
		// Failures while reporting or logging are ignored, so they cannot replace the exception
		// being handled.
		try {
			exceptionAutomaticallyHandledInCondition(this, e);
			// The location message is added only when FINE is enabled and a location exists.
			if (LOGGER.isLoggable(Level.FINE) && getLocation() != null) {
				LOGGER.log(Level.FINE, "AEH_LOG: " + e.toString() + ": "
						+ getLocation().getMessage());
			} else {
				// Logs at FINE as well, so when FINE is disabled the record is dropped. When FINE
				// is enabled but no location exists, the generic text stands in for the location.
				LOGGER.log(Level.FINE,
						"AEH_LOG: " + e.toString() + ": " + "EXCEPTION HANDLING");
			}
		} catch (Exception ignore) {
		}
	}

	/**
	 * Adds a 15% offer from rule 2 when logicalUpgrade is non-null; the upgrade fills {1} of the
	 * message.
	 */
	public final void rule_Upgrade() {
		try {
			try {
				boolean hasUpgrade = false;
				try {
					notifyBeforeStatementExecution(16);
					// The condition is whatever notifyEvaluation returns for the non-null test on
					// logicalUpgrade.
					hasUpgrade = notifyEvaluation(setLocationIndex(16),
							this.engineData.logicalUpgrade != null);
					notifyAfterStatementExecution(16);
				} catch (Exception e) {
					if (aeh.hasSoftException(e)) {
						hasUpgrade = false;
						exceptionLogger(e);
					}
				}
				if (hasUpgrade) {
					final RuleInstanceImpl ruleInstance = getRuleInstance(
							SEQEngineDefinition.rulesArray[2], new Object[0]);

					currentRule = ruleInstance;
					if (ruleInstance != null) {
						ruleInstance.setRuleAction((FastRuleAction) SEQEngineDefinition.rulesArray[2]
								.getRuleActions().get(0));
						final EngineData data = this.engineData;
						ruleExecutionStarted(this, ruleInstance);
						try {
							this.ruleCounter++;

							// begin execution

							data.pushExecutionObject(ruleInstance);
							try {
								notifyBeforeStatementExecution(17);
								// Worked value: usage 100 gives 15.0.
								this.engineData.__deciaAggregateVar.add(new Offer(
										0.15d * this.engineData.subscription.getUsage(),
										MessageFormatter.run(getEngineData().getRunContext(),
												"Upgrade {0} to {1} with a 15% discount.",
												new Object[] { this.engineData.customer.getName(),
														this.engineData.logicalUpgrade },
												new String[] { "", "" })));
								notifyAfterStatementExecution(17);
								updateData();
								updateGenerators();
							} finally {
								data.popExecutionObject();
							}
							data.rankedRetentionOffers = data.__deciaAggregateVar
									.getBoxedResult();
						} catch (java.lang.Exception e) {
							handleExceptionRaisedInAction(e, getLocation());
						} finally {
							ruleExecutionEnded(this, ruleInstance);
						}

						return;
					}

				}
			} catch (EngineException e) {
				throw e;
			} catch (Exception e) {
				handleExceptionRaisedInCondition(e, getLocation());
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Runs the rules in a fixed order on each trigger. Upgrade and High discount test
	 * logicalUpgrade in opposite ways, so without errors exactly one of them fires. Example: usage
	 * 100, cost 0.2 and no upgrade add offers of 0, 10.0 and 20.0, in that order.
	 */
	public void callRules() {
		rule_Send$0020survey();
		rule_Discount$0020for$0020low$0020cost$0020operations();
		rule_Upgrade();
		rule_High$0020discount();
	}

	/**
	 * Adds a 20% offer from rule 3 when logicalUpgrade is null, the complement of rule_Upgrade's
	 * test.
	 */
	public final void rule_High$0020discount() {
		try {
			try {
				boolean noUpgrade = false;
				try {
					notifyBeforeStatementExecution(18);
					// A soft exception here leaves noUpgrade false, so neither this rule nor an
					// upgrade offer is added on that path.
					noUpgrade = notifyEvaluation(setLocationIndex(18),
							this.engineData.logicalUpgrade == null);
					notifyAfterStatementExecution(18);
				} catch (Exception e) {
					if (aeh.hasSoftException(e)) {
						noUpgrade = false;
						exceptionLogger(e);
					}
				}
				if (noUpgrade) {
					final RuleInstanceImpl ruleInstance = getRuleInstance(
							SEQEngineDefinition.rulesArray[3], new Object[0]);

					currentRule = ruleInstance;
					if (ruleInstance != null) {
						ruleInstance.setRuleAction((FastRuleAction) SEQEngineDefinition.rulesArray[3]
								.getRuleActions().get(0));
						final EngineData data = this.engineData;
						ruleExecutionStarted(this, ruleInstance);
						try {
							this.ruleCounter++;

							// begin execution

							data.pushExecutionObject(ruleInstance);
							try {
								notifyBeforeStatementExecution(19);
								// Worked value: usage 100 gives 20.0.
								this.engineData.__deciaAggregateVar.add(new Offer(
										0.2d * this.engineData.subscription.getUsage(),
										MessageFormatter.run(getEngineData().getRunContext(),
												"Offer {0} a 20% discount on his current subscription",
												new Object[] { this.engineData.customer.getName() },
												new String[] { "" })));
								notifyAfterStatementExecution(19);
								updateData();
								updateGenerators();
							} finally {
								data.popExecutionObject();
							}
							data.rankedRetentionOffers = data.__deciaAggregateVar
									.getBoxedResult();
						} catch (java.lang.Exception e) {
							handleExceptionRaisedInAction(e, getLocation());
						} finally {
							ruleExecutionEnded(this, ruleInstance);
						}

						return;
					}

				}
			} catch (EngineException e) {
				throw e;
			} catch (Exception e) {
				handleExceptionRaisedInCondition(e, getLocation());
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Like aehEval, but it returns only the boolean. A soft exception yields false; any other
	 * exception is rethrown.
	 */
	public boolean aehProjF(BoolSupplier aehTest) throws Exception {
		try {
			return aehTest.get();
		} catch (Exception e) {
			if (aeh.hasSoftException(e)) {
				exceptionLogger(e);
				return false;
			}
			throw e;
		}
	}

	/**
	 * Registers the services with this engine before wrapping them in a handler.
	 */
	@Override
	public EngineServiceHandler createServiceHandler(EngineServicesImpl services) {
		try {
			EngineServiceHandlerImpl.initServicesInEngine(services, this);
			return new EngineServiceHandlerImpl(
					services);
		} catch (EngineServiceRuntimeException ex) {
			// Service exceptions pass through unchanged; any other failure is wrapped with a fixed
			// message.
			throw ex;
		} catch (Exception ex) {
			throw new EngineServiceRuntimeException(
					"Impossible to create engine services: ", ex);
		}
	}

	/**
	 * The engine runs only on input that also implements EngineWithWorkingMemoryInput and
	 * EngineInput; any other input fails with a ClassCastException at the casts.
	 */
	@Override
	public RuleEngineOutput execute(RuleEngineInput runInput) {
		priorExecute(runInput);

		EngineWithWorkingMemoryInput wmInput = (EngineWithWorkingMemoryInput) runInput;

		StandardWorkingMemory fastWorkingMemory = (StandardWorkingMemory) wmInput
				.getWorkingMemory();

		setWorkingMemory(fastWorkingMemory);

		_controller = runInput.getExecutionController();

		WorkingMemoryIterator iterator = new wmIterImpl_0(
				((EngineInput) runInput).getData(), fastWorkingMemory, 0);

		RunningEngine oldEngine = null;
		// The previously attached engine is saved so that the finally block can restore it, even
		// when a rule throws.
		AbstractEngineData engineDataValue = this.engineData;

		try {
			oldEngine = engineDataValue.engine;
			engineDataValue.engine = this;
			// The first trigger is fetched before the loop. A null here means callRules never runs
			// and the output still reports zero fired rules.
			Object[] triggers = iterator.next(this);

			// stop is checked before each pass, so setting it during callRules ends the run after
			// the current trigger.
			while (!stop && (triggers != null)) {
				callRules();
				triggers = iterator.next(this);
			}

		} finally {
			engineDataValue.engine = oldEngine;

			// The engine depth is decremented only when beforeEngineDepth is not negative.
			if (beforeEngineDepth > -1) {
				((RunContextImpl) engineDataValue.getRunContext()).decrementEngineDepth();
			}
			executionEnded(this, runInput);
		}

		// The output wraps engineData itself, so callers read results such as
		// rankedRetentionOffers from it.
		SeqEngineOutputImpl runResult = new SeqEngineOutputImpl(this.engineData);
		runResult.setFiredRuleCount(ruleCounter);

		// The working-memory level is lowered only after the output is built, and before the
		// memory is attached to the output.
		fastWorkingMemory.decLevel();
		runResult.setWorkingMemory(fastWorkingMemory);

		afterExecute(runInput);

		return runResult;
	}

	// Rethrows any throwable without having to declare it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
