/*
 * Input handed to the sequential engine. It carries the engine data, a working memory built with
 * the running engine's EqualityUsageService, and an optional execution controller. The
 * constructors all reach the first one, which creates fresh EngineData when none is given.
 */
package decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Ranked$0020retention$0020offers.fastpath;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.fastpath.runtime.AbstractSeqRuleEngineInput;
import com.ibm.rules.engine.ruledef.runtime.EqualityUsageService;
import com.ibm.rules.engine.ruledef.runtime.ExecutionController;
import com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory;
import com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory;
import com.ibm.rules.engine.service.EngineServices;

import decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Ranked$0020retention$0020offers.EngineData;

import java.util.Collection;

public class SeqEngineInputImpl extends AbstractSeqRuleEngineInput {

	private StandardWorkingMemory<Object> objects;

	public Collection<Object> getWorkingMemory() {
		// Created lazily as an empty memory on first access, and the same instance is returned
		// afterwards. The running engine must implement EngineServices and offer an
		// EqualityUsageService.
		if (objects == null) objects = StandardWorkingMemory.createWorkingMemory((Collection<Object>)null,(EqualityUsageService)((EngineServices)getRunningEngine()).getService(EqualityUsageService.class)); return objects;
	}

	public void setWorkingMemory(Collection<Object> objects) {
		// Wraps the given collection in a new StandardWorkingMemory, replacing any earlier one.
		this.objects = StandardWorkingMemory.createWorkingMemory(objects,(EqualityUsageService)((EngineServices)getRunningEngine()).getService(EqualityUsageService.class));
	}

	/**
	 * Null unless set, and then the engine runs every rule without halt checks.
	 */
	private ExecutionController _controller;

	public ExecutionController getExecutionController() {
		return _controller;
	}

	public void setExecutionController(ExecutionController controller) {
		this._controller = controller;
	}

	public SeqEngineInputImpl(	RunningEngineWithWorkingMemory runningEngine,	EngineData data, boolean isWorkingMemoryFromInsert) {
		// Null data is replaced by new EngineData built for the running engine.
		super(runningEngine, data == null ? new EngineData(runningEngine) : (EngineData) data, isWorkingMemoryFromInsert);
	}

	public SeqEngineInputImpl(RunningEngineWithWorkingMemory definition) {
		this(definition,(EngineData) null, true);
	}

	/**
	 * Wraps the run context in new EngineData, so priorExecute finds the context and updates its
	 * depth.
	 */
	public SeqEngineInputImpl(RunningEngineWithWorkingMemory definition, RunContext data) {
		this(definition,new EngineData(data, definition), true);
	}
}
