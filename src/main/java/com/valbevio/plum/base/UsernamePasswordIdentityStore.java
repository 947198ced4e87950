/*
 * Identity store for username/password credentials. It declares UsernamePasswordCredential as its
 * credential type and hands the caller name, password text, and the remember-me and
 * reauthentication flags to the injected UsernamePasswordService.
 */
package com.valbevio.plum.base;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.security.enterprise.credential.Credential;
import javax.security.enterprise.credential.UsernamePasswordCredential;
import javax.security.enterprise.identitystore.CredentialValidationResult;

@ApplicationScoped
public class UsernamePasswordIdentityStore extends IdentityStoreBase {

	@Inject
	protected UsernamePasswordService usernamePasswordService;

	@Override
	public Class<? extends Credential> getCredentialType() {
		return UsernamePasswordCredential.class;
	}

	@Override
	protected CredentialValidationResult doValidate(AuthCredential authCredential) {
		// The cast throws ClassCastException if the wrapped credential is of any other type.
		UsernamePasswordCredential credential = (UsernamePasswordCredential) authCredential.getCredential();
		return this.usernamePasswordService.validate(credential.getCaller(), credential.getPasswordAsString(),
				authCredential.isRememberMe(), authCredential.isReauthentication());
	}
}
