/*
 * Reauthenticator whose reauthenticate returns false for every input without touching the request,
 * response or principal, while removeReauth keeps the throwing default.
 */
package com.valbevio.plum.mocks;

import com.valbevio.plum.base.Reauthenticator;
import com.valbevio.plum.base.UserPrincipal;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class MockReauthenticator implements Reauthenticator {

	@Override
	public boolean reauthenticate(HttpServletRequest request, HttpServletResponse response, UserPrincipal principal) throws Exception {
		return false;
	}
}
