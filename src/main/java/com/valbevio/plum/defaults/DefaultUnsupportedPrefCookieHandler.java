/*
 * Preference-cookie handler for when none is configured. Loading always reports no cookie by
 * returning null, while every save or remove call throws UnsupportedOperationException, so code
 * using it can read but not write.
 */
package com.valbevio.plum.defaults;

import com.valbevio.plum.base.PrefCookie;
import com.valbevio.plum.base.PrefCookieHandler;

import java.util.function.Consumer;

import javax.enterprise.context.ApplicationScoped;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@ApplicationScoped
public class DefaultUnsupportedPrefCookieHandler extends PrefCookieHandler {

	@Override
	public void savePrefCookie(HttpServletResponse response, PrefCookie prefCookie) {
		throw new UnsupportedOperationException();
	}

	@Override
	public PrefCookie loadPrefCookie(HttpServletRequest request, HttpServletResponse response) {
		return null;
	}

	@Override
	public void removePrefCookie(HttpServletResponse response) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void savePrefCookie(HttpServletRequest request, HttpServletResponse response,
			Consumer<PrefCookie> updateFunc) {
		throw new UnsupportedOperationException();
	}
}
