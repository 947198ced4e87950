/*
 * Reads the auth type, realm name and session switch from config in init() and serves them, along
 * with any other property, through getters that each call initialize() before reading.
 */
package com.valbevio.plum.base;

import com.valbevio.common.base.InitializeObject;
import com.valbevio.common.base.PropertyConfig;

/**
 * The application settings. Subclasses fill config in init() before calling super.init().
 */
public abstract class AppConfig extends InitializeObject {

	protected PropertyConfig config;

	private AuthType authType;

	private String realmName;

	private boolean enableSession;

	@Override
	protected void init() throws Exception {
		// valueOf needs the exact constant name, so "BASIC" works, while "Basic" or any other
		// unknown name throws IllegalArgumentException and stops init.
		this.authType = AuthType.valueOf(this.config.getProperty("authType"));
		this.realmName = this.config.getProperty("realmName");
		// Anything other than "true" in any case, including null, reads as false.
		this.enableSession = Boolean.parseBoolean(this.config.getProperty("enableSession"));
	}

	public AuthType getAuthType() {
		initialize();
		return this.authType;
	}

	public String getRealmName() {
		initialize();
		return this.realmName;
	}

	public boolean isEnableSession() {
		initialize();
		return this.enableSession;
	}

	public String getProperty(String key) {
		initialize();
		return this.config.getProperty(key);
	}
}
