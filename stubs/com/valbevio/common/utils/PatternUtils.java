/* Stand-in for com.valbevio.common, the maker's library, which is not available here. */
package com.valbevio.common.utils;

import java.util.Arrays;
import java.util.regex.Pattern;

public class PatternUtils {

	public static final Pattern[] EMPTY_PATTERNS = new Pattern[0];

	public static Pattern[] compile(String... patterns) {
		return Arrays.stream(patterns).map(Pattern::compile).toArray(Pattern[]::new);
	}

	/**
	 * True when any of the patterns matches the whole text.
	 */
	public static boolean matches(Pattern[] patterns, String text) {
		return Arrays.stream(patterns).anyMatch(p -> p.matcher(text).matches());
	}
}
