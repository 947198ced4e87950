/*
 * Wraps another credential with two sign-in flags so that IdentityStoreBase subclasses receive the
 * flags with it; AuthenticationService.reauthenticate builds one with remember-me off and
 * reauthentication on.
 */
package com.valbevio.plum.base;

import javax.security.enterprise.credential.Credential;

/**
 * A credential with the flags of the sign-in that it is used for.
 */
public class AuthCredential implements Credential {

	/**
	 * The inner credential decides which store handles it, because IdentityStoreBase checks this
	 * type and not the wrapper's.
	 */
	private final Credential credential;

	private final boolean rememberMe;

	private final boolean reauthentication;

	public AuthCredential(Credential credential, boolean rememberMe, boolean reauthentication) {
		this.credential = credential;
		this.rememberMe = rememberMe;
		this.reauthentication = reauthentication;
	}

	public Credential getCredential() {
		return this.credential;
	}

	public boolean isRememberMe() {
		return this.rememberMe;
	}

	public boolean isReauthentication() {
		return this.reauthentication;
	}
}
