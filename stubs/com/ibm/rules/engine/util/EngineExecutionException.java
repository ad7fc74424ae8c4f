// Stand-in for the rules runtime: an exception raised while executing rules, with the places in
// the rules where it was raised.
package com.ibm.rules.engine.util;

import java.util.Arrays;

public class EngineExecutionException extends EngineException {

    public EngineExecutionException(Throwable cause, Location[] locations) {
        super(cause + (locations.length == 0 ? "" : " at " + Arrays.toString(locations)), cause);
    }
}
