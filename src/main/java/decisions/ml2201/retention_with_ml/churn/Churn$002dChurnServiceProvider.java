/*
 * Registers the Churn class as the handler for the "Churn-Churn" decision operation. On
 * construction, it checks the engine runtime and API versions against the VERSION constant that
 * this provider declares.
 */
package decisions.ml2201.retention_with_ml.churn;

import com.ibm.decision.run.impl.AbstractDecisionProvider;
import com.ibm.rules.engine.runtime.EngineAPIVersion;
import com.ibm.rules.engine.runtime.impl.EngineRuntimeVersionImpl;

public class Churn$002dChurnServiceProvider extends AbstractDecisionProvider
{
  public static final String VERSION = "2.14.2.1";
  
  public Churn$002dChurnServiceProvider()
  {
    super(1);
    registerDecisionOperation("Churn-Churn", Churn.class);
    checkVersion();
  }
  
  private void checkVersion()
  {
    final String runtimeVersion = EngineRuntimeVersionImpl.getInstance().getVersion();
    final String apiVersion = EngineAPIVersion.VERSION;
    checkRuntimeAndApiVersion(runtimeVersion, VERSION, apiVersion);
  }
  
}
