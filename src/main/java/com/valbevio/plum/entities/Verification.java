/*
 * A plain bean with a series, two digest strings and two times, shaped like RemMeToken except that
 * the time fields are named for UTC. Nothing is set by default, so both times read 0 until set.
 */
package com.valbevio.plum.entities;

/**
 * A one-time verification: token and hashIdentity hold digests, times are UTC ms.
 */
public class Verification {

	private String series;

	private String token;

	private String hashIdentity;

	private long expiresAtUtc;

	private long issuedAtUtc;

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

	public long getExpiresAtUtc() {
		return this.expiresAtUtc;
	}

	public void setExpiresAtUtc(long expiresAtUtc) {
		this.expiresAtUtc = expiresAtUtc;
	}

	public long getIssuedAtUtc() {
		return this.issuedAtUtc;
	}

	public void setIssuedAtUtc(long issuedAtUtc) {
		this.issuedAtUtc = issuedAtUtc;
	}
}
