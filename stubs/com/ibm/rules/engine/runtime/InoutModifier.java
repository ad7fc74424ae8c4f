// Stand-in for the rules runtime: the direction of an engine parameter.
package com.ibm.rules.engine.runtime;

public enum InoutModifier {
    INOUT
}
