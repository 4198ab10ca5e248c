/*
 * start replaces any running server on port 443. The keystore in the temp folder is made once and
 * reused, and sslContext also makes it the JVM-wide trust store, so clients made later accept it.
 */
package stubs;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app-update server (an outside server): serves a verinfo.xml over HTTPS on port
 * 443 of loopback, where the run's hosts file (-Djdk.net.hosts.file) points update.example and
 * updates.example. Its certificate for both names is made once with the JDK's keytool, and the
 * run trusts it as its trust store. It serves stubs/verinfo.xml from the class path, or the text
 * given to start.
 */
public class StandInUpdateServer {
	private static final String PASSWORD = "stand-in";
	private static HttpServer server;

	public static void start() throws IOException {
		try (InputStream in = StandInUpdateServer.class.getResourceAsStream("/stubs/verinfo.xml")) {
			start(new String(in.readAllBytes(), "UTF-8"));
		}
	}

	public static synchronized void start(String verinfo) throws IOException {
		stop();
		byte[] body = verinfo.getBytes("UTF-8");
		HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
		server = https;
		server.createContext("/download/ipc/verinfo.xml", exchange -> {
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	private static SSLContext sslContext() throws IOException {
		File store = new File(System.getProperty("java.io.tmpdir"), "update-server.p12");
		if (!store.exists()) {
			Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
					"-genkeypair", "-keystore", store.getPath(), "-storetype", "PKCS12", "-storepass", PASSWORD,
					"-alias", "update", "-keyalg", "RSA", "-validity", "30", "-dname", "CN=updates.example",
					"-ext", "SAN=dns:update.example,dns:updates.example").inheritIO().start();
			try {
				if (keytool.waitFor() != 0) {
					throw new IOException("keytool failed");
				}
			} catch (InterruptedException e) {
				throw new IOException(e);
			}
		}
		System.setProperty("javax.net.ssl.trustStore", store.getPath());
		System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
		try (InputStream in = new FileInputStream(store)) {
			KeyStore keys = KeyStore.getInstance("PKCS12");
			keys.load(in, PASSWORD.toCharArray());
			KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			factory.init(keys, PASSWORD.toCharArray());
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(factory.getKeyManagers(), null, null);
			return context;
		} catch (GeneralSecurityException e) {
			throw new IOException(e);
		}
	}
}
