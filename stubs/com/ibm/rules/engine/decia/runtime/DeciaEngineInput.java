// Stand-in for the rules runtime: the input of a decision engine's run.
package com.ibm.rules.engine.decia.runtime;

import com.ibm.rules.engine.runtime.EngineInput;

public interface DeciaEngineInput extends EngineInput {
}
