/*
 * Maps each AuthType to one shared handler; the switch has no default, so a new AuthType needs a
 * case here.
 */
package com.valbevio.plum.base;

import javax.enterprise.context.ApplicationScoped;

@ApplicationScoped
public class AuthHandlerProvider {

	final AuthHandler basicAuthHandler = new BasicAuthHandler();

	public AuthHandler getAuthHandler(AuthType authType) {
		return switch (authType) {
			case BASIC -> this.basicAuthHandler;
		};
	}
}
