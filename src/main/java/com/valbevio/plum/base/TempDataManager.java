/*
 * Declares temp data storage: public save and load pair with protected doSave and doLoad that take
 * an explicit id, and a TextGenerator serves for ids. Subclasses supply all of it.
 */
package com.valbevio.plum.base;

import com.valbevio.common.base.TextGenerator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class TempDataManager {

	protected abstract TextGenerator getTempDataIdGenerator();

	public abstract String saveTempData(HttpServletRequest request, HttpServletResponse response, TempData tempData);

	public abstract TempData loadTempData(HttpServletRequest request, HttpServletResponse response);

	protected abstract void doSaveTempData(HttpServletRequest request, HttpServletResponse response, String tempDataId,
			TempData tempData);

	protected abstract TempData doLoadTempData(HttpServletRequest request, HttpServletResponse response,
			String tempDataId);
}
