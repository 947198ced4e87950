/*
 * Basic-auth login action that runs only under BASIC auth. It requires the Basic credential sent
 * with the request to name the already-authenticated user, then reauthenticates that user with the
 * sent password. On success it redirects to returnUrl only when that URL is a path on this host. A
 * missing, mismatched or rejected credential gets a WWW-Authenticate challenge for the configured
 * realm instead.
 */
package com.valbevio.plum.defaults;

import com.valbevio.common.base.Out;
import com.valbevio.common.utils.AssertUtils;
import com.valbevio.plum.base.AppConfig;
import com.valbevio.plum.base.AuthHandler;
import com.valbevio.plum.base.AuthHandlerProvider;
import com.valbevio.plum.base.AuthType;
import com.valbevio.plum.base.AuthenticationService;
import com.valbevio.plum.base.Authorize;
import com.valbevio.plum.base.BasicLogin;
import com.valbevio.plum.base.Controller;
import com.valbevio.plum.base.EnableGzip;
import com.valbevio.plum.base.HttpGet;
import com.valbevio.plum.base.RequestContext;
import com.valbevio.plum.utils.ServletUtils;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.security.enterprise.credential.UsernamePasswordCredential;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@ApplicationScoped
@Controller("basicAuth")
@Authorize
@EnableGzip(removed = true)
public class DefaultBasicAuthController {

	@Inject
	protected AppConfig appConfig;

	@Inject
	protected AuthHandlerProvider authHandlerProvider;

	@Inject
	protected AuthenticationService authenticationService;

	@HttpGet
	@BasicLogin
	public void login(HttpServletRequest request, HttpServletResponse response, RequestContext requestContext)
			throws Exception {
		AssertUtils.assertTrue(this.appConfig.getAuthType() == AuthType.BASIC);

		AuthHandler authHandler = this.authHandlerProvider.getAuthHandler(AuthType.BASIC);
		UsernamePasswordCredential credential = (UsernamePasswordCredential) authHandler.parseCredential(request);

		// The name match ignores case; request.getUserPrincipal() must be non-null here, or this
		// line throws.
		if ((credential == null) || !credential.getCaller().equalsIgnoreCase(request.getUserPrincipal().getName())) {
			ServletUtils.setWWWAuthenticate(response, AuthType.BASIC.type(), this.appConfig.getRealmName());
			return;
		}

		// reauthenticate
		if (!this.authenticationService.reauthenticate(request, response, credential.getCaller(),
				credential.getPasswordAsString(), new Out<>())) {
			ServletUtils.setWWWAuthenticate(response, AuthType.BASIC.type(), this.appConfig.getRealmName());
			return;
		}

		// onSuccess
		String returnUrl = request.getParameter("returnUrl");
		if (returnUrl != null && isLocalUrl(returnUrl)) {
			// With sessions enabled, encodeRedirectURL may add the session id to the URL; without
			// a returnUrl, no redirect is sent.
			response.sendRedirect(this.appConfig.isEnableSession() ? response.encodeRedirectURL(returnUrl) : returnUrl);
		}
	}

	private static boolean isLocalUrl(String url) {
		if (url.isEmpty() || url.charAt(0) != '/') {
			return false;
		}
		for (int i = 0; i < url.length(); i++) {
			if (Character.isISOControl(url.charAt(i))) {
				return false;
			}
		}
		// Accepts "/" and "/orders?id=5" but rejects "//example.com" and "/\example.com", which
		// browsers can treat as another host. Empty text, relative paths and any control character
		// are also rejected.
		return url.length() == 1 || (url.charAt(1) != '/' && url.charAt(1) != '\\');
	}
}
