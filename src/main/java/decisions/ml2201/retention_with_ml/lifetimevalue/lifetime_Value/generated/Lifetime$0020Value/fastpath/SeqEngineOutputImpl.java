/*
 * Carries an execution's results: engine data, the wrapped working memory and a fired-rule count
 * set by the caller. It always reports the fixed stop message "stop" and a not-stopped state.
 */
package decisions.ml2201.retention_with_ml.lifetimevalue.lifetime_Value.generated.Lifetime$0020Value.fastpath;

import com.ibm.rules.engine.fastpath.runtime.AbstractSeqRuleEngineOutput;
import com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory;

import decisions.ml2201.retention_with_ml.lifetimevalue.lifetime_Value.generated.Lifetime$0020Value.EngineData;

import java.util.Collection;

/**
 * Standard output for Sequential rule engine with working memory.
 * 
 */
public class SeqEngineOutputImpl extends AbstractSeqRuleEngineOutput  {

	private EngineData _engineData ;
	
	private StandardWorkingMemory objects;
	
	private int _firedRuleCount ;

	public SeqEngineOutputImpl(EngineData data) {
		super();
		this._engineData = data;
	}

	@Override
	public EngineData getData() {
		return _engineData ;
	}

	public Collection<Object> getWorkingMemory() {
		// Throws NullPointerException if setWorkingMemory has not been called first.
		return objects.getWorkingMemory();
	}
	

	public void setFiredRuleCount(int count) {
		this._firedRuleCount = count;
	}
	
	/**
	 * Returns whatever setFiredRuleCount last stored, or 0 if it was never called.
	 */
	public int getExecutedRuleInstanceCount() {
		return _firedRuleCount;
	}


	
	public void setWorkingMemory(StandardWorkingMemory objects) {
		this.objects = objects;
	}

	public String getStopMessage() {
		return "stop";
	}

	public boolean isStopped() {
		return false;
	}
 
}
