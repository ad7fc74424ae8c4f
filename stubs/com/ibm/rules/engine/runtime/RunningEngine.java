// Stand-in for the rules runtime: an engine while it runs; its services are those it was created
// with.
package com.ibm.rules.engine.runtime;

import com.ibm.rules.engine.service.EngineServices;

public interface RunningEngine extends EngineServices {

    EngineData getEngineData();

    EngineState getState();

    boolean isEngineStopped();

    void stop(String message);

    String getStopMessage();

    void note(String message);
}
