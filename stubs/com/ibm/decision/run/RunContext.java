// Stand-in for the rules runtime: the context a caller hands to a decision run.
package com.ibm.decision.run;

public interface RunContext {
}
