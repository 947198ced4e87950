/*
 * Parses the Basic Authorization header into a user name and password, and returns null for a
 * missing header, another scheme, bad base64 or text with no ':'.
 */
package com.valbevio.plum.base;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.security.enterprise.credential.Credential;
import javax.security.enterprise.credential.UsernamePasswordCredential;
import javax.servlet.http.HttpServletRequest;

/**
 * Reads "Authorization: Basic base64(user:password)"; null when absent or malformed.
 */
public class BasicAuthHandler implements AuthHandler {

	static final String PREFIX = AuthType.BASIC.type() + " ";

	@Override
	public Credential parseCredential(HttpServletRequest request) {
		String header = request.getHeader("Authorization");
		// The scheme matches ignoring case, so "basic abc" passes too.
		if (header == null || !header.regionMatches(true, 0, PREFIX, 0, PREFIX.length()))
			return null;

		String text;
		try {
			text = new String(Base64.getDecoder().decode(header.substring(PREFIX.length()).trim()),
					StandardCharsets.UTF_8);
		} catch (IllegalArgumentException ex) {
			return null;
		}
		int i = text.indexOf(':');
		// Splits at the first ':', so "ann:pa:ss" gives the name "ann" and the password "pa:ss"; a
		// name can't hold ':'.
		return (i < 0) ? null : new UsernamePasswordCredential(text.substring(0, i), text.substring(i + 1));
	}
}
