/*
 * Each constant carries its header scheme name, which both BasicAuthHandler and the 401 challenge
 * use.
 */
package com.valbevio.plum.base;

public enum AuthType {

	BASIC("Basic");

	private final String type;

	private AuthType(String type) {
		this.type = type;
	}

	/**
	 * The scheme name of the Authorization and WWW-Authenticate headers.
	 */
	public String type() {
		return this.type;
	}
}
