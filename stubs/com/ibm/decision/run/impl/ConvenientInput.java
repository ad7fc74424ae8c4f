// Stand-in for the rules runtime: the calls a host makes on a decision's Input.
package com.ibm.decision.run.impl;

import java.util.Map;

public interface ConvenientInput {

    void initExample();

    Map<String, Object> asMap();

    void set(Map<String, Object> values);
}
