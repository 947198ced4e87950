/*
 * A CallerPrincipal that holds only the name; MemUsernamePasswordService puts one in each valid
 * result.
 */
package com.valbevio.plum.base;

import javax.security.enterprise.CallerPrincipal;

/**
 * The signed-in user of a request.
 */
public class UserPrincipal extends CallerPrincipal {

	private static final long serialVersionUID = 1L;

	public UserPrincipal(String name) {
		super(name);
	}
}
