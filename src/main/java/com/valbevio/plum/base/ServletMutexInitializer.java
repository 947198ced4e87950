/*
 * Servlet listener that puts a fresh object under the attribute "mutex" when the application
 * context starts, and a new Mutex in each session when the session is created. It removes each one
 * when its context or session ends, so other code can fetch one per-application and one
 * per-session object by ATTRIBUTE_MUTEX.
 */
package com.valbevio.plum.base;

import com.valbevio.common.base.Mutex;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.annotation.WebListener;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

@WebListener
public class ServletMutexInitializer implements ServletContextListener, HttpSessionListener {

	public static final String ATTRIBUTE_MUTEX = "mutex";

	@Override
	public void contextInitialized(ServletContextEvent sce) {
		sce.getServletContext().setAttribute(ATTRIBUTE_MUTEX, new Object());
	}

	@Override
	public void contextDestroyed(ServletContextEvent sce) {
		sce.getServletContext().removeAttribute(ATTRIBUTE_MUTEX);
	}

	@Override
	public void sessionCreated(HttpSessionEvent hse) {
		hse.getSession().setAttribute(ATTRIBUTE_MUTEX, new Mutex());
	}

	@Override
	public void sessionDestroyed(HttpSessionEvent hse) {
		hse.getSession().removeAttribute(ATTRIBUTE_MUTEX);
	}
}
