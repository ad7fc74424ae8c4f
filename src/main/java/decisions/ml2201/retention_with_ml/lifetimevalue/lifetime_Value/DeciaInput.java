package decisions.ml2201.retention_with_ml.lifetimevalue.lifetime_Value;

import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngineInput;
import com.ibm.rules.engine.runtime.EngineData;

/**
 * Input of one run of the decision engine, around the decision's data.
 */
public class DeciaInput extends AbstractDeciaEngineInput {

	/**
	 * All three arguments go to the base class unchanged, and this class adds no state.
	 */
	public DeciaInput(DecisionEngine engine, EngineData data, boolean dataCreatedByEngine) {
		super(engine, data, dataCreatedByEngine);
	}
}
