/*
 * Bundles the routed controller and action with the request language; ControllerServlet builds a
 * new one for each request and passes it as the third argument of the action.
 */
package com.valbevio.plum.base;

/**
 * Handed to each action with the request and response.
 */
public class RequestContext {

	private final ActionDesc actionDesc;

	private final LanguageContext languageContext;

	public RequestContext(ActionDesc actionDesc, LanguageContext languageContext) {
		this.actionDesc = actionDesc;
		this.languageContext = languageContext;
	}

	public ActionDesc getActionDesc() {
		return this.actionDesc;
	}

	public LanguageContext getLanguageContext() {
		return this.languageContext;
	}
}
