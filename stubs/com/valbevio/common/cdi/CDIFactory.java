/* Stand-in for com.valbevio.common, the maker's library, which is not available here. */
package com.valbevio.common.cdi;

/**
 * A producer and disposer of one CDI bean type.
 */
public interface CDIFactory<T> {

	T produce();

	void dispose(T impl);
}
