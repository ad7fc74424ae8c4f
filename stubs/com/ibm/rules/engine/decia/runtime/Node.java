// Stand-in for the rules runtime: a node of a decision, with the parameters it reads and writes.
package com.ibm.rules.engine.decia.runtime;

import com.ibm.rules.engine.runtime.EngineData;
import com.ibm.rules.engine.runtime.EngineDefinition;

import java.util.List;
import java.util.Map;

public interface Node {

    String getName();

    NodeKind getKind();

    HitPolicy getHitPolicy();

    /**
     * The definition of the node's rule engine, or null for a node with no rules.
     */
    EngineDefinition getDefinition();

    List<String> getInputParameters();

    List<String> getOutputParameters();

    Map<String, String> getInputNamesMap();

    Map<String, String> getOutputNamesMap();

    NodeInstance createNodeInstance(EngineData engineData, DeciaEngine engine);
}
