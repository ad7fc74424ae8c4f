// Stand-in for the rules runtime: a run context that counts how deeply engines are nested in the
// run and holds the run's observers.
package com.ibm.decision.run.impl;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.impl.AbstractObservable;

public class RunContextImpl extends AbstractObservable implements RunContext {

    private int engineDepth;

    public int getEngineDepth() {
        return engineDepth;
    }

    public void incrementEngineDepth() {
        engineDepth++;
    }

    public void decrementEngineDepth() {
        engineDepth--;
    }
}
