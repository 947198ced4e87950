/*
 * Builds the ResponseKey for a request from the action descriptor in its RequestContext, using two
 * stateless shared instances. One includes the language id; the other passes null for it, so every
 * language maps to the same key. Neither sets parameters.
 */
package com.valbevio.plum.base;

import javax.servlet.http.HttpServletRequest;

public interface ResponseKeyGenerator {

	ResponseKey getResponseKey(HttpServletRequest request, RequestContext requestContext, boolean gzipVersion);

	public static final class LocalizingImpl implements ResponseKeyGenerator {

		public static final LocalizingImpl INSTANCE = new LocalizingImpl();

		@Override
		public ResponseKey getResponseKey(HttpServletRequest request, RequestContext requestContext,
				boolean gzipVersion) {

			return new ResponseKey(requestContext.getLanguageContext().getLanguageId(),
					requestContext.getActionDesc().getController(), requestContext.getActionDesc().getAction(), null,
					gzipVersion);
		}
	}

	public static final class NonLocalizingImpl implements ResponseKeyGenerator {

		public static final NonLocalizingImpl INSTANCE = new NonLocalizingImpl();

		@Override
		public ResponseKey getResponseKey(HttpServletRequest request, RequestContext requestContext,
				boolean gzipVersion) {

			// Language is left null, so responses for different languages share one key.
			return new ResponseKey(null, requestContext.getActionDesc().getController(),
					requestContext.getActionDesc().getAction(), null, gzipVersion);
		}
	}
}
