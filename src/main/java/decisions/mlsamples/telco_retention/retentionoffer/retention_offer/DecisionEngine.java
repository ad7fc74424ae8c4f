/*
 * Runs the retention offer decision by executing seven named nodes in a fixed order against one
 * shared input. DecisionEngineDefinition creates this engine and holds the node objects.
 * createInput builds the DeciaInput that runNodes then passes to every node in runNodeSequence.
 * createServiceHandler connects engine services through the generated handler.
 */
package decisions.mlsamples.telco_retention.retentionoffer.retention_offer;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.decia.runtime.DeciaEngineInput;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngine;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngineInput;
import com.ibm.rules.engine.runtime.EngineData;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceRuntimeException;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;
import com.ibm.rules.generated.decisions.mlsamples.telco_retention.retentionoffer.retention_offer.EngineDataClass;
import com.ibm.rules.generated.decisions.mlsamples.telco_retention.retentionoffer.retention_offer.EngineServiceHandlerImpl;

public class DecisionEngine extends AbstractDeciaEngine {


	protected EngineDataClass engineData;

	/**
	 * Create a new DecisionEngine for the decision service 'RetentionOffer.retention offer', linked to the given definition.
	 */
	public DecisionEngine(DecisionEngineDefinition definition, EngineService... engineServices) {
		super("RetentionOffer-retention-offer", definition, engineServices);
	}


	@Override 
	public AbstractDeciaEngineInput createInput() {
		// Builds a standalone input with a fresh EngineDataClass and no run context. The flag is
		// true for data created here; the parent-based overload passes false.
		return new DeciaInput(this, new EngineDataClass((RunContext) null, this), true);
	}


	@Override 
	public DeciaInput createInput(EngineData parent) {
		// Reuses the parent's engine data instead of creating a new EngineDataClass.
		return new DeciaInput(this, parent, false);
	}

	/**
	 * Create and return an Input object for the given run context.
	 * @return a DeciaInput object that contains the initial data for this execution
	 */
	@Override
	public DeciaInput createInput(RunContext dynContext) {
		return new DeciaInput(this, new EngineDataClass(dynContext, this), true);
	}


	@Override 
	public void runNodes(DeciaEngineInput input) {
		// run nodes one by one, in sequence
	    runNodeSequence(input);
	    
	}


	@Override 
	public EngineServiceHandler createServiceHandler(EngineServicesImpl engineServices) {
		// An EngineServiceRuntimeException is rethrown as is, so it is not wrapped twice. Any
		// other failure from service initialisation or handler construction is wrapped with a
		// fixed message.
		try {
			EngineServiceHandlerImpl.initServicesInEngine(engineServices, this);
			return new EngineServiceHandlerImpl(engineServices);
		} catch (EngineServiceRuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new EngineServiceRuntimeException("Impossible to create engine services: ", e);
		}
	}

	
	/**
	 * Each name must match a key registered in DecisionEngineDefinition.registerNodes. All nodes
	 * get the same input, so reordering these calls changes which node runs before which.
	 */
	private void runNodeSequence(DeciaEngineInput input) {
		runNode("Customer", input);
		runNode("Subscription", input);
		runNode("Operation cost", input);
		runNode("Logical upgrade", input);
		runNode("Ranked retention offers", input);
		runNode("Retention monthly budget", input);
		runNode("Determine retention offer", input);
	}
	
}
