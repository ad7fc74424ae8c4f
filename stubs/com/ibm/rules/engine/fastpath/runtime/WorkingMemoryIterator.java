// Stand-in for the rules runtime: gives the tuples of working-memory objects the rules run on.
package com.ibm.rules.engine.fastpath.runtime;

import com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory;

public interface WorkingMemoryIterator {

    /**
     * The next tuple, or null when there is none left.
     */
    Object[] next(RunningEngineWithWorkingMemory engine);
}
