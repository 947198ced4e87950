/*
 * Checks two parts of the remember-me login. The first test follows one login token from issue
 * through tampered and expired variants to removal, checking each through AuthenticationService.
 * The second checks RemMeTokenService: it keeps stored copies by series, reissue keeps the series,
 * and removeAll drops every series of one hash identity. Both tests get their beans through
 * CDI.current(), which needs the embedded web application started first.
 */
package com.valbevio.plum;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.valbevio.plum.base.AuthenticationService;
import com.valbevio.plum.base.RemMeToken;
import com.valbevio.plum.base.RemMeTokenService;
import com.valbevio.plum.defaults.DefaultRemMeIdentityStore;

import javax.enterprise.inject.spi.CDI;
import javax.security.enterprise.credential.RememberMeCredential;
import javax.security.enterprise.identitystore.CredentialValidationResult;
import javax.security.enterprise.identitystore.CredentialValidationResult.Status;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RemMeIdentityStoreTest {

	/**
	 * Runs once for the class, so both tests share one started application.
	 */
	@BeforeAll
	static void start() throws Exception {
		EmbeddedWebapp.start();
	}

	@Test
	void validatesLoginTokensUntilRemovedOrExpired() {
		// Tokens come from the concrete store but are checked through AuthenticationService, so
		// the assertions cover how the service handles a RememberMeCredential, not only the store.
		DefaultRemMeIdentityStore store = CDI.current().select(DefaultRemMeIdentityStore.class).get();
		AuthenticationService authenticationService = CDI.current().select(AuthenticationService.class).get();

		String loginToken = store.generateLoginToken("appuser1", 3600);
		CredentialValidationResult result = authenticationService.validate(new RememberMeCredential(loginToken));
		assertEquals(Status.VALID, result.getStatus());
		assertEquals("appuser1", result.getCallerPrincipal().getName());

		// Each variant keeps the shape first:second:appuser1 but spoils one thing: an x before the
		// second part, an unknown first part, or a token made with -1 as second argument, which
		// the test expects to fail as expired.
		String[] parts = loginToken.split(":");
		for (String invalid : new String[] { parts[0] + ":x" + parts[1] + ":appuser1",
				"unknown:" + parts[1] + ":appuser1", store.generateLoginToken("appuser1", -1) }) {
			assertEquals(Status.INVALID, authenticationService.validate(new RememberMeCredential(invalid)).getStatus());
		}

		// The token that was VALID above must fail once removed, so removal does not wait for
		// expiry.
		store.removeLoginToken(loginToken);
		assertEquals(Status.INVALID, authenticationService.validate(new RememberMeCredential(loginToken)).getStatus());
	}

	@Test
	void tokenServiceKeepsCopiesBySeries() {
		RemMeTokenService service = CDI.current().select(RemMeTokenService.class).get();
		RemMeToken token = new RemMeToken();
		token.setToken("t1");
		token.setHashIdentity("a");

		// save both returns the new series and writes it into the passed token.
		String series = service.save(token);
		assertEquals(series, token.getSeries());
		// The stored token keeps t1 after the caller's object changes, so save is expected to keep
		// its own copy.
		token.setToken("changed");
		assertEquals("t1", service.load(series).getToken());
		// Saving the same object again, though it already carries a series, yields a new series
		// rather than overwriting the first entry; both entries keep hash identity a.
		String series2 = service.save(token);
		assertNotEquals(series, series2);

		// reissue replaces the token text and issue time in place while the series stays the same.
		service.reissue(series, "t2", 5L);
		RemMeToken reissued = service.load(series);
		assertEquals(series, reissued.getSeries());
		assertEquals("t2", reissued.getToken());
		assertEquals(5L, reissued.getIssuedAt());

		RemMeToken other = new RemMeToken();
		other.setHashIdentity("b");
		String otherSeries = service.save(other);
		// Both series saved under hash identity a go, while the token saved under b stays.
		service.removeAll("a");
		assertNull(service.load(series));
		assertNull(service.load(series2));
		assertNotNull(service.load(otherSeries));
	}
}
