/* Stand-in for com.valbevio.common, the maker's library, which is not available here. */
package com.valbevio.common.base;

/**
 * The deploy environment named by the system property deploy.env, "dev" when unset.
 */
public class DeployEnv {

	private final String name;

	DeployEnv(String name) {
		this.name = name;
	}

	public static DeployEnv getCurrent() {
		return new DeployEnv(System.getProperty("deploy.env", "dev"));
	}

	public String getName() {
		return this.name;
	}
}
