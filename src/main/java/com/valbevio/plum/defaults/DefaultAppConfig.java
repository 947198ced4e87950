/*
 * Application config that reads /WEB-INF/config.properties and then the file for the current
 * deployment environment into one PropertyConfig. It then stores that config and runs the base
 * initialization.
 */
package com.valbevio.plum.defaults;

import com.valbevio.common.base.DeployEnv;
import com.valbevio.common.base.InitializeException;
import com.valbevio.common.base.PropertyConfig;
import com.valbevio.common.utils.IOUtils;
import com.valbevio.common.utils.StringFormatUtils;
import com.valbevio.plum.base.AppConfig;

import java.io.IOException;
import java.io.InputStream;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.servlet.ServletContext;

@ApplicationScoped
public class DefaultAppConfig extends AppConfig {

	public static final String DEFAULT_CONFIG_PATH = "/WEB-INF/config.properties";
	public static final String ENV_CONFIG_PATH = "/WEB-INF/config.{0}.properties";

	@Inject
	protected ServletContext servletContext;

	@Override
	protected void init() throws Exception {
		PropertyConfig config = new PropertyConfig();

		loadConfig(DEFAULT_CONFIG_PATH, config);
		// For an environment named "dev" this is /WEB-INF/config.dev.properties; it is loaded
		// after the defaults into the same object.
		loadConfig(StringFormatUtils.format(ENV_CONFIG_PATH, DeployEnv.getCurrent().getName()), config);

		// Assigned before super.init() so the base initialization runs with the loaded config.
		this.config = config;
		super.init();
	}

	/**
	 * Loads the properties at the given path if that resource exists.
	 */
	protected void loadConfig(String configPath, PropertyConfig config) {
		final InputStream is = this.servletContext.getResourceAsStream(configPath);
		// A missing file is skipped, so either file may be absent. A read error is rethrown as
		// InitializeException, and the stream is closed either way.
		if (is == null)
			return;

		try {
			config.load(is);
		} catch (IOException ex) {
			throw new InitializeException(ex);
		} finally {
			IOUtils.closeQuietly(is);
		}
	}
}
