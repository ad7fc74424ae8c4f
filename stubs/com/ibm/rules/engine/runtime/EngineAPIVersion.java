// Stand-in for the rules runtime: the version of the API that this replacement stands in for.
package com.ibm.rules.engine.runtime;

public final class EngineAPIVersion {

    public static final String VERSION = "2.14.2.1";

    private EngineAPIVersion() {
    }
}
