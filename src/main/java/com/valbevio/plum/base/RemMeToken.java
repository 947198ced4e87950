/*
 * A stored remember-me entry. series identifies it, verify compares token and hashIdentity, and
 * RemMeIdentityStore sets expiresAt and issuedAt from System.currentTimeMillis when it issues the
 * token.
 */
package com.valbevio.plum.base;

/**
 * A remember-me token: token and hashIdentity hold digests, times are in ms.
 */
public class RemMeToken {

	private String series;

	private String token;

	private String hashIdentity;

	private long expiresAt;

	private long issuedAt;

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

	public String getHashIdentity() {
		return this.hashIdentity;
	}

	public void setHashIdentity(String hashIdentity) {
		this.hashIdentity = hashIdentity;
	}

	public long getExpiresAt() {
		return this.expiresAt;
	}

	public void setExpiresAt(long expiresAt) {
		this.expiresAt = expiresAt;
	}

	public long getIssuedAt() {
		return this.issuedAt;
	}

	public void setIssuedAt(long issuedAt) {
		this.issuedAt = issuedAt;
	}
}
