/* Stand-in for com.valbevio.common, the maker's library, which is not available here. */
package com.valbevio.common.base;

import java.io.Serializable;

/**
 * A lock object that can be stored in a session.
 */
public class Mutex implements Serializable {

	private static final long serialVersionUID = 1L;
}
