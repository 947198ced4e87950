/*
 * Supplies the storage and digesters that the VerificationService base class works with: a
 * PasswordDigester for tokens, a SHA-256 text digester for identities, and verifications kept in
 * memory under UUID series strings in a synchronized map. doSaveVerification stores a copy stamped
 * with a fresh series and returns that series. Unlike the token and task stores, it leaves the
 * caller's object without the series. getVerification returns a fresh copy or null, and
 * removeVerification drops the entry.
 */
package com.valbevio.plum.base;

import com.valbevio.common.base.LruMap;
import com.valbevio.common.base.TextGenerator;
import com.valbevio.common.base.UUIDGenerator;
import com.valbevio.common.crypto.DigesterImpl;
import com.valbevio.common.crypto.PasswordDigester;
import com.valbevio.common.crypto.TextDigester;
import com.valbevio.plum.entities.Verification;

import java.util.Collections;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;

@ApplicationScoped
public class MemVerifyService extends VerificationService {

	final TextGenerator seriesGenerator = new UUIDGenerator();
	final Map<String, Verification> verMap = Collections.synchronizedMap(new LruMap<>(100));
	/**
	 * Handed to the VerificationService base class through getTokenDigester().
	 */
	final PasswordDigester tokenDigester = new PasswordDigester();
	/**
	 * Identities are digested with SHA-256, as in DefaultRemMeIdentityStore.
	 */
	final TextDigester identityDigester = new TextDigester(new DigesterImpl("SHA-256"));

	@Override
	protected PasswordDigester getTokenDigester() {
		return this.tokenDigester;
	}

	@Override
	protected TextDigester getIdentityDigester() {
		return this.identityDigester;
	}

	@Override
	protected String doSaveVerification(Verification verification) {
		// Each save generates a new series, so saving the same object twice creates two separate
		// entries.
		String series = this.seriesGenerator.generate();
		// Store a copy carrying the new series
		Verification obj = copy(verification);
		obj.setSeries(series);

		this.verMap.put(series, obj);
		return series;
	}

	@Override
	public Verification getVerification(String series) {
		Verification verification = this.verMap.get(series);
		// Handing out a copy keeps a caller's edits from reaching the stored entry.
		return (verification == null) ? null : copy(verification);
	}

	@Override
	public void removeVerification(String series) {
		this.verMap.remove(series);
	}

	/**
	 * Copies series, token, hashIdentity, expiresAtUtc and issuedAtUtc. A field left out here is
	 * lost on save.
	 */
	static Verification copy(Verification obj) {
		Verification copy = new Verification();
		copy.setSeries(obj.getSeries());
		copy.setToken(obj.getToken());
		copy.setHashIdentity(obj.getHashIdentity());
		copy.setExpiresAtUtc(obj.getExpiresAtUtc());
		copy.setIssuedAtUtc(obj.getIssuedAtUtc());

		return copy;
	}
}
