// Stand-in for the rules runtime: the service a working memory would compare objects with.
package com.ibm.rules.engine.ruledef.runtime;

import com.ibm.rules.engine.service.EngineService;

public interface EqualityUsageService extends EngineService {
}
