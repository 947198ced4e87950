/* Stand-in for com.valbevio.common, the maker's library, which is not available here. */
package com.valbevio.common.utils;

public class DateUtils {

	/**
	 * True when timeMs plus the leeway is still after now.
	 */
	public static boolean isFutureTime(long timeMs, int leewayMs) {
		return timeMs + leewayMs > System.currentTimeMillis();
	}
}
