/*
 * Declares how a PrefCookie is saved, loaded and removed. Loading also gets the response, and one
 * save overload takes a Consumer that changes the cookie instead of taking a whole value.
 */
package com.valbevio.plum.base;

import java.util.function.Consumer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class PrefCookieHandler {

	public abstract void savePrefCookie(HttpServletResponse response, PrefCookie prefCookie);

	public abstract PrefCookie loadPrefCookie(HttpServletRequest request, HttpServletResponse response);

	public abstract void removePrefCookie(HttpServletResponse response);

	public abstract void savePrefCookie(HttpServletRequest request, HttpServletResponse response,
			Consumer<PrefCookie> updateFunc);
}
