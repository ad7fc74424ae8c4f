// Stand-in for the rules runtime: a service handed to a definition or an engine.
package com.ibm.rules.engine.service;

public interface EngineService {
}
