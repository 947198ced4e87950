/*
 * Remember-me store that gives its base class a token generator, a password-style digester for
 * tokens and a SHA-256 text digester for identities. It validates a user by name through the
 * injected UsernamePasswordService. The three helpers are created once per instance, and the
 * application scope makes that instance shared by all requests.
 */
package com.valbevio.plum.defaults;

import com.valbevio.common.base.TextGenerator;
import com.valbevio.common.base.TokenGenerator;
import com.valbevio.common.crypto.DigesterImpl;
import com.valbevio.common.crypto.PasswordDigester;
import com.valbevio.common.crypto.TextDigester;
import com.valbevio.plum.base.RemMeIdentityStore;
import com.valbevio.plum.base.UsernamePasswordService;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.security.enterprise.identitystore.CredentialValidationResult;

@ApplicationScoped
public class DefaultRemMeIdentityStore extends RemMeIdentityStore {

	final TextGenerator tokenGenerator = new TokenGenerator();

	final PasswordDigester tokenDigester = new PasswordDigester();

	/**
	 * Identity digests made with another algorithm would not match ones made here.
	 */
	final TextDigester identityDigester = new TextDigester(new DigesterImpl("SHA-256"));

	@Inject
	protected UsernamePasswordService usernamePasswordService;

	@Override
	protected TextGenerator getTokenGenerator() {
		return this.tokenGenerator;
	}

	@Override
	protected PasswordDigester getTokenDigester() {
		return this.tokenDigester;
	}

	@Override
	protected TextDigester getIdentityDigester() {
		return this.identityDigester;
	}

	@Override
	protected CredentialValidationResult doValidate(String userName, boolean rememberMe, boolean reauthentication) {
		return this.usernamePasswordService.validate(userName, rememberMe, reauthentication);
	}
}
