/*
 * Result of a sequential run. It carries the engine data, the working memory and the number of
 * fired rules, all set by the caller. The stop status it reports is fixed and does not depend on
 * the engine.
 */
package decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Ranked$0020retention$0020offers.fastpath;

import com.ibm.rules.engine.fastpath.runtime.AbstractSeqRuleEngineOutput;
import com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory;

import decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Ranked$0020retention$0020offers.EngineData;

import java.util.Collection;

public class SeqEngineOutputImpl extends AbstractSeqRuleEngineOutput {

	public SeqEngineOutputImpl(EngineData data) {
		super();
		this._engineData = data;
	}
	
	@Override
	public EngineData getData() {
		return _engineData;
	}
	private EngineData _engineData;

	private StandardWorkingMemory<Object> objects;

	public Collection<Object> getWorkingMemory() {
		// objects starts null, so setWorkingMemory must be called before this method.
		return objects.getWorkingMemory();
	}

	public void setWorkingMemory(StandardWorkingMemory<Object> objects) {
		this.objects = objects;
	}

	/**
	 * Stays zero unless setFiredRuleCount is called.
	 */
	private int _firedRuleCount;

	public int getExecutedRuleInstanceCount() {
		return _firedRuleCount;
	}

	public void setFiredRuleCount(int firedRuleCount) {
		this._firedRuleCount = firedRuleCount;
	}

	/**
	 * Constant values; the engine's stop flag and message aren't consulted.
	 */
	public String getStopMessage() {
		return "stop";
	}

	public boolean isStopped() {
		return false;
	}	
}
