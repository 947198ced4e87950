/*
 * Reauthentication-by-code store whose validation step passes the identity, its type, and the
 * remember-me and reauthentication flags straight to the identity-type overload of the injected
 * UsernamePasswordService.
 */
package com.valbevio.plum.defaults;

import com.valbevio.plum.base.ReauthByCodeIdentityStore;
import com.valbevio.plum.base.UsernamePasswordService;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.security.enterprise.identitystore.CredentialValidationResult;

@ApplicationScoped
public class DefaultReauthByCodeIdentityStore extends ReauthByCodeIdentityStore {

	@Inject
	protected UsernamePasswordService usernamePasswordService;

	@Override
	protected CredentialValidationResult doValidate(String identity, int identityType, boolean rememberMe,
			boolean reauthentication) {
		return this.usernamePasswordService.validate(identity, identityType, rememberMe, reauthentication);
	}
}
