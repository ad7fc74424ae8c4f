// Stand-in for the rules runtime: thrown by a rule engine's stop to unwind the running rules.
package com.ibm.rules.engine.runtime.impl;

public class StopException extends RuntimeException {

    public StopException(String message) {
        super(message);
    }
}
