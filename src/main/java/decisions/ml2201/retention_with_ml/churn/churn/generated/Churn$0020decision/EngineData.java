/*
 * Holds the Churn decision node's parameters, customer, subscription and the churnDecision result,
 * and gives access to them by name. fieldIndex maps each name to 0, 1 or 2, and both get and put
 * switch on that number. Unknown or null names go to wrongRulesetParameter. The static signature
 * lists the same three parameters, each marked INOUT, and reset sets all three to null.
 */
package decisions.ml2201.retention_with_ml.churn.churn.generated.Churn$0020decision;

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

    public EngineData( com.ibm.rules.engine.service.EngineServices es ) {
        this(null, es);
    }
    


	/**
	 * null means that no result has been set yet.
	 */
	public Double churnDecision = null;

	
	
	public decisions.mlsamples.telco_retention.data.CustomerRecord customer = null;

	
	
	public decisions.mlsamples.telco_retention.data.Subscription subscription = null;

			
    
    /**
     * Returns -1 for null before the switch, because switching on a null String throws
     * NullPointerException.
     */
    protected static int fieldIndex(String name_) {
        if (name_ == null) {
            return -1;
        }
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
	                    // For an unknown name, get returns whatever wrongRulesetParameter returns.
	                    return this.wrongRulesetParameter(name_);
	            
        }
    }
    
    /**
     * Names are added in the same order as fieldIndex numbers them, so for example position 1
     * holds "customer".
     */
    protected static void addAllVars(java.util.ArrayList<String> _allVars) {
        _allVars.add("churnDecision");
        _allVars.add("customer");
        _allVars.add("subscription");
    }
    
    public java.util.ArrayList<String> getAllVars() {
        // The initial capacity of 3 matches the three names that addAllVars adds.
        java.util.ArrayList<String> _allVars = new java.util.ArrayList<String>(3);
        addAllVars(_allVars);
        return _allVars;
    }
    
    public void update() { }

    
    @Override
    public void reset() { 
		this.customer = null;
    
		this.subscription = null;
    
		this.churnDecision = null;

		super.allowUpdate = true;
    }
    
    @Override
    public void put(String name_, Object value_)
    {
        switch (fieldIndex(name_))
        {
	            
					case 0:
						// A value of another type throws ClassCastException, while null is
						// accepted for every field.
						this.churnDecision = (Double)value_;
						break;
	            
					case 1:
						this.customer = (decisions.mlsamples.telco_retention.data.CustomerRecord)value_;
						break;
	            
					case 2:
						this.subscription = (decisions.mlsamples.telco_retention.data.Subscription)value_;
						break;
            default:
                // Unlike in get, the return value of wrongRulesetParameter is discarded here.
                this.wrongRulesetParameter(name_);
        }
    }

    /**
     * Built once when the class loads and shared by every instance.
     */
    public static final com.ibm.rules.engine.runtime.EngineSignature __signature = initSignature();
    
    /**
     * Creates {@link com.ibm.rules.engine.runtime.EngineSignature} of class and fills it with Declaration parameters
     */

    private static com.ibm.rules.engine.runtime.EngineSignature initSignature() {
    	// Positions in this array differ from the fieldIndex numbers: subscription is 0,
    	// churnDecision is 1 and customer is 2, so the two numberings must not be mixed.
    	com.ibm.rules.engine.runtime.EngineSignature.Parameter[] parameters = new com.ibm.rules.engine.runtime.EngineSignature.Parameter[3];
    					parameters[0] = new com.ibm.rules.engine.runtime.impl.EngineSignatureImpl.ParameterImpl("subscription", "decisions.mlsamples.telco_retention.data.Subscription", com.ibm.rules.engine.runtime.InoutModifier.INOUT, null, null, 0);
		
				
					parameters[1] = new com.ibm.rules.engine.runtime.impl.EngineSignatureImpl.ParameterImpl("churnDecision", "java.lang.Double", com.ibm.rules.engine.runtime.InoutModifier.INOUT, null, null, 0);
		
				
					parameters[2] = new com.ibm.rules.engine.runtime.impl.EngineSignatureImpl.ParameterImpl("customer", "decisions.mlsamples.telco_retention.data.CustomerRecord", com.ibm.rules.engine.runtime.InoutModifier.INOUT, null, null, 0);
		
    	return new com.ibm.rules.engine.runtime.impl.EngineSignatureImpl( parameters );
    }
}
