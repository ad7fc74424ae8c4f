// Stand-in for the rules runtime: a failure to create the services of a definition or an engine.
package com.ibm.rules.engine.service.internal;

public class EngineServiceRuntimeException extends RuntimeException {

    public EngineServiceRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
