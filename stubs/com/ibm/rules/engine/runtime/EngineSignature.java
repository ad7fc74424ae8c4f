// Stand-in for the rules runtime: the declared parameters of an engine.
package com.ibm.rules.engine.runtime;

public interface EngineSignature {

    interface Parameter {
    }
}
