/*
 * Holds the churn decision's three parameters as public fields and lets the engine reach them by
 * name. A name passes through fieldIndex to a slot from 0 to 2, and get and put switch on that
 * slot; a name with no slot goes to wrongRulesetParameter instead. The signature is built once
 * when the class loads and lists the same names in slot order, all INOUT. Calling reset returns
 * every field to null.
 */
package com.ibm.rules.generated.decisions.ml2201.retention_with_ml.churn.churn;

/**
 * Data of the churn decision: every parameter its nodes read or write, each read and written
 * by name.
 */
public class EngineDataClass
    extends com.ibm.rules.engine.runtime.impl.AbstractEngineData
{

    @Override
    public com.ibm.rules.engine.runtime.EngineSignature getSignature() {
        // Every instance returns the single signature built when the class loads.
        return __signature;
    }

    public EngineDataClass( com.ibm.decision.run.RunContext runContext, com.ibm.rules.engine.service.EngineServices es ) {
        // The context and services go to the superclass, and all three parameters start null.
        super(runContext, es);
    }

    public java.lang.Double churnDecision = null;

    public decisions.mlsamples.telco_retention.data.CustomerRecord customer = null;

    public decisions.mlsamples.telco_retention.data.Subscription subscription = null;

    protected static int fieldIndex(String name_) {
        // A null name has no slot, so get and put treat it like an unknown one.
        if (name_ == null) {
            return -1;
        }
        // Matching is exact and case-sensitive: "customer" gives 1, but "Customer" gives -1. These
        // numbers must stay in step with the cases in get and put and with the array positions in
        // initSignature.
        switch (name_) {
            case "churnDecision" :
                return 0;
            case "customer" :
                return 1;
            case "subscription" :
                return 2;
        }
        return -1;
    }

    @Override
    public Object get(String name_) {
        switch (fieldIndex(name_)) {
            case 0:
                return this.churnDecision;
            case 1:
                return this.customer;
            case 2:
                return this.subscription;
            default:
                return this.wrongRulesetParameter(name_);
        }
    }

    public void update() { }

    @Override
    public void reset() {
        this.churnDecision = null;
        this.customer = null;
        this.subscription = null;
        super.allowUpdate = true;
    }

    @Override
    public void put(String name_, Object value_)
    {
        // Each cast checks the value's runtime type, so a Subscription put under "churnDecision"
        // throws ClassCastException. A null value passes every cast and clears the field.
        switch (fieldIndex(name_))
        {
            case 0:
                this.churnDecision = (java.lang.Double)value_;
                break;
            case 1:
                this.customer = (decisions.mlsamples.telco_retention.data.CustomerRecord)value_;
                break;
            case 2:
                this.subscription = (decisions.mlsamples.telco_retention.data.Subscription)value_;
                break;
            default:
                this.wrongRulesetParameter(name_);
        }
    }

    public static final com.ibm.rules.engine.runtime.EngineSignature __signature = initSignature();

    private static com.ibm.rules.engine.runtime.EngineSignature initSignature() {
        // Entry i must describe the field whose fieldIndex slot is i.
        com.ibm.rules.engine.runtime.EngineSignature.Parameter[] parameters = new com.ibm.rules.engine.runtime.EngineSignature.Parameter[3];
        parameters[0] = new com.ibm.rules.engine.runtime.impl.EngineSignatureImpl.ParameterImpl("churnDecision", "java.lang.Double", com.ibm.rules.engine.runtime.InoutModifier.INOUT, null, null, 0);
        parameters[1] = new com.ibm.rules.engine.runtime.impl.EngineSignatureImpl.ParameterImpl("customer", "decisions.mlsamples.telco_retention.data.CustomerRecord", com.ibm.rules.engine.runtime.InoutModifier.INOUT, null, null, 0);
        parameters[2] = new com.ibm.rules.engine.runtime.impl.EngineSignatureImpl.ParameterImpl("subscription", "decisions.mlsamples.telco_retention.data.Subscription", com.ibm.rules.engine.runtime.InoutModifier.INOUT, null, null, 0);
        return new com.ibm.rules.engine.runtime.impl.EngineSignatureImpl( parameters );
    }
}
