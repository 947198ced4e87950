/*
 * Receives a response's key together with either its ResponseValue or the raw buffered stream, and
 * may throw.
 */
package com.valbevio.plum.base;

import com.valbevio.common.base.MemoryStream;

public interface ResponseLogger {

	void log(ResponseKey responseKey, ResponseValue responseValue) throws Exception;

	void log(ResponseKey responseKey, MemoryStream responseStream) throws Exception;
}
