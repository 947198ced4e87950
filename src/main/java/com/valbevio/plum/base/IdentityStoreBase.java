/*
 * Base class for stores that each handle one credential type: validate unwraps or builds an
 * AuthCredential, declines other types with NOT_VALIDATED, and passes a match to doValidate with
 * its flags.
 */
package com.valbevio.plum.base;

import javax.security.enterprise.credential.Credential;
import javax.security.enterprise.identitystore.CredentialValidationResult;
import javax.security.enterprise.identitystore.IdentityStore;

/**
 * Validates one credential type, given plain or inside an AuthCredential.
 */
public abstract class IdentityStoreBase implements IdentityStore {

	public abstract Class<? extends Credential> getCredentialType();

	protected abstract CredentialValidationResult doValidate(AuthCredential authCredential);

	@Override
	public CredentialValidationResult validate(Credential credential) {
		// A plain credential is validated as a sign-in without remember-me or reauthentication.
		AuthCredential authCredential = (credential instanceof AuthCredential) ? (AuthCredential) credential
				: new AuthCredential(credential, false, false);

		// The check is on the inner credential, so a null one, as BasicAuthHandler returns for a
		// missing header, fails isInstance and is declined.
		if (!getCredentialType().isInstance(authCredential.getCredential()))
			return CredentialValidationResult.NOT_VALIDATED_RESULT;

		return doValidate(authCredential);
	}
}
