/* Stand-in for com.valbevio.common, the maker's library, which is not available here. */
package com.valbevio.common.utils;

import java.text.MessageFormat;

public class StringFormatUtils {

	public static String format(String pattern, Object... args) {
		return MessageFormat.format(pattern, args);
	}
}
