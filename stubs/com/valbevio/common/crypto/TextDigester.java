/* Stand-in for com.valbevio.common, the maker's library, which is not available here. */
package com.valbevio.common.crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

/**
 * Digests text as Base64 of the digest of its UTF-8 bytes.
 */
public class TextDigester {

	protected final DigesterImpl digester;

	public TextDigester(DigesterImpl digester) {
		this.digester = digester;
	}

	public String digest(String text) {
		return Base64.getEncoder().encodeToString(this.digester.digest(text.getBytes(StandardCharsets.UTF_8)));
	}

	/**
	 * Compares in constant time.
	 */
	public boolean verify(String text, String digest) {
		return isEqual(digest(text), digest);
	}

	static boolean isEqual(String digest, String another) {
		return MessageDigest.isEqual(digest.getBytes(StandardCharsets.UTF_8), another.getBytes(StandardCharsets.UTF_8));
	}
}
