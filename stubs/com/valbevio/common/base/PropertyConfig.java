/* Stand-in for com.valbevio.common, the maker's library, which is not available here. */
package com.valbevio.common.base;

import java.util.Properties;

public class PropertyConfig extends Properties {

	private static final long serialVersionUID = 1L;
}
