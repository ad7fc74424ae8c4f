// Stand-in for the rules runtime: a running engine that works on a working memory.
package com.ibm.rules.engine.runtime;

public interface RunningEngineWithWorkingMemory extends RunningEngine {
}
