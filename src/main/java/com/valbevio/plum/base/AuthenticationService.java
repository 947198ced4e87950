/*
 * Validates a credential against every injected IdentityStore, and checks a reauthentication by
 * user name and password that reports a failure code through an Out.
 */
package com.valbevio.plum.base;

import com.valbevio.common.base.Out;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Instance;
import javax.inject.Inject;
import javax.security.enterprise.credential.Credential;
import javax.security.enterprise.credential.UsernamePasswordCredential;
import javax.security.enterprise.identitystore.CredentialValidationResult;
import javax.security.enterprise.identitystore.CredentialValidationResult.Status;
import javax.security.enterprise.identitystore.IdentityStore;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@ApplicationScoped
public class AuthenticationService {

	@Inject
	protected Instance<IdentityStore> identityStores;

	/**
	 * @return the first result of an identity store that validates this credential type
	 */
	public CredentialValidationResult validate(Credential credential) {
		// Stores are tried in the order the Instance yields them; a store that doesn't handle the
		// type answers NOT_VALIDATED and the loop moves on, while INVALID from a matching store
		// ends the search at once.
		for (IdentityStore identityStore : this.identityStores) {
			CredentialValidationResult result = identityStore.validate(credential);
			if (result.getStatus() != Status.NOT_VALIDATED)
				return result;
		}
		return CredentialValidationResult.NOT_VALIDATED_RESULT;
	}

	/**
	 * @param invalidCode receives the failure code when the password is not valid
	 */
	public boolean reauthenticate(HttpServletRequest request, HttpServletResponse response, String userName,
			String password, Out<String> invalidCode) {
		// Marked as a reauthentication with remember-me off; the inner UsernamePasswordCredential
		// is what picks the store.
		Credential credential = new AuthCredential(new UsernamePasswordCredential(userName, password), false, true);
		if (validate(credential).getStatus() == Status.VALID)
			return true;

		invalidCode.value = CredentialInvalidResult.INVALID.getCode();
		return false;
	}
}
