/*
 * Holds the result of one sequential run. The engine data is fixed at construction, and the caller
 * supplies the working memory and fired-rule count later through the setters.
 */
package decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Logical$0020upgrade.fastpath;

import com.ibm.rules.engine.fastpath.runtime.AbstractSeqRuleEngineOutput;
import com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory;

import decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Logical$0020upgrade.EngineData;

import java.util.Collection;

/**
 * Result of one sequential run of "Logical upgrade"; it always reports not stopped with the message
 * "stop".
 */
public class SeqEngineOutputImpl extends AbstractSeqRuleEngineOutput {

	private final EngineData _engineData;
	private StandardWorkingMemory<Object> objects;
	private int _firedRuleCount;

	public SeqEngineOutputImpl(EngineData data) {
		this._engineData = data;
	}

	@Override
	public EngineData getData() {
		return _engineData;
	}

	@Override
	public Collection<Object> getWorkingMemory() {
		// setWorkingMemory must come first: while objects is null this call throws
		// NullPointerException.
		return objects.getWorkingMemory();
	}

	public void setWorkingMemory(StandardWorkingMemory<Object> objects) {
		this.objects = objects;
	}

	@Override
	public int getExecutedRuleInstanceCount() {
		// Stays zero until setFiredRuleCount is called, as an int field starts at zero.
		return _firedRuleCount;
	}

	public void setFiredRuleCount(int firedRuleCount) {
		this._firedRuleCount = firedRuleCount;
	}

	@Override
	public String getStopMessage() {
		return "stop";
	}

	@Override
	public boolean isStopped() {
		return false;
	}
}
