/* Stand-in for com.valbevio.common, the maker's library, which is not available here. */
package com.valbevio.common.base;

import java.util.UUID;

public class UUIDGenerator implements TextGenerator {

	@Override
	public String generate() {
		return UUID.randomUUID().toString();
	}
}
