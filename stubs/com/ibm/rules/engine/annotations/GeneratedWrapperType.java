// Stand-in for the rules runtime: marks a class generated to wrap a decision's parameters.
package com.ibm.rules.engine.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface GeneratedWrapperType {
}
