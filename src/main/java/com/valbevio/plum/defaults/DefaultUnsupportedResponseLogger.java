/*
 * Response logger that supports neither form: both log overloads throw
 * UnsupportedOperationException, so any call with it in place fails rather than being ignored.
 */
package com.valbevio.plum.defaults;

import com.valbevio.common.base.MemoryStream;
import com.valbevio.plum.base.ResponseKey;
import com.valbevio.plum.base.ResponseLogger;
import com.valbevio.plum.base.ResponseValue;

import javax.enterprise.context.ApplicationScoped;

@ApplicationScoped
public class DefaultUnsupportedResponseLogger implements ResponseLogger {

	@Override
	public void log(ResponseKey responseKey, ResponseValue responseValue) throws Exception {
		throw new UnsupportedOperationException();
	}

	@Override
	public void log(ResponseKey responseKey, MemoryStream responseStream) throws Exception {
		throw new UnsupportedOperationException();
	}
}
