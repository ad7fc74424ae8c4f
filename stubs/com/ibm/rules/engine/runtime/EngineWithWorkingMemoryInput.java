// Stand-in for the rules runtime: an input that carries the working memory of its run.
package com.ibm.rules.engine.runtime;

import java.util.Collection;

public interface EngineWithWorkingMemoryInput extends EngineInput {

    Collection<Object> getWorkingMemory();
}
