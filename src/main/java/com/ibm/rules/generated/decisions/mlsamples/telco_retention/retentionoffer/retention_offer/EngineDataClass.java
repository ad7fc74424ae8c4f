/*
 * Holds the seven parameters of the retention offer decision as public fields, which the engine
 * reads and writes by name. Each name is turned by fieldIndex into a slot from 0 to 6, and get and
 * put switch on that slot. A name with no slot is handed to wrongRulesetParameter. The signature,
 * built once at class load, lists the same seven names in slot order with their declared types,
 * all INOUT, including the generic list type written out as a string. Calling reset returns every
 * field to null.
 */
package com.ibm.rules.generated.decisions.mlsamples.telco_retention.retentionoffer.retention_offer;

/**
 * Data of the retention offer decision: every parameter its nodes read or write, each read and written
 * by name.
 */
public class EngineDataClass
    extends com.ibm.rules.engine.runtime.impl.AbstractEngineData
{

    @Override
    public com.ibm.rules.engine.runtime.EngineSignature getSignature() {
        // Returns the one signature that all instances share.
        return __signature;
    }

    public EngineDataClass( com.ibm.decision.run.RunContext runContext, com.ibm.rules.engine.service.EngineServices es ) {
        // Only the superclass does any work here; all seven fields keep their null start values.
        super(runContext, es);
    }

    public decisions.mlsamples.telco_retention.data.CustomerRecord customer = null;

    public decisions.mlsamples.telco_retention.data.Offer determineRetentionOffer = null;

    public java.lang.String logicalUpgrade = null;

    public java.lang.Double operationCost = null;

    public java.util.List<decisions.mlsamples.telco_retention.data.Offer> rankedRetentionOffers = null;

    public java.lang.Double retentionMonthlyBudget = null;

    public decisions.mlsamples.telco_retention.data.Subscription subscription = null;

    protected static int fieldIndex(String name_) {
        // A null name is mapped to -1 before the switch, which would otherwise throw on a null
        // string.
        if (name_ == null) {
            return -1;
        }
        // Names must match exactly. For example, "rankedRetentionOffers" gives 4, so get returns
        // that list and put replaces it. The slots follow alphabetical order and must agree with
        // get, put and the positions in initSignature.
        switch (name_) {
            case "customer" :
                return 0;
            case "determineRetentionOffer" :
                return 1;
            case "logicalUpgrade" :
                return 2;
            case "operationCost" :
                return 3;
            case "rankedRetentionOffers" :
                return 4;
            case "retentionMonthlyBudget" :
                return 5;
            case "subscription" :
                return 6;
        }
        return -1;
    }

    @Override
    public Object get(String name_) {
        switch (fieldIndex(name_)) {
            case 0:
                return this.customer;
            case 1:
                return this.determineRetentionOffer;
            case 2:
                return this.logicalUpgrade;
            case 3:
                return this.operationCost;
            case 4:
                return this.rankedRetentionOffers;
            case 5:
                return this.retentionMonthlyBudget;
            case 6:
                return this.subscription;
            default:
                // Handles -1, meaning a null name or one the decision does not declare; the result
                // of wrongRulesetParameter is returned as is.
                return this.wrongRulesetParameter(name_);
        }
    }

    /**
     * Has no body, so calling it changes none of the seven fields.
     */
    public void update() { }

    @Override
    public void reset() {
        // Clears the same fields that get and put reach, so after a reset every name reads back as
        // null, just as on a fresh instance.
        this.customer = null;
        this.determineRetentionOffer = null;
        this.logicalUpgrade = null;
        this.operationCost = null;
        this.rankedRetentionOffers = null;
        this.retentionMonthlyBudget = null;
        this.subscription = null;
        super.allowUpdate = true;
    }

    @Override
    public void put(String name_, Object value_)
    {
        // Casts check the value's runtime class, so a Double stored under "logicalUpgrade" throws
        // ClassCastException. Null clears any slot.
        switch (fieldIndex(name_))
        {
            case 0:
                this.customer = (decisions.mlsamples.telco_retention.data.CustomerRecord)value_;
                break;
            case 1:
                this.determineRetentionOffer = (decisions.mlsamples.telco_retention.data.Offer)value_;
                break;
            case 2:
                this.logicalUpgrade = (java.lang.String)value_;
                break;
            case 3:
                this.operationCost = (java.lang.Double)value_;
                break;
            case 4:
                // At runtime this cast checks only that the value is a List; the element type is
                // not checked when the value is stored.
                this.rankedRetentionOffers = (java.util.List<decisions.mlsamples.telco_retention.data.Offer>)value_;
                break;
            case 5:
                this.retentionMonthlyBudget = (java.lang.Double)value_;
                break;
            case 6:
                this.subscription = (decisions.mlsamples.telco_retention.data.Subscription)value_;
                break;
            default:
                this.wrongRulesetParameter(name_);
        }
    }

    /**
     * Created once by initSignature while the class initializes, then shared by every instance
     * through getSignature.
     */
    public static final com.ibm.rules.engine.runtime.EngineSignature __signature = initSignature();

    private static com.ibm.rules.engine.runtime.EngineSignature initSignature() {
        // The length, 7, must equal the number of fieldIndex slots. Entry i describes the field in
        // slot i.
        com.ibm.rules.engine.runtime.EngineSignature.Parameter[] parameters = new com.ibm.rules.engine.runtime.EngineSignature.Parameter[7];
        parameters[0] = new com.ibm.rules.engine.runtime.impl.EngineSignatureImpl.ParameterImpl("customer", "decisions.mlsamples.telco_retention.data.CustomerRecord", com.ibm.rules.engine.runtime.InoutModifier.INOUT, null, null, 0);
        parameters[1] = new com.ibm.rules.engine.runtime.impl.EngineSignatureImpl.ParameterImpl("determineRetentionOffer", "decisions.mlsamples.telco_retention.data.Offer", com.ibm.rules.engine.runtime.InoutModifier.INOUT, null, null, 0);
        parameters[2] = new com.ibm.rules.engine.runtime.impl.EngineSignatureImpl.ParameterImpl("logicalUpgrade", "java.lang.String", com.ibm.rules.engine.runtime.InoutModifier.INOUT, null, null, 0);
        parameters[3] = new com.ibm.rules.engine.runtime.impl.EngineSignatureImpl.ParameterImpl("operationCost", "java.lang.Double", com.ibm.rules.engine.runtime.InoutModifier.INOUT, null, null, 0);
        // The type is given as a string with its element type, matching the declared field.
        parameters[4] = new com.ibm.rules.engine.runtime.impl.EngineSignatureImpl.ParameterImpl("rankedRetentionOffers", "java.util.List<decisions.mlsamples.telco_retention.data.Offer>", com.ibm.rules.engine.runtime.InoutModifier.INOUT, null, null, 0);
        parameters[5] = new com.ibm.rules.engine.runtime.impl.EngineSignatureImpl.ParameterImpl("retentionMonthlyBudget", "java.lang.Double", com.ibm.rules.engine.runtime.InoutModifier.INOUT, null, null, 0);
        parameters[6] = new com.ibm.rules.engine.runtime.impl.EngineSignatureImpl.ParameterImpl("subscription", "decisions.mlsamples.telco_retention.data.Subscription", com.ibm.rules.engine.runtime.InoutModifier.INOUT, null, null, 0);
        return new com.ibm.rules.engine.runtime.impl.EngineSignatureImpl( parameters );
    }
}
