// Stand-in for the rules runtime: the declared parameters of an engine, each with its name, type
// and direction.
package com.ibm.rules.engine.runtime.impl;

import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.runtime.InoutModifier;

public class EngineSignatureImpl implements EngineSignature {

    private final Parameter[] parameters;

    public EngineSignatureImpl(Parameter[] parameters) {
        this.parameters = parameters.clone();
    }

    public static class ParameterImpl implements Parameter {

        private final String name;
        private final String typeName;
        private final InoutModifier modifier;

        /**
         * The two objects and the number after the direction are not used by this replacement.
         */
        public ParameterImpl(String name, String typeName, InoutModifier modifier, Object defaultValue,
                Object annotations, int flags) {
            this.name = name;
            this.typeName = typeName;
            this.modifier = modifier;
        }
    }
}
