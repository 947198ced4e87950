/* Stand-in for com.valbevio.common, the maker's library, which is not available here. */
package com.valbevio.common.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigesterImpl {

	private final String algorithm;

	public DigesterImpl(String algorithm) {
		this.algorithm = algorithm;
	}

	public byte[] digest(byte[] data) {
		try {
			return MessageDigest.getInstance(this.algorithm).digest(data);
		} catch (NoSuchAlgorithmException ex) {
			throw new IllegalStateException(ex);
		}
	}
}
