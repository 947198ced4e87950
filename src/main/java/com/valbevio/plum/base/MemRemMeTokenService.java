/*
 * Holds remember-me tokens in memory under UUID series strings, copying on save and on load as the
 * task store does. Only reissue and the two removals change stored entries. A token is created by
 * save, rotated by reissue with a new value and issue time, and dropped one at a time by series or
 * in bulk by hashed identity.
 */
package com.valbevio.plum.base;

import com.valbevio.common.base.LruMap;
import com.valbevio.common.base.TextGenerator;
import com.valbevio.common.base.UUIDGenerator;
import com.valbevio.common.utils.AssertUtils;

import java.util.Collections;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;

@ApplicationScoped
public class MemRemMeTokenService implements RemMeTokenService {

	final TextGenerator seriesGenerator = new UUIDGenerator();
	final Map<String, RemMeToken> tokenMap = Collections.synchronizedMap(new LruMap<>(100));

	@Override
	public String save(RemMeToken token) {
		String series = this.seriesGenerator.generate();

		// Store a copy; the caller's object only receives the series
		RemMeToken obj = copy(token);
		obj.setSeries(series);
		token.setSeries(series);

		tokenMap.put(series, obj);
		return series;
	}

	@Override
	public RemMeToken load(String series) {
		RemMeToken obj = this.tokenMap.get(series);
		return (obj != null) ? copy(obj) : null;
	}

	@Override
	public void reissue(String series, String token, long issuedAt) {
		// Works on the stored object, not a copy, so the new token and issue time are seen by
		// later loads.
		RemMeToken obj = this.tokenMap.get(series);
		AssertUtils.assertNotNull(obj);

		// T-O-C-T-O-U..
		obj.setToken(token);
		obj.setIssuedAt(issuedAt);
	}

	@Override
	public void remove(String series) {
		this.tokenMap.remove(series);
	}

	@Override
	public void removeAll(String hashIdentity) {
		// Scans every stored token and removes each one whose hash identity equals the argument,
		// so a single call clears all series of that identity.
		this.tokenMap.entrySet().removeIf(e -> e.getValue().getHashIdentity().equals(hashIdentity));
	}

	static RemMeToken copy(RemMeToken obj) {
		RemMeToken copy = new RemMeToken();
		copy.setSeries(obj.getSeries());
		copy.setToken(obj.getToken());
		copy.setHashIdentity(obj.getHashIdentity());
		copy.setExpiresAt(obj.getExpiresAt());
		copy.setIssuedAt(obj.getIssuedAt());

		return copy;
	}
}
