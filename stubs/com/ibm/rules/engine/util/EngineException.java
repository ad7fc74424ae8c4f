// Stand-in for the rules runtime: a failure of an engine run.
package com.ibm.rules.engine.util;

public class EngineException extends RuntimeException {

    public EngineException(String message, Throwable cause) {
        super(message, cause);
    }
}
