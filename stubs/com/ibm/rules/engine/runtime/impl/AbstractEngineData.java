// Stand-in for the rules runtime: the base of every engine data class. It keeps the run context
// and the running engine, puts a map of parameters by name through the subclass's own put, and
// keeps the stack of the objects (rule instances) being executed.
package com.ibm.rules.engine.runtime.impl;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineData;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.runtime.RunningEngine;
import com.ibm.rules.engine.service.EngineServices;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;

public abstract class AbstractEngineData implements EngineData {

    /**
     * The engine running on this data; a rule engine sets itself here for its run.
     */
    public RunningEngine engine;

    protected boolean allowUpdate;

    private final RunContext runContext;

    private final Deque<Object> executionObjects = new ArrayDeque<>();

    protected AbstractEngineData(RunContext runContext, EngineServices services) {
        this.runContext = runContext;
    }

    public abstract EngineSignature getSignature();

    public abstract void reset();

    public abstract void update();

    @Override
    public RunContext getRunContext() {
        return runContext;
    }

    public void putAll(Map<String, Object> values) {
        values.forEach(this::put);
    }

    /**
     * Called for a name that is not a parameter of this data: a misspelled name is an error, never
     * a parameter whose value is null.
     */
    protected Object wrongRulesetParameter(String name) {
        throw new IllegalArgumentException("No ruleset parameter named " + name + " in " + getClass().getName());
    }

    public void pushExecutionObject(Object executionObject) {
        executionObjects.push(executionObject);
    }

    public void popExecutionObject() {
        executionObjects.pop();
    }
}
