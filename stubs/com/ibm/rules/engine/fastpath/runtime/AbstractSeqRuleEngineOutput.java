// Stand-in for the rules runtime: the base of a sequential engine's result.
package com.ibm.rules.engine.fastpath.runtime;

import com.ibm.rules.engine.ruledef.runtime.RuleEngineOutput;

public abstract class AbstractSeqRuleEngineOutput implements RuleEngineOutput {
}
