// Stand-in for the rules runtime: what a node of a decision is.
package com.ibm.rules.engine.decia.runtime;

public enum NodeKind {
    InputData, Decision
}
