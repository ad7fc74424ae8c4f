// Stand-in for the rules runtime: how the rules of a node fire.
package com.ibm.rules.engine.decia.runtime;

public enum HitPolicy {
    sequence
}
