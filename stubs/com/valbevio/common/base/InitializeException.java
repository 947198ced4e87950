/* Stand-in for com.valbevio.common, the maker's library, which is not available here. */
package com.valbevio.common.base;

public class InitializeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public InitializeException(Throwable cause) {
		super(cause);
	}
}
