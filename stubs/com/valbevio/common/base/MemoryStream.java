/* Stand-in for com.valbevio.common, the maker's library, which is not available here. */
package com.valbevio.common.base;

import java.io.ByteArrayOutputStream;

public class MemoryStream extends ByteArrayOutputStream {
}
