// Stand-in for the rules runtime: a rule engine that runs its rules in sequence.
package com.ibm.rules.engine.fastpath.runtime;

public interface SequentialEngine {
}
