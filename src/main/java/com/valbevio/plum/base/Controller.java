/*
 * ControllerServlet reads this annotation at init and maps its value to the bean class; if two
 * beans share a value, only one of them stays mapped.
 */
package com.valbevio.plum.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the controller of a bean: the first part of the path.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Controller {

	String value();
}
