/*
 * Supplies an engine's input: its engine data, working memory and optional execution controller.
 * Constructors create EngineData from the engine, or from a run context, when none is given. The
 * working memory is wrapped in a StandardWorkingMemory that uses the running engine's equality
 * service.
 */
package decisions.ml2201.retention_with_ml.lifetimevalue.lifetime_Value.generated.Lifetime$0020Value.fastpath;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.fastpath.runtime.AbstractSeqRuleEngineInput;
import com.ibm.rules.engine.ruledef.runtime.EqualityUsageService;
import com.ibm.rules.engine.ruledef.runtime.ExecutionController;
import com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory;
import com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory;
import com.ibm.rules.engine.service.EngineServices;

import decisions.ml2201.retention_with_ml.lifetimevalue.lifetime_Value.generated.Lifetime$0020Value.EngineData;

import java.util.Collection;

/**
 * Standard input for Sequential rule engine with working memory.
 * 
 */
public class SeqEngineInputImpl extends AbstractSeqRuleEngineInput {
    private StandardWorkingMemory objects;
    
    private ExecutionController _controller;
    
    @Override
    public Collection<Object> getWorkingMemory() {
    	// Created lazily as an empty memory on first access; the running engine must implement
    	// EngineServices, or the cast fails.
    	if (objects == null )
          objects = StandardWorkingMemory.createWorkingMemory((Collection<Object>) null, 
      	          ((EngineServices)getRunningEngine()).getService(EqualityUsageService.class));
    	return objects;
    }
    
	public void setWorkingMemory(Collection<Object> collection) {
		// Replaces any existing memory outright with a new wrapper around the given collection.
		objects = StandardWorkingMemory.createWorkingMemory(collection, 
                           ((EngineServices)getRunningEngine()).getService(EqualityUsageService.class));
	}
	
	@Override
	public ExecutionController getExecutionController() {
		return _controller;
	}

	public void setExecutionController(ExecutionController controller) {
	   _controller = controller;
	}

	public SeqEngineInputImpl(RunningEngineWithWorkingMemory engine, EngineData data, boolean launchAll) {
        // A null data argument is replaced by fresh EngineData built from the engine, so getData
        // never returns null.
        super(engine, (data == null) ? new EngineData(engine) : data, launchAll);

    }

 public SeqEngineInputImpl(RunningEngineWithWorkingMemory engine) {
        // Launches all rules, with data created from the engine.
        this(engine, null, true);
    }
 
 public SeqEngineInputImpl(RunningEngineWithWorkingMemory engine, RunContext runContext) {
	    this(engine, new EngineData(runContext, engine), true);
	}


}
