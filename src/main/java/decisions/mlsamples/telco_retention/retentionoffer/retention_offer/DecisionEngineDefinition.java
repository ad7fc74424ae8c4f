/*
 * Builds and keeps the seven decision nodes of the retention offer service, and creates
 * DecisionEngine instances. The constructor passes the service list to the superclass and then
 * fills nodesMap, so the nodes exist before createEngine hands this definition to a new engine.
 * Each node is built with the services returned by getAllServices. It is stored under the name
 * that DecisionEngine.runNodeSequence later looks up. The signature is the static one held by
 * EngineDataClass.
 */
package decisions.mlsamples.telco_retention.retentionoffer.retention_offer;

import com.ibm.rules.engine.decia.runtime.Node;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngineDefinition;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceRuntimeException;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;
import com.ibm.rules.generated.decisions.mlsamples.telco_retention.retentionoffer.retention_offer.EngineDataClass;
import com.ibm.rules.generated.decisions.mlsamples.telco_retention.retentionoffer.retention_offer.EngineServiceHandlerImpl;

import decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Customer.NodeImpl;

import java.util.HashMap;

public class DecisionEngineDefinition extends AbstractDeciaEngineDefinition {

	public EngineSignature getSignature() {
		return EngineDataClass.__signature;
	}

	public DecisionEngineDefinition(EngineService[] serviceInterfacesList) {
		super(serviceInterfacesList);
		createNodes();
	}

	@Override 
	public DecisionEngine createEngine(EngineService... engineServices) {
		return new DecisionEngine(this, engineServices);
	}
	
	@Override 
	public DecisionEngine createEngine() {
		// Delegates with an empty service array rather than null, so the engine always receives a
		// non-null varargs array.
		return createEngine(new EngineService[] {});
	}
	
	
	private void createNodes() {
		EngineService[] engineServices = getAllServices();
		// A new HashMap replaces any earlier map, so every node is built again from scratch
		// whenever this runs.
		nodesMap = new HashMap<String,Node>();
		registerNodes(engineServices);
	}

	
	/**
	 * Keys must be unique and spelled exactly as in runNodeSequence; a repeated key would replace
	 * the earlier node.
	 */
	private void registerNodes(EngineService[] engineServices) {
	    Node node = null;
	
		// Only the Customer node class is imported, so it can be named briefly. The other node
		// classes share the simple name NodeImpl and must be fully qualified.
		node = new NodeImpl(engineServices);
		nodesMap.put("Customer", node); 
	
		// The package segment writes each space of the node name as $0020, pairing it with the key
		// on the next line. The insertion order here differs from the run order, which does not
		// matter for a HashMap.
		node = new decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Operation$0020cost.NodeImpl(engineServices);
		nodesMap.put("Operation cost", node); 
	
		node = new decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Subscription.NodeImpl(engineServices);
		nodesMap.put("Subscription", node); 
	
		node = new decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Logical$0020upgrade.NodeImpl(engineServices);
		nodesMap.put("Logical upgrade", node); 
	
		node = new decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Ranked$0020retention$0020offers.NodeImpl(engineServices);
		nodesMap.put("Ranked retention offers", node); 
	
		node = new decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Retention$0020monthly$0020budget.NodeImpl(engineServices);
		nodesMap.put("Retention monthly budget", node); 
	
		node = new decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Determine$0020retention$0020offer.NodeImpl(engineServices);
		nodesMap.put("Determine retention offer", node); 
	}

	
	@Override 
	public EngineServiceHandler createServiceHandler(EngineServicesImpl engineServices) {
		try {
			// Uses the definition-level initialiser, whereas DecisionEngine uses
			// initServicesInEngine; the exception handling is the same as in the engine's version.
			EngineServiceHandlerImpl.initServicesInDefinition(engineServices, this);
			return new EngineServiceHandlerImpl(engineServices);
		} catch (EngineServiceRuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new EngineServiceRuntimeException("Impossible to create engine services: ", e);
		}
	}

	
}
