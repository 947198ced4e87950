/*
 * Routes GET requests to annotated controller beans. init builds a map from names to classes from
 * all CDI beans. doGet resolves the path, takes the principal from the container or, when sessions
 * are on, from the session, and asks for credentials only when the bean or method has @Authorize.
 * It then invokes the action with a request whose getUserPrincipal returns that principal.
 */
package com.valbevio.plum.base;

import com.valbevio.plum.utils.ServletUtils;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.Principal;
import java.util.HashMap;
import java.util.Map;

import javax.enterprise.inject.Any;
import javax.enterprise.inject.spi.Bean;
import javax.enterprise.inject.spi.CDI;
import javax.security.enterprise.identitystore.CredentialValidationResult;
import javax.security.enterprise.identitystore.CredentialValidationResult.Status;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * GET /{controller}/{action} calls the public @HttpGet method {action} of the bean whose class has
 * @Controller("{controller}"). Weld cannot inject into servlets under Jetty, so beans are looked up
 * with CDI.current().
 */
@WebServlet("/*")
public class ControllerServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	public static final String ATTRIBUTE_PRINCIPAL = "principal";

	/**
	 * Filled once in init and only read after that, so request threads share a plain HashMap.
	 */
	private final Map<String, Class<?>> controllerMap = new HashMap<>();

	@Override
	public void init() throws ServletException {
		for (Bean<?> bean : CDI.current().getBeanManager().getBeans(Object.class, Any.Literal.INSTANCE)) {
			Controller controller = bean.getBeanClass().getAnnotation(Controller.class);
			if (controller != null) {
				// A later bean with the same controller name replaces an earlier one.
				this.controllerMap.put(controller.value(), bean.getBeanClass());
			}
		}
	}

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		// "/basicAuth/login" splits into "", "basicAuth" and "login"
		String[] path = String.valueOf(request.getPathInfo()).split("/");
		// A null path info becomes the string "null", which is one part and gives 404; "/a/b/c"
		// has four parts and also gives 404, while the empty part after a trailing slash, as in
		// "/a/b/", is dropped by split, so that path still routes.
		Class<?> beanClass = (path.length == 3) ? this.controllerMap.get(path[1]) : null;
		Method method = (beanClass != null) ? findAction(beanClass, path[2]) : null;
		if (method == null) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}

		CDI<Object> cdi = CDI.current();
		AppConfig appConfig = cdi.select(AppConfig.class).get();
		Principal principal = request.getUserPrincipal();
		HttpSession session = request.getSession(false);
		if (principal == null && session != null && appConfig.isEnableSession()) {
			principal = (Principal) session.getAttribute(ATTRIBUTE_PRINCIPAL);
		}

		// Public actions skip this block, so their request may report a null principal.
		if (principal == null
				&& (beanClass.isAnnotationPresent(Authorize.class) || method.isAnnotationPresent(Authorize.class))) {
			AuthHandler authHandler = cdi.select(AuthHandlerProvider.class).get()
					.getAuthHandler(appConfig.getAuthType());
			CredentialValidationResult result = cdi.select(AuthenticationService.class).get()
					.validate(authHandler.parseCredential(request));
			if (result.getStatus() != Status.VALID) {
				// Returns with status 401 and the challenge header; the action is never called.
				ServletUtils.setWWWAuthenticate(response, appConfig.getAuthType().type(), appConfig.getRealmName());
				return;
			}
			principal = result.getCallerPrincipal();
			if (appConfig.isEnableSession()) {
				// getSession() creates the session if there is none, so later requests with its
				// cookie find the principal and skip the header check.
				request.getSession().setAttribute(ATTRIBUTE_PRINCIPAL, principal);
			}
		}

		final Principal userPrincipal = principal;
		// Actions see the resolved principal through this wrapper, even one taken from the session
		// that the container doesn't know of.
		HttpServletRequest principalRequest = new HttpServletRequestWrapper(request) {
			@Override
			public Principal getUserPrincipal() {
				return userPrincipal;
			}
		};
		RequestContext requestContext = new RequestContext(new ActionDesc(path[1], path[2]),
				new LanguageContext(request.getLocale().getLanguage()));
		try {
			method.invoke(cdi.select(beanClass).get(), principalRequest, response, requestContext);
		} catch (InvocationTargetException ex) {
			// Unwraps the action's own exception so the container reports it rather than the
			// reflection wrapper.
			throw new ServletException(ex.getCause());
		} catch (IllegalAccessException ex) {
			throw new ServletException(ex);
		}
	}

	static Method findAction(Class<?> beanClass, String action) {
		for (Method method : beanClass.getMethods()) {
			if (method.getName().equals(action) && method.isAnnotationPresent(HttpGet.class))
				return method;
		}
		return null;
	}
}
