package com.ibm.rules.generated.decisions.ml2201.retention_with_ml.lifetimevalue.lifetime_Value;

/**
 * Properties of a rule of the Lifetime Value decision, as its definitions fill them.
 */
public class RuleProperties {
    /**
     * Every property is a String and stays null until a definition fills it.
     */
    public String ilog$002erules$002ebusiness_name;
    public String ilog$002erules$002edt;
    public String ilog$002erules$002epackage_name;
    public String packageExecutionName;
    public String ruleExecutionName;
    public String ruleExecutionShortName;
    public String status;
}
