// Stand-in for the rules runtime: an engine that runs the nodes of a decision.
package com.ibm.rules.engine.decia.runtime;

import com.ibm.rules.engine.runtime.Engine;

public interface DeciaEngine extends Engine {
}
