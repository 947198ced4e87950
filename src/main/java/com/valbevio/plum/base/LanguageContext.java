/*
 * Carries the language id, which ControllerServlet takes from the language of the request locale.
 */
package com.valbevio.plum.base;

public class LanguageContext {

	private final String languageId;

	public LanguageContext(String languageId) {
		this.languageId = languageId;
	}

	public String getLanguageId() {
		return this.languageId;
	}
}
