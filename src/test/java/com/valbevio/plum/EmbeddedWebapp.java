/*
 * Starts one Jetty server with the webapp, shared by all tests, and exposes its base URI; later
 * calls to start return the same context.
 */
package com.valbevio.plum;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URI;

import javax.enterprise.context.control.RequestContextController;
import javax.enterprise.inject.spi.CDI;

import org.eclipse.jetty.annotations.AnnotationConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.util.resource.Resource;
import org.eclipse.jetty.util.resource.ResourceCollection;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.JettyWebXmlConfiguration;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * Starts the webapp once, in embedded Jetty as jetty:run does: annotations are scanned, Weld starts
 * by its ServletContainerInitializer and target/classes stands as /WEB-INF/classes. The deploy env
 * is "test", so src/test/webapp/WEB-INF/config.test.properties is read over config.properties.
 */
public class EmbeddedWebapp {

	static WebAppContext webapp;

	static URI baseUri;

	public static synchronized WebAppContext start() throws Exception {
		if (webapp != null)
			return webapp;

		// Set before start so the webapp sees the test env while it starts up.
		System.setProperty("deploy.env", "test");
		// Port 0 lets the OS pick a free port, which is read back from the connector after start.
		Server server = new Server(0);
		// Annotation scanning has to run before jetty-web.xml processing so that @WebServlet
		// classes are found.
		Configuration.ClassList.setServerDefault(server).addBefore(JettyWebXmlConfiguration.class.getName(),
				AnnotationConfiguration.class.getName());

		WebAppContext context = new WebAppContext() {
			@Override
			public Resource getResource(String path) throws MalformedURLException {
				// "/WEB-INF/classes" is 16 characters long, so "/WEB-INF/classes/a.txt" maps to
				// "target/classes/a.txt".
				return path.startsWith("/WEB-INF/classes")
						? Resource.newResource(new File("target/classes" + path.substring(16)))
						: super.getResource(path);
			}
		};
		context.setContextPath("/");
		// Both directories form the base, and a path found in src/main/webapp is served from there
		// before src/test/webapp.
		context.setBaseResource(new ResourceCollection(new String[] { "src/main/webapp", "src/test/webapp" }));
		// Scan the program's classes and Weld's jar, which lie on the test class path
		context.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern",
				".*/classes/.*|.*/weld-servlet-shaded-[^/]*\\.jar$");
		server.setHandler(context);
		server.start();

		baseUri = URI.create("http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort());
		webapp = context;
		// The bean tests call beans outside any HTTP request, on a thread that stands in the webapp
		Thread.currentThread().setContextClassLoader(context.getClassLoader());
		// Activates a request context on this thread only, so request-scoped beans resolve outside
		// HTTP requests.
		CDI.current().select(RequestContextController.class).get().activate();
		return webapp;
	}

	public static URI uri(String path) {
		// start must have run first, since baseUri stays null until then.
		return baseUri.resolve(path);
	}
}
