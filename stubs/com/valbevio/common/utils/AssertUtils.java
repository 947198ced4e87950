/* Stand-in for com.valbevio.common, the maker's library, which is not available here. */
package com.valbevio.common.utils;

public class AssertUtils {

	public static void assertNotNull(Object obj) {
		if (obj == null)
			throw new IllegalStateException("Must not be null");
	}

	public static void assertTrue(boolean condition) {
		if (!condition)
			throw new IllegalStateException("Must be true");
	}
}
