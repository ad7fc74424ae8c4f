/*
 * Runs the churn decision for one customer and subscription and returns the churnDecision value.
 * The static run methods wrap the two objects in an Input and delegate to a new Churn instance.
 * That instance's engine copies them into its engine data, executes, and reads back the result.
 * Every instance shares one engine definition through the static field, but each Churn creates its
 * own engine from it.
 */
package decisions.ml2201.retention_with_ml.churn;

import com.ibm.decision.run.Decision;
import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.Engine;
import com.ibm.rules.engine.runtime.EngineDefinition;
import com.ibm.rules.engine.runtime.EngineInput;
import com.ibm.rules.engine.runtime.EngineOutput;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.generated.decisions.ml2201.retention_with_ml.churn.churn.EngineDataClass;

import decisions.ml2201.retention_with_ml.churn.churn.DecisionEngineDefinition;
import decisions.ml2201.retention_with_ml.churn.churn.Input;
import decisions.mlsamples.telco_retention.data.CustomerRecord;
import decisions.mlsamples.telco_retention.data.Subscription;

public class Churn implements Decision
{
  final static EngineDefinition definition = new DecisionEngineDefinition(new EngineService[0]);
  
  private final Engine engine;
  
  public Churn()
  {
    engine = definition.createEngine();
  }
  
  public static Double run(RunContext runContext, CustomerRecord customer, Subscription subscription)
  {
    Input input_ = new Input();
    input_.customer = customer;
    input_.subscription = subscription;
    // Every static call builds a new Churn, and therefore a new engine.
    return new Churn().run(input_, runContext);
  }
  
  public static Double run(CustomerRecord customer, Subscription subscription)
  {
    Input input_ = new Input();
    input_.customer = customer;
    input_.subscription = subscription;
    // With no run context, engine.createInput receives null.
    return new Churn().run(input_, null);
  }
  
  public Double run(Input input, RunContext runContext)
  {
    EngineInput engineInput_ = engine.createInput(runContext);
    EngineDataClass engineData_ = (EngineDataClass)engineInput_.getData();
    engineData_.customer = input.customer;
    engineData_.subscription = input.subscription;
    EngineOutput engineOutput_ = engine.execute(engineInput_);
    // The result is read from the data of the output that execute returns, not from the input's
    // data object.
    engineData_ = (EngineDataClass)engineOutput_.getData();
    return engineData_.churnDecision;
  }
  
}
