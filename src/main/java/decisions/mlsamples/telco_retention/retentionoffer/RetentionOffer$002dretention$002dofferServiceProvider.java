/*
 * At construction, registers the decision operation "RetentionOffer-retention-offer" with the
 * Retention_offer class. It then hands the runtime SPI version, the API version and the VERSION it
 * was built for to the superclass check.
 */
package decisions.mlsamples.telco_retention.retentionoffer;

import com.ibm.decision.run.impl.AbstractDecisionProvider;
import com.ibm.rules.engine.runtime.EngineAPIVersion;
import com.ibm.rules.engine.runtime.impl.EngineRuntimeVersionImpl;

public class RetentionOffer$002dretention$002dofferServiceProvider extends AbstractDecisionProvider {
	public final static String VERSION = "2.14.2.1";

	public RetentionOffer$002dretention$002dofferServiceProvider() {
		super(1);
		registerDecisionOperation("RetentionOffer-retention-offer", Retention_offer.class);
		checkVersion();
	}

	private void checkVersion() {
		String jrrtSpiVersion = EngineRuntimeVersionImpl.getInstance().getVersion();
		String jrrtApiVersion = EngineAPIVersion.VERSION;

		checkRuntimeAndApiVersion(jrrtSpiVersion, VERSION, jrrtApiVersion);
	}

}
