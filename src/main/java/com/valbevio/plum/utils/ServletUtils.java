/*
 * Holds static servlet helpers; the challenge quotes the realm exactly as given and writes no
 * body.
 */
package com.valbevio.plum.utils;

import javax.servlet.http.HttpServletResponse;

public class ServletUtils {

	/**
	 * Challenges the client: status 401 with "WWW-Authenticate: {type} realm="{realm}"".
	 */
	public static void setWWWAuthenticate(HttpServletResponse response, String type, String realm) {
		response.setHeader("WWW-Authenticate", type + " realm=\"" + realm + "\"");
		response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
	}
}
