/* Stand-in for com.valbevio.common, the maker's library, which is not available here. */
package com.valbevio.common.crypto;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;

/**
 * Salted SHA-256: the digest text is "salt$digest", both Base64, with a new random salt each time.
 */
public class PasswordDigester extends TextDigester {

	private final SecureRandom random = new SecureRandom();

	public PasswordDigester() {
		super(new DigesterImpl("SHA-256"));
	}

	@Override
	public String digest(String text) {
		byte[] salt = new byte[16];
		this.random.nextBytes(salt);
		return digest(salt, text);
	}

	@Override
	public boolean verify(String text, String digest) {
		int i = digest.indexOf('$');
		if (i < 0)
			return false;

		byte[] salt = Base64.getDecoder().decode(digest.substring(0, i));
		return isEqual(digest(salt, text), digest);
	}

	private String digest(byte[] salt, String text) {
		byte[] data = text.getBytes(StandardCharsets.UTF_8);
		byte[] salted = new byte[salt.length + data.length];
		System.arraycopy(salt, 0, salted, 0, salt.length);
		System.arraycopy(data, 0, salted, salt.length, data.length);

		Base64.Encoder encoder = Base64.getEncoder();
		return encoder.encodeToString(salt) + '$' + encoder.encodeToString(this.digester.digest(salted));
	}
}
