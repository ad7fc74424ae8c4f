// Stand-in for the rules runtime: a controller that may stop a rule engine before a rule fires.
package com.ibm.rules.engine.ruledef.runtime;

import com.ibm.rules.engine.fastpath.runtime.RuleInstanceImpl;

public interface ExecutionController {

    String getStopMessage(RuleInstanceImpl<?> ruleInstance);
}
