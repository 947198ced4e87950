package com.valbevio.plum.base;

import javax.security.enterprise.credential.Credential;
import javax.servlet.http.HttpServletRequest;

/**
 * Reads the credential of one AuthType from a request.
 */
public interface AuthHandler {

	/**
	 * @return the credential, or null when the request carries none
	 */
	Credential parseCredential(HttpServletRequest request);
}
