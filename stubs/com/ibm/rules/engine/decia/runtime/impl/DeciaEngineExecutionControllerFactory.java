// Stand-in for the rules runtime: holds the kind of controller a decision's rule engines accept.
package com.ibm.rules.engine.decia.runtime.impl;

import com.ibm.rules.engine.fastpath.runtime.RuleInstanceImpl;
import com.ibm.rules.engine.ruledef.runtime.ExecutionController;

public final class DeciaEngineExecutionControllerFactory {

    private DeciaEngineExecutionControllerFactory() {
    }

    /**
     * Decides, before each rule instance fires, whether the run stops there.
     */
    public interface DeciaController extends ExecutionController {
        boolean stopExecution(RuleInstanceImpl<?> ruleInstance, boolean over);
    }
}
