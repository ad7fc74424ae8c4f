/*
 * Runs the lifetime value decision: the customer record and subscription are copied into an Input,
 * then into the engine's data object, the engine executes, and the lifetimeValue field of the
 * resulting data is returned as a Double. The engine definition is built once and shared by all
 * instances, while each instance creates its own engine, and both static run methods build a fresh
 * instance per call.
 */
package decisions.ml2201.retention_with_ml.lifetimevalue;

import com.ibm.decision.run.Decision;
import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.Engine;
import com.ibm.rules.engine.runtime.EngineDefinition;
import com.ibm.rules.engine.runtime.EngineInput;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.generated.decisions.ml2201.retention_with_ml.lifetimevalue.lifetime_Value.EngineDataClass;

import decisions.ml2201.retention_with_ml.lifetimevalue.lifetime_Value.DecisionEngineDefinition;
import decisions.ml2201.retention_with_ml.lifetimevalue.lifetime_Value.Input;
import decisions.mlsamples.telco_retention.data.CustomerRecord;
import decisions.mlsamples.telco_retention.data.Subscription;

/**
 * Decision class for Lifetime_Value
 *
 */
public class Lifetime_Value implements Decision {

    /**
     * Built with an empty service array when the class is initialized; every engine this class
     * creates comes from it.
     */
    final static EngineDefinition definition = new DecisionEngineDefinition(new EngineService[]{});
    
    private final Engine engine  = Lifetime_Value.definition.createEngine();
    
    /**
     * Run the decision logic for Lifetime_Value
     * @param runContext the run context
     * @param customer  : decisions.mlsamples.telco_retention.data.CustomerRecord
     * @param subscription  : decisions.mlsamples.telco_retention.data.Subscription
     * @return Double
     */
    public static Double run( 
            RunContext runContext, 
            
            CustomerRecord customer ,
            
            Subscription subscription 
            ) {
        Input input = new Input();
        input.customer = customer;
        input.subscription = subscription;
        return new Lifetime_Value().run(input, runContext);
    }
    
    /**
     * Run the decision logic for Lifetime_Value
     * @param customer  : decisions.mlsamples.telco_retention.data.CustomerRecord
     * @param subscription  : decisions.mlsamples.telco_retention.data.Subscription
     * @return Double
     */
    public static Double run( 
            
            CustomerRecord customer ,
            
            Subscription subscription 
            ) {
        Input input = new Input();
        input.customer = customer;
        input.subscription = subscription;
        // Same as the overload above but without a run context, so null is passed through to
        // createInput.
        return new Lifetime_Value().run(input, null);
    }
    
    /**
     * Run the decision logic for Lifetime_Value
     * @param input the input
     * @return the output
     */
    public Double run(Input input, RunContext runContext) {
        EngineInput engineInput = this.engine.createInput(runContext); 
        // The data object is cast to the generated EngineDataClass so its customer and
        // subscription fields can be set directly before execution.
        EngineDataClass engineRuntimeData = (EngineDataClass) engineInput.getData();
        
        engineRuntimeData.customer = input.customer;
        
        
        engineRuntimeData.subscription = input.subscription;
        
        
        // The result is read from the data that execute returns, not from engineRuntimeData, so it
        // is whatever lifetimeValue holds after the decision logic runs.
        return ((EngineDataClass) engine.execute(engineInput).getData()).lifetimeValue;
    }
}
