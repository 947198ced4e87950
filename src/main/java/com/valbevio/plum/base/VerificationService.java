/*
 * Stores and checks one-time verification records. saveVerification keeps only digests: one of the
 * token joined with the verify code, and one of the lower-cased identity. verify repeats the same
 * steps on the supplied values and compares them with the stored record. Subclasses choose the two
 * digesters and the storage. getTokenData must produce the same text at save and verify time, or
 * stored records stop matching.
 */
package com.valbevio.plum.base;

import com.valbevio.common.base.Out;
import com.valbevio.common.crypto.PasswordDigester;
import com.valbevio.common.crypto.TextDigester;
import com.valbevio.common.utils.DateUtils;
import com.valbevio.plum.entities.Verification;
import com.valbevio.plum.models.VerifyCodeModel;

import java.util.Locale;

public abstract class VerificationService {

	protected abstract TextDigester getIdentityDigester();

	protected abstract PasswordDigester getTokenDigester();

	/**
	 * Builds the text that is digested by {@link #getTokenDigester()}.
	 */
	protected String getTokenData(String token, String verifyCode) {
		return token + verifyCode;
	}

	public String saveVerification(String token, String identity, int identityType, String verifyCode,
			int expiresInSec) {
		final Verification verification = new Verification();

		verification.setToken(getTokenDigester().digest(getTokenData(token, verifyCode)));
		// Lower-casing with a fixed locale makes identity matching case-insensitive and
		// independent of the server's default locale; verify does the same.
		verification.setHashIdentity(getIdentityDigester().digest(identity.toLowerCase(Locale.ENGLISH)));

		long curTimeMs = System.currentTimeMillis();
		// The 1000L keeps the product in long arithmetic; for example, 300 seconds gives an expiry
		// 300000 ms after issue.
		verification.setExpiresAtUtc(curTimeMs + expiresInSec * 1000L);
		verification.setIssuedAtUtc(curTimeMs);

		return doSaveVerification(verification);
	}

	protected abstract String doSaveVerification(Verification verification);

	public abstract Verification getVerification(String series);

	public abstract void removeVerification(String series);

	/**
	 * @param invalidCode receives the failure code when verification fails
	 */
	public boolean verify(VerifyCodeModel model, int expiryLeewayMs, Out<String> invalidCode) {
		return verify(model.getSeries(), model.getToken(), model.getIdentity(), model.getVerifyCode(), expiryLeewayMs,
				invalidCode);
	}

	/**
	 * @param invalidCode receives the failure code when verification fails
	 */
	public boolean verify(String series, String token, String identity, String verifyCode, int expiryLeewayMs,
			Out<String> invalidCode) {
		// check series
		Verification verification = getVerification(series);
		// Checks run in the order series, identity, token, expiry. The first three report INVALID,
		// and because expiry is checked last, an expired record with a wrong code also reports
		// INVALID rather than EXPIRED.
		if (verification == null) {
			invalidCode.value = CredentialInvalidResult.INVALID.getCode();
			return false;
		}
		// check identity
		if (!getIdentityDigester().verify(identity.toLowerCase(Locale.ENGLISH), verification.getHashIdentity())) {
			invalidCode.value = CredentialInvalidResult.INVALID.getCode();
			return false;
		}
		// check token
		if (!getTokenDigester().verify(getTokenData(token, verifyCode), verification.getToken())) {
			invalidCode.value = CredentialInvalidResult.INVALID.getCode();
			return false;
		}
		// check expiry
		if (!DateUtils.isFutureTime(verification.getExpiresAtUtc(), expiryLeewayMs)) {
			invalidCode.value = CredentialInvalidResult.EXPIRED.getCode();
			return false;
		}
		return true;
	}
}
