package decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Determine$0020retention$0020offer.fastpath;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.fastpath.runtime.AbstractSeqRuleEngineInput;
import com.ibm.rules.engine.ruledef.runtime.EqualityUsageService;
import com.ibm.rules.engine.ruledef.runtime.ExecutionController;
import com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory;
import com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory;
import com.ibm.rules.engine.service.EngineServices;

import decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Determine$0020retention$0020offer.EngineData;

import java.util.Collection;

/**
 * Input for one sequential run of "Determine retention offer", pairing its engine data with a working memory built
 * with the engine's equality service.
 */
public class SeqEngineInputImpl extends AbstractSeqRuleEngineInput {

	private StandardWorkingMemory<Object> objects;

	private ExecutionController _controller;

	public SeqEngineInputImpl(RunningEngineWithWorkingMemory runningEngine, EngineData data, boolean clearData) {
		// With null data a fresh EngineData is built for this engine, so the base input never
		// holds null data.
		super(runningEngine, data == null ? new EngineData(runningEngine) : data, clearData);
	}

	public SeqEngineInputImpl(RunningEngineWithWorkingMemory runningEngine) {
		// No data is passed, so the input gets new EngineData and clearData is true.
		this(runningEngine, (EngineData) null, true);
	}

	public SeqEngineInputImpl(RunningEngineWithWorkingMemory runningEngine, RunContext runContext) {
		// The new EngineData is bound to the given run context. The run reads that context in
		// priorExecute.
		this(runningEngine, new EngineData(runContext, runningEngine), true);
	}

	@Override
	public Collection<Object> getWorkingMemory() {
		// Created on first read, so an input whose memory was never set still has an empty one.
		if (objects == null) {
			// The null source collection makes the memory start empty. This cast requires the
			// running engine to be an EngineServices.
			objects = StandardWorkingMemory.createWorkingMemory((Collection<Object>) null,
					(EqualityUsageService) ((EngineServices) getRunningEngine()).getService(EqualityUsageService.class));
		}
		return objects;
	}

	@Override
	public ExecutionController getExecutionController() {
		// The private field is assigned nowhere in this class, so this returns null. The engine
		// then builds every rule instance without asking a controller.
		return _controller;
	}
}
