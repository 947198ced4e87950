/*
 * Decides whether a remote IP is accepted by checking deny patterns first, then allow patterns.
 * The setters compile the pattern arrays, and init replaces any unset array with an empty one.
 */
package com.valbevio.plum.base;

import com.valbevio.common.base.InitializeObject;
import com.valbevio.common.utils.PatternUtils;

import java.util.regex.Pattern;

public class RemoteIpFilter extends InitializeObject {

	private Pattern[] denies;
	private Pattern[] allows;

	@Override
	protected void init() throws Exception {
		if (this.denies == null) {
			this.denies = PatternUtils.EMPTY_PATTERNS;
		}
		if (this.allows == null) {
			this.allows = PatternUtils.EMPTY_PATTERNS;
		}
	}

	public RemoteIpFilter setDenies(String... denyPatterns) {
		assertNotInitialized();
		this.denies = PatternUtils.compile(denyPatterns);
		return this;
	}

	public RemoteIpFilter setAllows(String... allowPatterns) {
		assertNotInitialized();
		this.allows = PatternUtils.compile(allowPatterns);
		return this;
	}

	/**
	 * An IP matching neither list is rejected only when allow patterns exist and no deny patterns
	 * do; if both lists are set, that IP is accepted.
	 */
	public boolean filter(String remoteIp) throws Exception {
		initialize();

		if (PatternUtils.matches(this.denies, remoteIp)) {
			return false;
		}
		if (PatternUtils.matches(this.allows, remoteIp)) {
			return true;
		}
		// With only allow patterns configured, an unmatched IP is rejected
		if (this.allows.length != 0 && this.denies.length == 0) {
			return false;
		}
		return true;
	}
}
