/*
 * Contract for storing remember-me tokens by series, with reissue and removal of all tokens for
 * one identity.
 */
package com.valbevio.plum.base;

public interface RemMeTokenService {

	String save(RemMeToken token);

	RemMeToken load(String series);

	void reissue(String series, String token, long issuedAt);

	void remove(String series);

	void removeAll(String hashIdentity);
}
