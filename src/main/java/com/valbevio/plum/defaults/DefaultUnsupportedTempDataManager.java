/*
 * Temp-data manager with no storage. loadTempData returns null, meaning there is no temp data.
 * Saving, the id generator, and the lower-level load and save hooks all throw
 * UnsupportedOperationException, so only loading is usable and any attempt to store temp data
 * fails at once.
 */
package com.valbevio.plum.defaults;

import com.valbevio.common.base.TextGenerator;
import com.valbevio.plum.base.TempData;
import com.valbevio.plum.base.TempDataManager;

import javax.enterprise.context.ApplicationScoped;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@ApplicationScoped
public class DefaultUnsupportedTempDataManager extends TempDataManager {

	@Override
	protected TextGenerator getTempDataIdGenerator() {
		throw new UnsupportedOperationException();
	}

	@Override
	public String saveTempData(HttpServletRequest request, HttpServletResponse response, TempData tempData) {
		throw new UnsupportedOperationException();
	}

	@Override
	public TempData loadTempData(HttpServletRequest request, HttpServletResponse response) {
		// Overridden to return null directly, so reads never reach doLoadTempData, which throws.
		return null;
	}

	@Override
	protected void doSaveTempData(HttpServletRequest request, HttpServletResponse response, String tempDataId,
			TempData tempData) {
		throw new UnsupportedOperationException();
	}

	@Override
	protected TempData doLoadTempData(HttpServletRequest request, HttpServletResponse response, String tempDataId) {
		throw new UnsupportedOperationException();
	}
}
