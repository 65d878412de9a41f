/*
 * Stand-in for the app's config and ad server, which can't be had here. It serves the files of a
 * folder over HTTP on 127.0.0.1 and computes no answer of its own.
 * Start it from the project folder with: java stubs/server/configserver/ConfigServer.java
 * Arguments, both optional: the port (default 8642, as R.string.config_url names it) and the
 * folder (default stubs/server/data).
 */
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class ConfigServer {

	public static final int PORT = 8642;

	public static HttpServer start(int port, Path folder) throws IOException {
		Path root = folder.toAbsolutePath().normalize();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> serve(exchange, root));
		server.start();
		return server;
	}

	private static void serve(HttpExchange exchange, Path root) throws IOException {
		Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
		if (!file.startsWith(root) || !Files.isRegularFile(file)) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		byte[] body = Files.readAllBytes(file);
		String name = file.getFileName().toString();
		exchange.getResponseHeaders().set("Content-Type", name.endsWith(".json")
				? "application/json" : name.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
		Path folder = Paths.get(args.length > 1 ? args[1] : "stubs/server/data");
		start(port, folder);
		System.out.println("Serving " + folder.toAbsolutePath() + " on http://127.0.0.1:" + port + "/");
	}
}
