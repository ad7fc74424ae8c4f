// Stand-in for the rules runtime: reports the version of the runtime that this replacement stands
// in for.
package com.ibm.rules.engine.runtime.impl;

public final class EngineRuntimeVersionImpl {

    private static final EngineRuntimeVersionImpl INSTANCE = new EngineRuntimeVersionImpl();

    private EngineRuntimeVersionImpl() {
    }

    public static EngineRuntimeVersionImpl getInstance() {
        return INSTANCE;
    }

    public String getVersion() {
        return "2.14.2.1";
    }
}
