/*
 * Stand-in for the model server: a small HTTP server on port 80 that answers
 * GET /API/getallmodels.php with a JSON array built from the model table in stubs/models.csv,
 * one object a row, keyed by the table's header line, every value a string.
 * stubs/hosts points models.example at this machine. Run it from the project's root, alone with
 * `java stubs/ModelServer.java`; SplashScreenTest starts it in the test JVM.
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.StringJoiner;

public class ModelServer {

	/** The running server, so a test can stop it to see a failed download. */
	public static HttpServer server;

	public static void main(String[] args) throws IOException {
		server = HttpServer.create(new InetSocketAddress(80), 0);
		server.createContext("/API/getallmodels.php", exchange -> {
			byte[] body = models().getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
	}

	/** The table is read for each request, so an edit shows in the next answer. */
	static String models() throws IOException {
		List<String> rows = Files.readAllLines(Paths.get("stubs", "models.csv"));
		String[] keys = rows.get(0).split(",");
		StringJoiner array = new StringJoiner(",", "[", "]");
		for (String row : rows.subList(1, rows.size())) {
			String[] values = row.split(",");
			StringJoiner object = new StringJoiner(",", "{", "}");
			for (int i = 0; i < keys.length; i++) {
				object.add(quote(keys[i]) + ":" + quote(values[i]));
			}
			array.add(object.toString());
		}
		return array.toString();
	}

	private static String quote(String text) {
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
}
