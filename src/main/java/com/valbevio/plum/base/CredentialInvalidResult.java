/*
 * Lists the reasons a sign-in fails, each with the short code that a caller such as
 * AuthenticationService.reauthenticate puts in an Out.
 */
package com.valbevio.plum.base;

/**
 * Why a credential failed, as the code written to the caller's Out.
 */
public enum CredentialInvalidResult {

	INVALID("invalid"), EXPIRED("expired");

	private final String code;

	private CredentialInvalidResult(String code) {
		this.code = code;
	}

	public String getCode() {
		return this.code;
	}
}
