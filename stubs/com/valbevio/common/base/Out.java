/* Stand-in for com.valbevio.common, the maker's library, which is not available here. */
package com.valbevio.common.base;

/**
 * Carries a value out of a method call.
 */
public class Out<T> {

	public T value;
}
