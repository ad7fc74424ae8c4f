// Stand-in for the rules runtime: the base of a service provider. It keeps each registered
// operation name with its Decision class, so that a host can look an operation up by name, and it
// refuses a runtime or API version that is not the one the provider declares.
package com.ibm.decision.run.impl;

import com.ibm.decision.run.Decision;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public abstract class AbstractDecisionProvider {

    private final Map<String, Class<? extends Decision>> operations;

    protected AbstractDecisionProvider(int operationCount) {
        operations = new LinkedHashMap<>(operationCount);
    }

    protected void registerDecisionOperation(String operationName, Class<? extends Decision> decisionClass) {
        operations.put(operationName, decisionClass);
    }

    /**
     * The Decision class registered under the name, or null when this provider has no such
     * operation.
     */
    public Class<? extends Decision> getDecisionClass(String operationName) {
        return operations.get(operationName);
    }

    public Set<String> getOperationNames() {
        return Collections.unmodifiableSet(operations.keySet());
    }

    protected void checkRuntimeAndApiVersion(String runtimeVersion, String providerVersion, String apiVersion) {
        if (!providerVersion.equals(runtimeVersion) || !providerVersion.equals(apiVersion)) {
            throw new IllegalStateException("Provider version " + providerVersion + " does not match the rules runtime "
                    + runtimeVersion + " with API " + apiVersion);
        }
    }
}
