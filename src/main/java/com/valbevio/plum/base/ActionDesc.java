/*
 * Holds the two path parts a request was routed by; ControllerServlet builds one per request from
 * /{controller}/{action}, and both parts are fixed once built.
 */
package com.valbevio.plum.base;

/**
 * The controller and action that a request is routed to.
 */
public class ActionDesc {

	private final String controller;

	private final String action;

	public ActionDesc(String controller, String action) {
		this.controller = controller;
		this.action = action;
	}

	public String getController() {
		return this.controller;
	}

	public String getAction() {
		return this.action;
	}
}
