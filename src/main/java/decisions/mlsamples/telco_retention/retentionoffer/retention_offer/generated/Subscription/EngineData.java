/*
 * Holds the node's single ruleset parameter and gives generic access to it by name. get and put
 * both resolve the name through fieldIndex. A static signature declares subscription as an INOUT
 * parameter, which getSignature returns.
 */
package decisions.mlsamples.telco_retention.retentionoffer.retention_offer.generated.Subscription;

/**
 * Data of the input node "Subscription": the one parameter it passes on.
 */
public class EngineData
    extends com.ibm.rules.engine.runtime.impl.AbstractEngineData
{

    @Override
    public com.ibm.rules.engine.runtime.EngineSignature getSignature() {
        return __signature;
    }

    public EngineData( com.ibm.decision.run.RunContext runContext, com.ibm.rules.engine.service.EngineServices es ) {
        super(runContext, es);
    }

    public decisions.mlsamples.telco_retention.data.Subscription subscription = null;

    /**
     * Null is caught first because a switch on a null String throws NullPointerException. Null and
     * any name other than "subscription" give -1.
     */
    protected static int fieldIndex(String name_) {
        if (name_ == null) {
            return -1;
        }
        switch (name_) {
            case "subscription" :
                return 0;
        }
        return -1;
    }

    @Override
    public Object get(String name_) {
        switch (fieldIndex(name_)) {
            case 0:
                return this.subscription;
            default:
                // Unknown names, null included, go to wrongRulesetParameter.
                return this.wrongRulesetParameter(name_);
        }
    }

    public void update() { }

    @Override
    public void reset() {
        this.subscription = null;
        // Clears the parameter and allows updates again, so the data can serve a new run.
        super.allowUpdate = true;
    }

    @Override
    public void put(String name_, Object value_)
    {
        switch (fieldIndex(name_))
        {
            case 0:
                // The value must be a Subscription or null, or the cast throws ClassCastException.
                this.subscription = (decisions.mlsamples.telco_retention.data.Subscription)value_;
                break;
            default:
                this.wrongRulesetParameter(name_);
        }
    }

    /**
     * Built once when the class loads and shared by every instance.
     */
    public static final com.ibm.rules.engine.runtime.EngineSignature __signature = initSignature();

    private static com.ibm.rules.engine.runtime.EngineSignature initSignature() {
        com.ibm.rules.engine.runtime.EngineSignature.Parameter[] parameters = new com.ibm.rules.engine.runtime.EngineSignature.Parameter[1];
        parameters[0] = new com.ibm.rules.engine.runtime.impl.EngineSignatureImpl.ParameterImpl("subscription", "decisions.mlsamples.telco_retention.data.Subscription", com.ibm.rules.engine.runtime.InoutModifier.INOUT, null, null, 0);
        return new com.ibm.rules.engine.runtime.impl.EngineSignatureImpl( parameters );
    }
}
