package com.valbevio.plum.defaults;

import com.valbevio.common.cdi.CDIFactory;
import com.valbevio.plum.base.AppConfig;
import com.valbevio.plum.base.MemUsernamePasswordService;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Disposes;
import javax.enterprise.inject.Produces;
import javax.enterprise.inject.spi.BeanManager;
import javax.inject.Inject;

/**
 * Produces one application-scoped in-memory store with three users, whose passwords are set in
 * config.properties. appuser1 has no roles; the others get manager or admin.
 */
@ApplicationScoped
public class DefaultMemUsernamePasswordServiceFactory implements CDIFactory<MemUsernamePasswordService> {

	@Inject
	protected BeanManager beanManager;

	@Inject
	protected AppConfig appConfig;

	@Override
	@Produces
	@ApplicationScoped
	public MemUsernamePasswordService produce() {
		MemUsernamePasswordService impl = new MemUsernamePasswordService();
		impl.addUser("appuser1", this.appConfig.getProperty("appuser1.password"));
		impl.addUser("appmanager1", this.appConfig.getProperty("appmanager1.password"), new String[] { "manager" });
		impl.addUser("appadmin1", this.appConfig.getProperty("appadmin1.password"), new String[] { "admin" });
		return impl;
	}

	@Override
	public void dispose(@Disposes MemUsernamePasswordService impl) {
		// do-nothing
	}
}
