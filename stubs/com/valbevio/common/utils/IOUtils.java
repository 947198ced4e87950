/* Stand-in for com.valbevio.common, the maker's library, which is not available here. */
package com.valbevio.common.utils;

import java.io.Closeable;
import java.io.IOException;

public class IOUtils {

	public static void closeQuietly(Closeable closeable) {
		try {
			if (closeable != null)
				closeable.close();
		} catch (IOException ex) {
			// ignored
		}
	}
}
