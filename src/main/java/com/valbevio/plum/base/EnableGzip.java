/*
 * A marker kept at runtime for gzip on a type or method; its one element, removed, defaults to
 * false.
 */
package com.valbevio.plum.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Gzip of the response of a type or method.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE, ElementType.METHOD })
public @interface EnableGzip {

	boolean removed() default false;
}
