// Stand-in for the rules runtime: the base of a rule engine definition, which is also the holder
// of the definition's services.
package com.ibm.rules.engine.ruledef.runtime.impl;

import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;

public abstract class AbstractEngineDefinition extends EngineServicesImpl {

    /**
     * The flag is not used by this replacement.
     */
    protected AbstractEngineDefinition(boolean sequential, EngineService[] services) {
        super(services);
    }
}
