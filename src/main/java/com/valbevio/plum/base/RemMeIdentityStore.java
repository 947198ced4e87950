/*
 * Issues and checks remember-me tokens. generateLoginToken saves digests through RemMeTokenService
 * and returns the series from save joined with the raw token and the user name. doValidate splits
 * that string, loads the entry by its series and checks identity, token and expiry before a
 * subclass builds the result.
 */
package com.valbevio.plum.base;

import com.valbevio.common.base.TextGenerator;
import com.valbevio.common.crypto.PasswordDigester;
import com.valbevio.common.crypto.TextDigester;
import com.valbevio.common.utils.DateUtils;

import java.util.Locale;

import javax.inject.Inject;
import javax.security.enterprise.credential.Credential;
import javax.security.enterprise.credential.RememberMeCredential;
import javax.security.enterprise.identitystore.CredentialValidationResult;

/**
 * Remember-me login tokens of the form "series:token:userName". Only digests of the token and of
 * the lower-cased user name are stored.
 */
public abstract class RemMeIdentityStore extends IdentityStoreBase {

	@Inject
	protected RemMeTokenService remMeTokenService;

	protected abstract TextGenerator getTokenGenerator();

	protected abstract PasswordDigester getTokenDigester();

	protected abstract TextDigester getIdentityDigester();

	protected abstract CredentialValidationResult doValidate(String userName, boolean rememberMe,
			boolean reauthentication);

	@Override
	public Class<? extends Credential> getCredentialType() {
		return RememberMeCredential.class;
	}

	public String generateLoginToken(String userName, int expiresInSec) {
		final String token = getTokenGenerator().generate();
		final RemMeToken remMeToken = new RemMeToken();

		remMeToken.setToken(getTokenDigester().digest(token));
		remMeToken.setHashIdentity(getIdentityDigester().digest(userName.toLowerCase(Locale.ENGLISH)));

		long curTimeMs = System.currentTimeMillis();
		// 1000L keeps the product in long, so 30 days, 2,592,000 s, gives 2,592,000,000 ms instead
		// of overflowing int.
		remMeToken.setExpiresAt(curTimeMs + expiresInSec * 1000L);
		remMeToken.setIssuedAt(curTimeMs);

		// The raw token is only returned here; the later parse needs series and token free of ':'.
		return this.remMeTokenService.save(remMeToken) + ':' + token + ':' + userName;
	}

	public void removeLoginToken(String loginToken) {
		// Only the series is needed; a string without ':' is taken whole as the series.
		this.remMeTokenService.remove(loginToken.split(":", 3)[0]);
	}

	@Override
	protected CredentialValidationResult doValidate(AuthCredential authCredential) {
		// series, token, userName; the user name may hold ':' itself
		String[] parts = ((RememberMeCredential) authCredential.getCredential()).getToken().split(":", 3);
		// Fewer than three parts, as in "s:t", means nothing is loaded and the result is INVALID.
		RemMeToken remMeToken = (parts.length == 3) ? this.remMeTokenService.load(parts[0]) : null;

		// The null check comes first so the reads after it can't throw; the name is lower-cased as
		// it was when digested.
		if (remMeToken == null
				|| !getIdentityDigester().verify(parts[2].toLowerCase(Locale.ENGLISH), remMeToken.getHashIdentity())
				|| !getTokenDigester().verify(parts[1], remMeToken.getToken())
				|| !DateUtils.isFutureTime(remMeToken.getExpiresAt(), 0)) {
			return CredentialValidationResult.INVALID_RESULT;
		}
		return doValidate(parts[2], authCredential.isRememberMe(), authCredential.isReauthentication());
	}
}
