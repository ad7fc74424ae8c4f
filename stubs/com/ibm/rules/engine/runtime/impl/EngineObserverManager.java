// Stand-in for the rules runtime: the events an engine reports to its observers.
package com.ibm.rules.engine.runtime.impl;

import com.ibm.rules.engine.runtime.EngineInput;
import com.ibm.rules.engine.runtime.RunningEngine;

public interface EngineObserverManager<E extends RunningEngine> {

    void executionStarted(E engine, EngineInput input);

    void executionEnded(E engine, EngineInput input);

    void note(E engine, String message);

    void objectInserted(E engine, Object object);

    void objectRetracted(E engine, Object object);

    void allObjectsRetracted(E engine);

    void engineStopped(E engine, String message);
}
