// Stand-in for the rules runtime: the base of a decision's node.
package com.ibm.rules.engine.decia.runtime.impl;

import com.ibm.rules.engine.decia.runtime.Node;

public abstract class AbstractNode implements Node {
}
