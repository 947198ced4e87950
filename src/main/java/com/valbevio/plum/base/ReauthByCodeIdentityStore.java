/*
 * Handles VerifyCodeModel credentials: VerificationService checks the code, the series is then
 * removed, and a subclass turns the identity and its type into a result.
 */
package com.valbevio.plum.base;

import com.valbevio.common.base.Out;
import com.valbevio.plum.models.VerifyCodeModel;

import javax.inject.Inject;
import javax.security.enterprise.credential.Credential;
import javax.security.enterprise.identitystore.CredentialValidationResult;

/**
 * Reauthenticates by a one-time verification code; a code is removed once it is used.
 */
public abstract class ReauthByCodeIdentityStore extends IdentityStoreBase {

	@Inject
	protected VerificationService verificationService;

	protected abstract CredentialValidationResult doValidate(String identity, int identityType, boolean rememberMe,
			boolean reauthentication);

	@Override
	public Class<? extends Credential> getCredentialType() {
		return VerifyCodeModel.class;
	}

	@Override
	protected CredentialValidationResult doValidate(AuthCredential authCredential) {
		VerifyCodeModel model = (VerifyCodeModel) authCredential.getCredential();
		// A failed check leaves the verification in place; only a success reaches the removal.
		if (!this.verificationService.verify(model, 0, new Out<>()))
			return CredentialValidationResult.INVALID_RESULT;

		// The removal comes before the lookup, so a code is spent even when the subclass then
		// returns INVALID.
		this.verificationService.removeVerification(model.getSeries());
		return doValidate(model.getIdentity(), model.getIdentityType(), authCredential.isRememberMe(),
				authCredential.isReauthentication());
	}
}
