/*
 * Runs the Churn decision node once. run builds a rule engine input from the given parameters,
 * sets churnDecision to null, executes the rules and applies the 0.5 default if the field is still
 * null. It then returns the churnDecision read from the rule engine output in a one-entry map.
 * Observer notifications surround the run and the default step, and the end notifications are sent
 * from finally blocks so they fire on failure too. The constructor finds the node by name in the
 * engine's definition and creates a separate rule engine from it.
 */
package decisions.ml2201.retention_with_ml.churn.churn.generated.Churn$0020decision;

public class NodeInstanceImpl implements com.ibm.rules.engine.decia.runtime.NodeInstance {
	
	private EngineData engineData;
	private com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngine deciaEngine;
	private com.ibm.rules.engine.decia.runtime.Node node;
	private com.ibm.rules.engine.ruledef.runtime.RuleEngine ruleEngine;
	
	public NodeInstanceImpl(com.ibm.rules.engine.runtime.EngineData engineData, com.ibm.rules.engine.decia.runtime.DeciaEngine deciaEngine) {
		this.engineData = (EngineData)engineData;
        this.deciaEngine = (com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngine)deciaEngine;
        this.node = this.deciaEngine.getDefinition().getNode("Churn decision");
        // Casts to AbstractNode to reach getDefinition, so the node registered as "Churn decision"
        // must be of that type.
        this.ruleEngine = ((com.ibm.rules.engine.decia.runtime.impl.AbstractNode) this.node).getDefinition().createEngine(this.deciaEngine.getServices() );
    }
	
	protected void initialAction() {
		        // Runs before execute, so that finalAction can tell whether the rules assigned a
		        // result.
		        this.engineData.put("churnDecision", null);
		    }	
    
	
	// applies the default value when the rules left the decision unset
	protected void finalAction() {
								        // Only a null result receives the default, so any value
								        // the rules set, including 0.0, is kept.
								        if (this.engineData.churnDecision == null) {
            ((com.ibm.rules.engine.decia.runtime.impl.DeciaObserverManager)this.deciaEngine)  .defaultValueStarted(this.deciaEngine, this.node, this.engineData);
            try {
				this.engineData.churnDecision = 0.5;
            } catch (com.ibm.rules.engine.util.EngineException ex) {
                ((com.ibm.rules.engine.decia.runtime.impl.DeciaObserverManager)this.deciaEngine).exceptionRaisedInDefaultValue(this.deciaEngine, this.node, ex, false);
                // Engine exceptions are rethrown as they are, and any other exception is wrapped
                // in EngineExecutionException with an empty location array.
                throw ex;
            } catch (Exception ex) {
                ((com.ibm.rules.engine.decia.runtime.impl.DeciaObserverManager)this.deciaEngine).exceptionRaisedInDefaultValue(this.deciaEngine, this.node, ex, false);
                throw new com.ibm.rules.engine.util.EngineExecutionException( ex, new com.ibm.rules.engine.util.Location[0] );
            } finally {
                ((com.ibm.rules.engine.decia.runtime.impl.DeciaObserverManager)this.deciaEngine).defaultValueEnded(this.deciaEngine, this.node, this.engineData);
            }
        }
								    }

    
	@Override
	public java.util.Map<String,Object> run(java.util.Map<String,Object> inputParameters_, com.ibm.decision.run.RunContext runContext) throws com.ibm.rules.engine.util.EngineException {
		com.ibm.rules.engine.ruledef.runtime.RuleEngineInput ruleEngineInput = (com.ibm.rules.engine.ruledef.runtime.RuleEngineInput)this.ruleEngine.createInput(runContext);
		// Replaces the engine data given to the constructor with this run's rule input data, so
		// initialAction and finalAction work on that data.
		this.engineData = (EngineData)ruleEngineInput.getData();
		ruleEngineInput.setParameters(inputParameters_);
	
		java.util.Map<String,Object> outputParameters_ = new java.util.HashMap<String,Object>();
		((com.ibm.rules.engine.decia.runtime.impl.DeciaObserverManager)this.deciaEngine).nodeStarted(this.deciaEngine, this.node,this.engineData);
		try 	{
			this.initialAction(); 
			com.ibm.rules.engine.runtime.EngineOutput ruleEngineOutput = this.ruleEngine.execute(ruleEngineInput);
			this.finalAction(); 
			// The value is read from the rule engine output's data, not from this.engineData,
			// which is where finalAction wrote the default.
			outputParameters_.put("churnDecision", ruleEngineOutput.getData().get("churnDecision"));
			
		} finally {
			((com.ibm.rules.engine.decia.runtime.impl.DeciaObserverManager)this.deciaEngine).nodeEnded(this.deciaEngine, this.node, this.engineData);
		}
		
		// If an exception occurs, no map is returned and the exception propagates after nodeEnded
		// has been sent.
		return outputParameters_; 
	}
    
		
	public com.ibm.rules.engine.decia.runtime.Node getNode() {
		return node;
	}
	
	public com.ibm.rules.engine.runtime.EngineData getEngineData() {
		return this.engineData;
	}
	
	
}
