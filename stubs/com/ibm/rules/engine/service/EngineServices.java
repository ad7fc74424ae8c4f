// Stand-in for the rules runtime: finds a service by its type.
package com.ibm.rules.engine.service;

public interface EngineServices {

    /**
     * The first service of the given type, or null when there is none.
     */
    <T> T getService(Class<T> type);
}
