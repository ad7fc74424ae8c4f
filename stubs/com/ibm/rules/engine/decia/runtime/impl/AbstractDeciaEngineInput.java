// Stand-in for the rules runtime: the input of a decision engine's run, around the decision's
// data.
package com.ibm.rules.engine.decia.runtime.impl;

import com.ibm.rules.engine.decia.runtime.DeciaEngineInput;
import com.ibm.rules.engine.runtime.EngineData;

import java.util.Map;

public abstract class AbstractDeciaEngineInput implements DeciaEngineInput {

    private final EngineData data;

    /**
     * The flag tells whether the engine created the data; either way the run works on it as it is.
     */
    protected AbstractDeciaEngineInput(AbstractDeciaEngine engine, EngineData data, boolean dataCreatedByEngine) {
        this.data = data;
    }

    @Override
    public EngineData getData() {
        return data;
    }

    @Override
    public void setParameters(Map<String, Object> parameters) {
        parameters.forEach(data::put);
    }
}
