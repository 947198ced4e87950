/*
 * Contract for reauthenticating a user principal within a servlet request and response, returning
 * whether reauthentication succeeded.
 */
package com.valbevio.plum.base;

import com.valbevio.common.base.ToStringBuilder;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@ToStringBuilder.ToObjectInfo
public interface Reauthenticator {

	public boolean reauthenticate(HttpServletRequest request, HttpServletResponse response, UserPrincipal principal) throws Exception;

	/**
	 * Implementations that do not override this make every call throw
	 * UnsupportedOperationException.
	 */
	public default void removeReauth(HttpServletRequest request, HttpServletResponse response) throws Exception {
		throw new UnsupportedOperationException();
	}
}
