/*
 * Runs the retention-offer decision. A customer and subscription are copied into the engine's
 * input data, the engine executes, and the offer is read from the determineRetentionOffer field of
 * the output data.
 */
package decisions.mlsamples.telco_retention.retentionoffer;

import com.ibm.decision.run.Decision;
import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.Engine;
import com.ibm.rules.engine.runtime.EngineDefinition;
import com.ibm.rules.engine.runtime.EngineInput;
import com.ibm.rules.engine.runtime.EngineOutput;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.generated.decisions.mlsamples.telco_retention.retentionoffer.retention_offer.EngineDataClass;

import decisions.mlsamples.telco_retention.data.CustomerRecord;
import decisions.mlsamples.telco_retention.data.Offer;
import decisions.mlsamples.telco_retention.data.Subscription;
import decisions.mlsamples.telco_retention.retentionoffer.retention_offer.DecisionEngineDefinition;
import decisions.mlsamples.telco_retention.retentionoffer.retention_offer.Input;

public class Retention_offer implements Decision {
	/**
	 * Static, so all instances share one definition built with no engine services; each instance
	 * still creates its own engine from it.
	 */
	final static EngineDefinition definition = new DecisionEngineDefinition(new EngineService[] {
	});

	private final Engine engine = definition.createEngine();

	public static Offer run(RunContext rc, CustomerRecord customer, Subscription subscription) {
		Input input = new Input();
		input.customer = customer;
		input.subscription = subscription;

		// Each static call builds a new instance and therefore a new engine.
		return new Retention_offer().run(input, rc);
	}

	public static Offer run(CustomerRecord customer, Subscription subscription) {
		Input input = new Input();
		input.customer = customer;
		input.subscription = subscription;

		// Same as the overload above but passes a null run context on to createInput.
		return new Retention_offer().run(input, null);
	}

	public Offer run(Input input, RunContext rc) {
		EngineInput engineInput = engine.createInput(rc);
		EngineDataClass engineData = (EngineDataClass) engineInput.getData();
		engineData.customer = input.customer;
		engineData.subscription = input.subscription;

		EngineOutput engineOut = engine.execute(engineInput);
		// Reads the data from the output rather than reusing the input object, since the result is
		// taken from what execute returns.
		engineData = (EngineDataClass) engineOut.getData();

		return engineData.determineRetentionOffer;
	}
}
