/*
 * Value key that identifies a response by language, controller, action, parameter text and whether
 * it is the gzip form. equals and hashCode compare all five fields, so two keys match only when
 * every field matches. language and parameters may be null. controller and action must be
 * non-null, because hashCode and equals call methods on them directly. buildParameters turns a
 * list of values into the single parameters string.
 */
package com.valbevio.plum.base;

import java.io.Serializable;
import java.util.Objects;

public class ResponseKey implements Serializable {
	private static final long serialVersionUID = 1L;

	final String language;

	final String controller;

	final String action;

	final String parameters;

	final boolean gzipVersion;

	public ResponseKey(String language, String controller, String action, String parameters, boolean gzipVersion) {
		this.language = language;
		this.controller = controller;
		this.action = action;
		this.parameters = parameters;
		this.gzipVersion = gzipVersion;
	}

	public String getLanguage() {
		return this.language;
	}

	public String getController() {
		return this.controller;
	}

	public String getAction() {
		return this.action;
	}

	public String getParameters() {
		return this.parameters;
	}

	public boolean isGzipVersion() {
		return this.gzipVersion;
	}

	@Override
	public int hashCode() {
		// Standard multiply-by-31 combination; Objects.hash is used for the two nullable fields so
		// that a null adds a fixed value instead of throwing.
		final int p = 31;
		int hash = 1;
		hash = p * hash + Objects.hash(this.language);
		hash = p * hash + this.controller.hashCode();
		hash = p * hash + this.action.hashCode();
		hash = p * hash + Objects.hash(this.parameters);
		hash = p * hash + Boolean.hashCode(this.gzipVersion);
		return hash;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof ResponseKey))
			return false;

		ResponseKey another = (ResponseKey) obj;
		return Objects.equals(this.language, another.language) && (this.controller.equals(another.controller))
				&& (this.action.equals(another.action)) && Objects.equals(this.parameters, another.parameters)
				&& (this.gzipVersion == another.gzipVersion);
	}

	/**
	 * Joins the parameters with ';'.
	 *
	 * @param parameters
	 * @return the joined text, or null if there are no parameters
	 */
	public static String buildParameters(Object... parameters) {
		if (parameters == null || parameters.length == 0)
			return null;

		// Example: buildParameters(7, "en") gives "7;en", and a null element is appended as the
		// text "null".
		final StringBuilder sb = new StringBuilder(parameters.length * 10);
		for (Object param : parameters) {
			if (sb.length() > 0) {
				sb.append(';');
			}
			sb.append(param);
		}
		return sb.toString();
	}
}
