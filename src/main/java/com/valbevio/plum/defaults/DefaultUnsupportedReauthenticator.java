/*
 * Application-scoped Reauthenticator that supports neither operation: reauthenticate throws here,
 * and removeReauth keeps the interface default, which also throws.
 */
package com.valbevio.plum.defaults;

import com.valbevio.plum.base.Reauthenticator;
import com.valbevio.plum.base.UserPrincipal;

import javax.enterprise.context.ApplicationScoped;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@ApplicationScoped
public class DefaultUnsupportedReauthenticator implements Reauthenticator {

	/**
	 * Throws for every input, including null arguments, without reading any of them.
	 */
	@Override
	public boolean reauthenticate(HttpServletRequest request, HttpServletResponse response, UserPrincipal principal) throws Exception {
		throw new UnsupportedOperationException();
	}
}
