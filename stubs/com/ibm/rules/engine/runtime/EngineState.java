// Stand-in for the rules runtime: whether a rule engine is running.
package com.ibm.rules.engine.runtime;

public enum EngineState {
    ONGOING, STOPPED
}
