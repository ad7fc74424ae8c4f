/*
 * Holds the results of a sequential run: engine data, working memory and fired rule count. The
 * constructor receives the data, and the caller sets the memory and count afterwards.
 */
package decisions.ml2201.retention_with_ml.churn.churn.generated.Churn$0020decision.fastpath;

import com.ibm.rules.engine.fastpath.runtime.AbstractSeqRuleEngineOutput;
import com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory;

import decisions.ml2201.retention_with_ml.churn.churn.generated.Churn$0020decision.EngineData;

import java.util.Collection;

public class SeqEngineOutputImpl extends AbstractSeqRuleEngineOutput {

    private EngineData _engineData;
    private StandardWorkingMemory objects;
    private int _firedRuleCount;

    @Override
    public EngineData getData() {
        return _engineData;
    }

    @Override
    public Collection<Object> getWorkingMemory() {
        // setWorkingMemory must be called first; otherwise objects is null and this throws
        // NullPointerException.
        return objects.getWorkingMemory();
    }

    @Override
    public int getExecutedRuleInstanceCount() {
        // Zero until setFiredRuleCount is called.
        return _firedRuleCount;
    }

    @Override
    public boolean isStopped() {
        // Returns false and the text "stop" no matter how the run ended or what the engine's stop
        // message was.
        return false;
    }

    @Override
    public String getStopMessage() {
        return "stop";
    }

    public SeqEngineOutputImpl(EngineData engineData) {
        _engineData = engineData;
    }

    public void setFiredRuleCount(int n) {
        _firedRuleCount = n;
    }

    public void setWorkingMemory(StandardWorkingMemory wm) {
        objects = wm;
    }
}
