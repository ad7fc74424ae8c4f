/*
 * Registers the Lifetime_Value class as the decision operation named LifetimeValue-Lifetime-Value,
 * then compares the engine runtime and API versions with this provider's VERSION; both steps run
 * in the constructor, registration first.
 */
package decisions.ml2201.retention_with_ml.lifetimevalue;

import com.ibm.decision.run.impl.AbstractDecisionProvider;
import com.ibm.rules.engine.runtime.EngineAPIVersion;
import com.ibm.rules.engine.runtime.impl.EngineRuntimeVersionImpl;

/**
 * Service Provider class for LifetimeValue
 *
 */
public class LifetimeValue$002dLifetime$002dValueServiceProvider extends AbstractDecisionProvider {

    public static final String VERSION = "2.14.2.1";

    /**
     * Constructor
     */
    public LifetimeValue$002dLifetime$002dValueServiceProvider()
    {
        super(1);
        this.registerDecisionOperation("LifetimeValue-Lifetime-Value", Lifetime_Value.class);
        checkVersion();
    }
    
    /**
     * Checks the runtime jar version and the LifetimeValue decision operation version
     */
    private void checkVersion() {
        String runtimeVersion = EngineRuntimeVersionImpl.getInstance().getVersion();
        String apiVersion = EngineAPIVersion.VERSION;
        // The runtime version comes from the engine runtime singleton and the API version from a
        // constant, and both are checked against VERSION in one call.
        checkRuntimeAndApiVersion(runtimeVersion, VERSION, apiVersion);
    }
}
