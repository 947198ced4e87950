/*
 * A Serializable wrapper of one resource key string, set once when it is built.
 */
package com.valbevio.plum.base;

import java.io.Serializable;

/**
 * The key of a localized resource text.
 */
public class ResKey implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String key;

	public ResKey(String key) {
		this.key = key;
	}

	public String getKey() {
		return this.key;
	}
}
