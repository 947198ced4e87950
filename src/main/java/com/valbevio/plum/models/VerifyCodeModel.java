/*
 * A mutable Credential that carries a series, a token, an identity with its int type, and the code
 * entered. ReauthByCodeIdentityStore hands it whole to VerificationService.verify, removes its
 * series on success, and passes identity and type on to the subclass.
 */
package com.valbevio.plum.models;

import javax.security.enterprise.credential.Credential;

/**
 * The credential of a reauthentication by a one-time verification code.
 */
public class VerifyCodeModel implements Credential {

	private String series;

	private String token;

	private String identity;

	private int identityType;

	private String verifyCode;

	public String getSeries() {
		return this.series;
	}

	public void setSeries(String series) {
		this.series = series;
	}

	public String getToken() {
		return this.token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getIdentity() {
		return this.identity;
	}

	public void setIdentity(String identity) {
		this.identity = identity;
	}

	public int getIdentityType() {
		return this.identityType;
	}

	public void setIdentityType(int identityType) {
		this.identityType = identityType;
	}

	public String getVerifyCode() {
		return this.verifyCode;
	}

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}
}
