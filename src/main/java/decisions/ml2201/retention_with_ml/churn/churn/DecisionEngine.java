/*
 * Runtime engine for the "Churn-Churn" decision. It builds inputs around an EngineDataClass and,
 * when asked to run its nodes, runs three nodes by name in a fixed order. The names given to
 * runNode are the same keys that DecisionEngineDefinition registers in its node map. Creating a
 * service handler rethrows engine service exceptions as they are and wraps any other exception in
 * EngineServiceRuntimeException.
 */
package decisions.ml2201.retention_with_ml.churn.churn;

import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngine;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngineInput;
import com.ibm.rules.engine.runtime.EngineData;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceRuntimeException;
import com.ibm.rules.generated.decisions.ml2201.retention_with_ml.churn.churn.EngineDataClass;
import com.ibm.rules.generated.decisions.ml2201.retention_with_ml.churn.churn.EngineServiceHandlerImpl;

public class DecisionEngine extends AbstractDeciaEngine {
			 
	public DecisionEngine(DecisionEngineDefinition definition, com.ibm.rules.engine.service.EngineService... services) {
		super("Churn-Churn", definition, services);
	}
                  	
	//creates a standalone DeciaEngineInput
	@Override
	public AbstractDeciaEngineInput createInput() {
		return new DeciaInput(this, new EngineDataClass(null, this), true);
	}
	
	//creates a DeciaEngineInput from the data.
	@Override
	public DeciaInput createInput(EngineData data) {
		return new DeciaInput(this, data, false);
	}
	
	//creates a standalone DeciaEngineInput with the given context
	@Override
	public DeciaInput createInput(com.ibm.decision.run.RunContext runContext) {
		// Same as the no-argument form, except that the new engine data carries the run context
		// that Churn.run passes in, which may be null.
		return new DeciaInput(this, new EngineDataClass(runContext, this), true);
	}
	
	protected EngineDataClass engineData;
	
	@Override
	public void runNodes(com.ibm.rules.engine.decia.runtime.DeciaEngineInput input) {
		runNodeSequence(input);
	}
						         	
	@Override
	public EngineServiceHandler createServiceHandler(com.ibm.rules.engine.service.internal.EngineServicesImpl services) 
	{
		try {
			EngineServiceHandlerImpl.initServicesInEngine(services , this);
			return new EngineServiceHandlerImpl(services);
		} catch (EngineServiceRuntimeException ruEx ) {
			// Rethrown unchanged so that it is not wrapped a second time by the catch below.
			throw ruEx;
		} catch (Exception ex) {
			throw new EngineServiceRuntimeException("Impossible to create engine services: ", ex);
		} 
		
	}
	
	/**
	 * Customer and Subscription run before Churn decision. The Churn decision node's NodeImpl maps
	 * its customer and subscription inputs to those two node names.
	 */
	private void runNodeSequence(com.ibm.rules.engine.decia.runtime.DeciaEngineInput input)  {
		runNode( "Customer", input);
		runNode( "Subscription", input);
		runNode( "Churn decision", input);
	}
						
	
	
}
