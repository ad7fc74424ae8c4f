/*
 * Engine input carrying the engine data, an optional execution controller and a working memory.
 * The working memory is wrapped in StandardWorkingMemory using the running engine's
 * EqualityUsageService. It is created lazily when none was set.
 */
package decisions.ml2201.retention_with_ml.churn.churn.generated.Churn$0020decision.fastpath;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.fastpath.runtime.AbstractSeqRuleEngineInput;
import com.ibm.rules.engine.ruledef.runtime.EqualityUsageService;
import com.ibm.rules.engine.ruledef.runtime.ExecutionController;
import com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory;
import com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory;
import com.ibm.rules.engine.service.EngineServices;

import decisions.ml2201.retention_with_ml.churn.churn.generated.Churn$0020decision.EngineData;

import java.util.Collection;

public class SeqEngineInputImpl extends AbstractSeqRuleEngineInput {
    private StandardWorkingMemory objects;

    @Override
    public Collection<Object> getWorkingMemory() {
        // First call creates an empty memory; later calls return that same object until
        // setWorkingMemory replaces it.
        if (objects == null) {
            objects = StandardWorkingMemory.createWorkingMemory((Collection<Object>) null,
                    (EqualityUsageService) ((EngineServices) getRunningEngine()).getService(EqualityUsageService.class)
            );
        }
        return objects;
    }

    public void setWorkingMemory(Collection<Object> wm) {
        // Replaces any existing memory with a wrapper around wm; the running engine must provide
        // EqualityUsageService.
        objects = StandardWorkingMemory.createWorkingMemory(wm,
                (EqualityUsageService) ((EngineServices) getRunningEngine()).getService(EqualityUsageService.class)
        );
    }

    /**
     * Null unless setExecutionController is called, and the engine then runs without stop checks.
     */
    private ExecutionController _controller;

    @Override
    public ExecutionController getExecutionController() {
        return _controller;
    }

    public void setExecutionController(ExecutionController executionController) {
        _controller = executionController;
    }

    public SeqEngineInputImpl(RunningEngineWithWorkingMemory e,
                              EngineData engineData,
                              boolean clearData) {
        super(e,
                engineData == null ? new EngineData(e) : (EngineData) engineData,
                clearData
        );
    }

    public SeqEngineInputImpl(RunningEngineWithWorkingMemory e) {
        // Starts with fresh data and clearData set to true.
        this(e,
                (EngineData) null,
                true
        );
    }

    public SeqEngineInputImpl(RunningEngineWithWorkingMemory e,
                              RunContext rc) {
        // Builds EngineData from the run context, which priorExecute later reads through
        // getData().getRunContext().
        this(e,
                new EngineData(rc,
                        e),
                true
        );
    }
}
