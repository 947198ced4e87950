/*
 * Checks the username and password identity store through CDI. A known user validates with the
 * name in either case, returns one fixed principal name and the manager group, while a wrong
 * password or an unknown name gives INVALID. A remember-me credential is a type this store does
 * not handle, so it gets NOT_VALIDATED rather than INVALID.
 */
package com.valbevio.plum;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.valbevio.plum.base.UsernamePasswordIdentityStore;

import java.util.Set;

import javax.enterprise.inject.spi.CDI;
import javax.security.enterprise.credential.RememberMeCredential;
import javax.security.enterprise.credential.UsernamePasswordCredential;
import javax.security.enterprise.identitystore.CredentialValidationResult;
import javax.security.enterprise.identitystore.CredentialValidationResult.Status;
import javax.security.enterprise.identitystore.IdentityStore;

import org.junit.jupiter.api.Test;

class UsernamePasswordIdentityStoreTest {

	@Test
	void validatesTheUsersOfTheFactory() throws Exception {
		// Started inside the test because CDI.current() needs a running container and this class
		// has no @BeforeAll.
		EmbeddedWebapp.start();
		IdentityStore store = CDI.current().select(UsernamePasswordIdentityStore.class).get();

		// Names match ignoring case; the caller keeps the name as added
		for (String name : new String[] { "appmanager1", "AppManager1" }) {
			CredentialValidationResult result = store.validate(new UsernamePasswordCredential(name, "Appmanager1!"));
			assertEquals(Status.VALID, result.getStatus());
			assertEquals("appmanager1", result.getCallerPrincipal().getName());
			assertEquals(Set.of("manager"), result.getCallerGroups());
		}
		// The password differs only in the case of its first letter, so passwords are expected to
		// match case-sensitively.
		assertEquals(Status.INVALID,
				store.validate(new UsernamePasswordCredential("appmanager1", "appmanager1!")).getStatus());
		assertEquals(Status.INVALID, store.validate(new UsernamePasswordCredential("nobody", "Appmanager1!")).getStatus());
		// NOT_VALIDATED is how an IdentityStore reports a credential type it does not handle,
		// leaving it to other stores.
		assertEquals(Status.NOT_VALIDATED, store.validate(new RememberMeCredential("a:b:c")).getStatus());
	}
}
