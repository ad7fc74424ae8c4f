package com.ibm.rules.generated.decisions.mlsamples.telco_retention.retentionoffer.retention_offer;

/**
 * Properties of a rule of the retention offer decision, as its definitions fill them.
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
