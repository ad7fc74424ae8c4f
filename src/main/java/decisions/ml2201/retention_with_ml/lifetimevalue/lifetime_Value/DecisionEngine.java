/*
 * Runs the "Lifetime Value" decision. DecisionEngineDefinition builds this engine, and each
 * createInput variant wraps either a newly built EngineDataClass or caller-supplied EngineData in
 * a DeciaInput. runNodes then executes the three named nodes in one fixed order. Service handlers
 * come from the generated EngineServiceHandlerImpl, which is first initialised against this
 * engine.
 */
package decisions.ml2201.retention_with_ml.lifetimevalue.lifetime_Value;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.decia.runtime.DeciaEngineInput;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngine;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngineInput;
import com.ibm.rules.engine.runtime.EngineData;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceRuntimeException;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;
import com.ibm.rules.generated.decisions.ml2201.retention_with_ml.lifetimevalue.lifetime_Value.EngineDataClass;
import com.ibm.rules.generated.decisions.ml2201.retention_with_ml.lifetimevalue.lifetime_Value.EngineServiceHandlerImpl;

public class DecisionEngine extends AbstractDeciaEngine {
    protected EngineDataClass engineData;
    
    
    public DecisionEngine(DecisionEngineDefinition ed, EngineService... services) {
        super("LifetimeValue-Lifetime-Value", ed, services);
    }
    
    /**
     * No RunContext is available here, so the new EngineDataClass gets null. The true flag marks
     * data built by this engine, while createInput(EngineData) passes false for data the caller
     * supplies.
     */
    @Override
    public AbstractDeciaEngineInput createInput() {
        return new DeciaInput(this, new EngineDataClass((RunContext)null, this), true);
    }
    
    @Override
    public DeciaInput createInput(EngineData ed) {
        return new DeciaInput(this, ed, false);
    }
    
    @Override
    public DeciaInput createInput(RunContext rc) {
        return new DeciaInput(this, new EngineDataClass(rc, this), true);
    }

	@Override
	public void runNodes(DeciaEngineInput input) {
		runAllNodes(input);
	}

	@Override
	public EngineServiceHandler createServiceHandler(EngineServicesImpl ess){
		// Services are initialised into this engine before the handler is built. An
		// EngineServiceRuntimeException passes through unchanged so it is not wrapped twice; any
		// other exception is wrapped with the fixed message.
		try {
			EngineServiceHandlerImpl.initServicesInEngine(ess, this);
			return new EngineServiceHandlerImpl(ess);
		} catch (EngineServiceRuntimeException e){
			throw e;
		} catch (Exception e) {
			throw new EngineServiceRuntimeException("Impossible to create engine services: ", e);
		}
	}
	
/**
 * Lifetime Value runs last, after Customer and Subscription. Each name must match a key put into
 * nodesMap by DecisionEngineDefinition.addNodes.
 */
private void runAllNodes(DeciaEngineInput input) {
 			runNode("Customer", input);
 			runNode("Subscription", input);
			runNode("Lifetime Value", input);
	}
}
