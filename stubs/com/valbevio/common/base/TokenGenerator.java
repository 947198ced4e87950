/* Stand-in for com.valbevio.common, the maker's library, which is not available here. */
package com.valbevio.common.base;

import java.security.SecureRandom;
import java.util.Base64;

/**
 * A random token of 32 bytes as URL-safe Base64 without padding.
 */
public class TokenGenerator implements TextGenerator {

	private final SecureRandom random = new SecureRandom();

	@Override
	public String generate() {
		byte[] bytes = new byte[32];
		this.random.nextBytes(bytes);
		return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
	}
}
