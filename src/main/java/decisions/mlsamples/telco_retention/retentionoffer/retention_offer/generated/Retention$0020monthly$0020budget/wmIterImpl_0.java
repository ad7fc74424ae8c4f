package decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Retention$0020monthly$0020budget;

import com.ibm.rules.engine.fastpath.runtime.WorkingMemoryIterator;
import com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory;
import com.ibm.rules.engine.runtime.EngineData;
import com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory;

/**
 * Tuples the rules of "Retention monthly budget" run on. The rules bind no working-memory objects, only
 * ruleset parameters, so a run has one tuple, and it is empty.
 */
public class wmIterImpl_0 implements WorkingMemoryIterator {

    private boolean done;

    /**
     * The arguments are ignored, since the single empty tuple depends on none of them.
     */
    public wmIterImpl_0(EngineData engineData, StandardWorkingMemory workingMemory, int level) {
    }

    @Override
    public Object[] next(RunningEngineWithWorkingMemory engine) {
        // After the first call every call returns null, so one iterator serves one run only.
        if (done) {
            return null;
        }
        done = true;
        return new Object[0];
    }
}
