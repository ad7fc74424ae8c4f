/*
 * Holds the node table for the "Lifetime Value" decision and creates DecisionEngine instances that
 * share it. The constructor lets the superclass take the services, then builds nodesMap from
 * getAllServices(), so every node exists before any engine is created. Node instances fetch their
 * node back by the same name through getNode. Service handlers here are initialised against the
 * definition rather than an engine, with the same exception wrapping as in DecisionEngine.
 */
package decisions.ml2201.retention_with_ml.lifetimevalue.lifetime_Value;

import com.ibm.rules.engine.decia.runtime.Node;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngineDefinition;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceRuntimeException;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;
import com.ibm.rules.generated.decisions.ml2201.retention_with_ml.lifetimevalue.lifetime_Value.EngineDataClass;
import com.ibm.rules.generated.decisions.ml2201.retention_with_ml.lifetimevalue.lifetime_Value.EngineServiceHandlerImpl;

import java.util.HashMap;

public class DecisionEngineDefinition extends AbstractDeciaEngineDefinition {
	
	public EngineSignature getSignature() {
		// The signature is a static of the generated EngineDataClass, so every definition returns
		// the same object.
		return EngineDataClass.__signature;
	}
	
	public DecisionEngineDefinition(EngineService[] engineServices) {
		super(engineServices);
		createNodes();
	}
	
	@Override
	public DecisionEngine createEngine(EngineService... services) {
		return new DecisionEngine(this, services);
	}
	
	@Override
	public DecisionEngine createEngine() {
		// With no services given, an empty array is passed so the varargs overload never receives
		// null.
		return createEngine(new EngineService[0]);
	}
	
	private void createNodes() {
		EngineService[] services = getAllServices();
		
		// A new map replaces any earlier one. Each key is the node name used by
		// DecisionEngine.runAllNodes and by the node instances, for example "Lifetime Value" with
		// its space.
		nodesMap = new HashMap<String, Node>();
		addNodes(services);
	}
	
	private void addNodes(EngineService[] services) {
		Node node = null;
			node = new decisions.ml2201.retention_with_ml.lifetimevalue.lifetime_Value.generated.Customer.NodeImpl(services);
		nodesMap.put("Customer", node);
		node = new decisions.ml2201.retention_with_ml.lifetimevalue.lifetime_Value.generated.Lifetime$0020Value.NodeImpl(services);
		nodesMap.put("Lifetime Value", node);
		node = new decisions.ml2201.retention_with_ml.lifetimevalue.lifetime_Value.generated.Subscription.NodeImpl(services);
		nodesMap.put("Subscription", node);
	}
	
	@Override
	public EngineServiceHandler createServiceHandler(EngineServicesImpl ess) {
		try {
			// Unlike the engine's handler, services here are bound to the definition itself.
			EngineServiceHandlerImpl.initServicesInDefinition(ess, this);
			return new EngineServiceHandlerImpl(ess); 
		} catch (EngineServiceRuntimeException e){
			throw e;
		} catch (Exception e) {
			throw new EngineServiceRuntimeException("Impossible to create engine services: ", e);
		}
	}

}
