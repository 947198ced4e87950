package com.valbevio.plum.defaults;

import com.valbevio.common.cdi.CDIFactory;
import com.valbevio.plum.base.MemUsernamePasswordService;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Disposes;
import javax.enterprise.inject.Produces;
import javax.enterprise.inject.spi.BeanManager;
import javax.inject.Inject;

/**
 * Produces one application-scoped in-memory store with three fixed users. appuser1 has no roles;
 * the others get manager or admin.
 */
@ApplicationScoped
public class DefaultMemUsernamePasswordServiceFactory implements CDIFactory<MemUsernamePasswordService> {

	@Inject
	protected BeanManager beanManager;

	@Override
	@Produces
	@ApplicationScoped
	public MemUsernamePasswordService produce() {
		MemUsernamePasswordService impl = new MemUsernamePasswordService();
		impl.addUser("appuser1", "Appuser1!");
		impl.addUser("appmanager1", "Appmanager1!", new String[] { "manager" });
		impl.addUser("appadmin1", "Appadmin1!", new String[] { "admin" });
		return impl;
	}

	@Override
	public void dispose(@Disposes MemUsernamePasswordService impl) {
		// do-nothing
	}
}
