/* Stand-in for com.valbevio.common, the maker's library, which is not available here. */
package com.valbevio.common.base;

/**
 * Runs init() once, on the first call of initialize().
 */
public abstract class InitializeObject {

	private volatile boolean initialized;

	protected abstract void init() throws Exception;

	protected void initialize() {
		if (this.initialized)
			return;

		synchronized (this) {
			if (this.initialized)
				return;

			try {
				init();
			} catch (RuntimeException ex) {
				throw ex;
			} catch (Exception ex) {
				throw new InitializeException(ex);
			}
			this.initialized = true;
		}
	}

	protected void assertNotInitialized() {
		if (this.initialized)
			throw new IllegalStateException("Already initialized");
	}
}
