/*
 * Checks that VerificationService accepts a saved code only for its series, identity and code, and
 * reports through an Out value why it refused. Also checks that AuthenticationService, given an
 * AuthCredential built from a VerifyCodeModel, accepts such a code only once. The service bean is
 * looked up once after the embedded application starts and is shared by both tests.
 */
package com.valbevio.plum;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valbevio.common.base.Out;
import com.valbevio.plum.base.AuthCredential;
import com.valbevio.plum.base.AuthenticationService;
import com.valbevio.plum.base.VerificationService;
import com.valbevio.plum.models.VerifyCodeModel;

import javax.enterprise.inject.spi.CDI;
import javax.security.enterprise.identitystore.CredentialValidationResult;
import javax.security.enterprise.identitystore.CredentialValidationResult.Status;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class VerificationServiceTest {

	/**
	 * Set in start() and shared by every test, so each test saves its own verification and does
	 * not rely on the other's.
	 */
	static VerificationService service;

	@BeforeAll
	static void start() throws Exception {
		EmbeddedWebapp.start();
		service = CDI.current().select(VerificationService.class).get();
	}

	void assertInvalid(String code, String series, String identity, String verifyCode) {
		Out<String> out = new Out<>();
		// verify answers false and leaves the refusal reason in out.value, which is compared with
		// the expected word.
		assertFalse(service.verify(series, "tok", identity, verifyCode, 0, out));
		assertEquals(code, out.value);
	}

	@Test
	void verifiesCodesOfTheirIdentity() {
		// Saved under AppUser1 but verified as appuser1, so identities are expected to match
		// ignoring case.
		String series = service.saveVerification("tok", "AppUser1", 1, "123456", 600);
		assertTrue(service.verify(series, "tok", "appuser1", "123456", 0, new Out<>()));

		// A wrong code, another identity and an unknown series all give the same reason, invalid;
		// only a save with -1 as last argument gives expired.
		assertInvalid("invalid", series, "appuser1", "654321");
		assertInvalid("invalid", series, "appadmin1", "123456");
		assertInvalid("invalid", "unknown", "appuser1", "123456");
		assertInvalid("expired", service.saveVerification("tok", "appuser1", 1, "123456", -1), "appuser1", "123456");
	}

	@Test
	void reauthenticatesByCodeOnce() {
		AuthenticationService authenticationService = CDI.current().select(AuthenticationService.class).get();
		VerifyCodeModel model = new VerifyCodeModel();
		model.setSeries(service.saveVerification("tok", "appuser1", 1, "123456", 600));
		model.setToken("tok");
		model.setIdentity("appuser1");
		model.setIdentityType(1);
		model.setVerifyCode("123456");

		CredentialValidationResult result = authenticationService.validate(new AuthCredential(model, false, true));
		assertEquals(Status.VALID, result.getStatus());
		assertEquals("appuser1", result.getCallerPrincipal().getName());
		// Validating the same model again fails because the first success used up the code.
		assertEquals(Status.INVALID, authenticationService.validate(new AuthCredential(model, false, true)).getStatus());

		// A fresh series with a wrong code also fails, so the refusal comes from the code check
		// and not only from reuse.
		model.setSeries(service.saveVerification("tok", "appuser1", 1, "123456", 600));
		model.setVerifyCode("000000");
		assertEquals(Status.INVALID, authenticationService.validate(new AuthCredential(model, false, true)).getStatus());
	}
}
