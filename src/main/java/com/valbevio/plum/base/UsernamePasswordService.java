/*
 * Validation contract with three overloads, one per identity store: by user name alone, by
 * identity plus identity type, and by user name plus password. Each also receives the remember-me
 * and reauthentication flags.
 */
package com.valbevio.plum.base;

import javax.security.enterprise.identitystore.CredentialValidationResult;

public interface UsernamePasswordService {

	/**
	 * @see RemMeIdentityStore
	 */
	CredentialValidationResult validate(String userName, boolean rememberMe, boolean reauthentication);

	/**
	 * @see ReauthByCodeIdentityStore
	 */
	CredentialValidationResult validate(String identity, int identityType, boolean rememberMe, boolean reauthentication);

	/**
	 * @see UsernamePasswordIdentityStore
	 */
	CredentialValidationResult validate(String userName, String password, boolean rememberMe, boolean reauthentication);
}
