/*
 * Runs the webapp in embedded Jetty and sends real HTTP requests to check routing, Basic sign-in,
 * the 401 challenge, returnUrl redirects and the session cookie. Users, passwords and the realm
 * come from the test config, so the expected values follow those files.
 */
package com.valbevio.plum;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valbevio.common.base.Mutex;

import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.net.http.HttpResponse.BodyHandlers;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Optional;

import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * GET /basicAuth/login through the start servlet, as a browser sends it.
 */
class ControllerServletTest {

	static WebAppContext webapp;

	/**
	 * HttpClient does not follow redirects by default, so the 302 and its Location arrive as sent.
	 */
	final HttpClient client = HttpClient.newHttpClient();

	@BeforeAll
	static void start() throws Exception {
		webapp = EmbeddedWebapp.start();
	}

	HttpResponse<Void> get(String path, String user, String cookie) throws Exception {
		HttpRequest.Builder builder = HttpRequest.newBuilder(EmbeddedWebapp.uri(path));
		// user is "name:password", encoded as Basic expects; null sends no header, which the first
		// call of each test needs.
		if (user != null) {
			builder.header("Authorization",
					"Basic " + Base64.getEncoder().encodeToString(user.getBytes(StandardCharsets.UTF_8)));
		}
		if (cookie != null) {
			builder.header("Cookie", cookie);
		}
		return this.client.send(builder.build(), BodyHandlers.discarding());
	}

	@Test
	void signsInWithBasicAndRedirectsOnlyToLocalPaths() throws Exception {
		HttpResponse<Void> response = get("/basicAuth/login", null, null);
		assertEquals(401, response.statusCode());
		// config.test.properties sets the realm over config.properties
		assertEquals(Optional.of("Basic realm=\"plum-test\""), response.headers().firstValue("WWW-Authenticate"));

		response = get("/basicAuth/login?returnUrl=/home", "appuser1:Appuser1!", null);
		assertEquals(302, response.statusCode());
		// Only the prefix is compared, so the Location may carry more after /home.
		assertTrue(response.headers().firstValue("Location").get().startsWith(EmbeddedWebapp.uri("/home").toString()));

		// A protocol-relative URL and no returnUrl at all both give 200 with no Location header.
		for (String query : new String[] { "?returnUrl=//example.com", "" }) {
			response = get("/basicAuth/login" + query, "appuser1:Appuser1!", null);
			assertEquals(200, response.statusCode());
			assertEquals(Optional.empty(), response.headers().firstValue("Location"));
		}

		assertEquals(401, get("/basicAuth/login", "appuser1:wrong", null).statusCode());
		// config.test.properties sets appadmin1's password over config.properties
		assertEquals(401, get("/basicAuth/login", "appadmin1:Appadmin1!", null).statusCode());
		assertEquals(200, get("/basicAuth/login", "appadmin1:Appadmin1-test!", null).statusCode());
		// Routing runs before sign-in, so an unknown action gives 404 even with good credentials.
		assertEquals(404, get("/basicAuth/none", "appuser1:Appuser1!", null).statusCode());
	}

	@Test
	void keepsThePrincipalAndMutexInTheSession() throws Exception {
		HttpResponse<Void> response = get("/basicAuth/login", "appuser1:Appuser1!", null);
		assertEquals(200, response.statusCode());
		// Keeps only "name=value" from Set-Cookie and drops attributes such as Path.
		String cookie = response.headers().firstValue("Set-Cookie").get().split(";")[0];

		// The session's appuser1 is re-checked against the header of another valid user, or none
		assertEquals(401, get("/basicAuth/login", "appmanager1:Appmanager1!", cookie).statusCode());
		assertEquals(401, get("/basicAuth/login", null, cookie).statusCode());

		assertNotNull(webapp.getServletContext().getAttribute("mutex"));
		// Jetty's id manager maps the cookie value to the id under which the session handler
		// stores the session; this needs a value with no '='.
		String sessionId = webapp.getSessionHandler().getSessionIdManager().getId(cookie.split("=")[1]);
		assertTrue(webapp.getSessionHandler().getSession(sessionId).getAttribute("mutex") instanceof Mutex);
	}
}
