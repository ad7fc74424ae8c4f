// Stand-in for the rules runtime: the events a decision engine reports to its observers.
package com.ibm.rules.engine.decia.runtime.impl;

import com.ibm.rules.engine.decia.runtime.DeciaEngine;
import com.ibm.rules.engine.decia.runtime.Node;
import com.ibm.rules.engine.runtime.EngineData;

public interface DeciaObserverManager {

    void nodeStarted(DeciaEngine engine, Node node, EngineData data);

    void nodeEnded(DeciaEngine engine, Node node, EngineData data);

    void defaultValueStarted(DeciaEngine engine, Node node, EngineData data);

    void defaultValueEnded(DeciaEngine engine, Node node, EngineData data);

    void exceptionRaisedInDefaultValue(DeciaEngine engine, Node node, Exception exception, boolean handled);
}
