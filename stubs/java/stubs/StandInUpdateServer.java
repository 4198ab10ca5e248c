package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * Stand-in for the app-update server (an outside server): serves a verinfo.xml on port 80 of
 * loopback, where the run's hosts file (-Djdk.net.hosts.file) points update.example and
 * updates.example. It serves stubs/verinfo.xml from the class path, or the text given to start.
 */
public class StandInUpdateServer {
	private static HttpServer server;

	public static void start() throws IOException {
		try (InputStream in = StandInUpdateServer.class.getResourceAsStream("/stubs/verinfo.xml")) {
			start(new String(in.readAllBytes(), "UTF-8"));
		}
	}

	public static synchronized void start(String verinfo) throws IOException {
		stop();
		byte[] body = verinfo.getBytes("UTF-8");
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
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
}
