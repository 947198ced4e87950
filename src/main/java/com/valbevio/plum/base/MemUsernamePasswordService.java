/*
 * Keeps users in a concurrent map and validates either a name alone or a name with a password,
 * turning a found user into a result that holds a UserPrincipal and the user's roles.
 */
package com.valbevio.plum.base;

import com.valbevio.common.crypto.PasswordDigester;

import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.security.enterprise.identitystore.CredentialValidationResult;

/**
 * Users in memory, keyed by the lower-cased name, so names match ignoring case. Only a salted
 * digest of each password is kept.
 */
public class MemUsernamePasswordService implements UsernamePasswordService {

	final PasswordDigester passwordDigester = new PasswordDigester();

	final Map<String, User> userMap = new ConcurrentHashMap<>();

	public void addUser(String userName, String password) {
		addUser(userName, password, new String[0]);
	}

	public void addUser(String userName, String password, String[] roles) {
		// A name that differs only in case replaces the earlier user, and Set.of throws on a
		// duplicate or null role.
		this.userMap.put(userName.toLowerCase(Locale.ENGLISH),
				new User(userName, this.passwordDigester.digest(password), Set.of(roles)));
	}

	@Override
	public CredentialValidationResult validate(String userName, boolean rememberMe, boolean reauthentication) {
		// Checks only that the user exists; no password is compared, and a null name throws
		// NullPointerException.
		return toResult(this.userMap.get(userName.toLowerCase(Locale.ENGLISH)));
	}

	@Override
	public CredentialValidationResult validate(String identity, int identityType, boolean rememberMe,
			boolean reauthentication) {
		// The identity is a user name, whatever its type.
		return validate(identity, rememberMe, reauthentication);
	}

	@Override
	public CredentialValidationResult validate(String userName, String password, boolean rememberMe,
			boolean reauthentication) {
		User user = this.userMap.get(userName.toLowerCase(Locale.ENGLISH));
		// An unknown name and a wrong password give the same INVALID_RESULT.
		return toResult((user != null && this.passwordDigester.verify(password, user.passwordDigest())) ? user : null);
	}

	static CredentialValidationResult toResult(User user) {
		// The principal keeps the name as it was added, so "Bob" comes back even after signing in
		// as "bob".
		return (user == null) ? CredentialValidationResult.INVALID_RESULT
				: new CredentialValidationResult(new UserPrincipal(user.name()), user.roles());
	}

	record User(String name, String passwordDigest, Set<String> roles) {
	}
}
