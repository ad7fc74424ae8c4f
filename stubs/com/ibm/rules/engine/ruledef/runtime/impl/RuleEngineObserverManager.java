// Stand-in for the rules runtime: the events a rule engine reports to its observers.
package com.ibm.rules.engine.ruledef.runtime.impl;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.fastpath.runtime.RuleInstanceImpl;
import com.ibm.rules.engine.runtime.RunningEngine;
import com.ibm.rules.engine.runtime.impl.EngineObserverManager;

public interface RuleEngineObserverManager<E extends RunningEngine> extends EngineObserverManager<E> {

    void ruleExecutionStarted(E engine, RuleInstanceImpl ruleInstance);

    void ruleExecutionEnded(E engine, RuleInstanceImpl ruleInstance);

    void exceptionAutomaticallyHandledInCondition(E engine, Exception exception);

    /**
     * Takes the observers of the run context, if any, as the engine's own.
     */
    void initRunContextAsObservable(RunContext runContext);
}
