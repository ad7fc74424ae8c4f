// Stand-in for the rules runtime: the type every decision class of a provider implements.
package com.ibm.decision.run;

public interface Decision {
}
