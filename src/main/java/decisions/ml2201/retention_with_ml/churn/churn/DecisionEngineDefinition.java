/*
 * Describes the Churn decision engine. On construction it fills a map from node name to node
 * implementation for Customer, Subscription and Churn decision, and every node receives the full
 * service list. It also creates DecisionEngine instances bound to itself. The signature comes from
 * EngineDataClass. Creating a service handler follows the same rethrow-or-wrap pattern as
 * DecisionEngine, but initialises the services in the definition.
 */
package decisions.ml2201.retention_with_ml.churn.churn;

import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngineDefinition;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceRuntimeException;
import com.ibm.rules.generated.decisions.ml2201.retention_with_ml.churn.churn.EngineDataClass;
import com.ibm.rules.generated.decisions.ml2201.retention_with_ml.churn.churn.EngineServiceHandlerImpl;

public class DecisionEngineDefinition extends AbstractDeciaEngineDefinition { 
	
	public com.ibm.rules.engine.runtime.EngineSignature getSignature() {
		return EngineDataClass.__signature;
	}
	
	public DecisionEngineDefinition(com.ibm.rules.engine.service.EngineService[] services) {
		super(services);
		// Runs after the base constructor has taken the services, so createNodes can call
		// getAllServices.
		createNodes();
	}
	

	@Override
	public DecisionEngine createEngine(com.ibm.rules.engine.service.EngineService... services) {
		return new DecisionEngine(this , services);
	}
	
	@Override
	public DecisionEngine createEngine() {
		// The no-argument form passes an empty service array.
		return createEngine(new com.ibm.rules.engine.service.EngineService[0]);
	}
	
	private void createNodes() {
		com.ibm.rules.engine.service.EngineService[] allServices = this.getAllServices();
		// nodesMap is replaced with a new HashMap, so any earlier entries are discarded.
		this.nodesMap = new java.util.HashMap<String, com.ibm.rules.engine.decia.runtime.Node>();

			addNodes(allServices);
			
	}

    private void addNodes(com.ibm.rules.engine.service.EngineService[] allServices ) { 	
				
			// The order of insertion does not set the run order, which
			// DecisionEngine.runNodeSequence fixes. The keys must equal the names used there.
			this.nodesMap.put( "Customer", new decisions.ml2201.retention_with_ml.churn.churn.generated.Customer.NodeImpl(allServices));
	
						
				this.nodesMap.put( "Churn decision", new decisions.ml2201.retention_with_ml.churn.churn.generated.Churn$0020decision.NodeImpl(allServices));
	
						
				this.nodesMap.put( "Subscription", new decisions.ml2201.retention_with_ml.churn.churn.generated.Subscription.NodeImpl(allServices));
	
						
    }	
    
	@Override
	public EngineServiceHandler createServiceHandler(com.ibm.rules.engine.service.internal.EngineServicesImpl services) 
	{
		try {
			 EngineServiceHandlerImpl.initServicesInDefinition(services , this );
			 return new EngineServiceHandlerImpl(services);
		} catch (EngineServiceRuntimeException ruEx ) {
			throw ruEx;
		} catch (Exception ex) {
			throw new EngineServiceRuntimeException("Impossible to create engine services: ", ex);
		} 
		
	}

}
