// Stand-in for the outside TDP token validation service, which can't be had here.
// Start: java stubs/TdpService.java PORT TOKENS-FILE (listens on 127.0.0.1 only).
// TOKENS-FILE holds one token a line: TDP token, user, user type, channel; "#" starts a comment.
// A GET for any path ending in a TDP token answers 200 with its data when the file holds it, else 404.
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class TdpService {

	public static void main(String[] args) throws Exception {
		Map<String, String[]> tokens = new HashMap<>();
		for (String line : Files.readAllLines(Path.of(args[1]))) {
			String[] fields = line.trim().split("\\s+");
			if (fields.length == 4 && !fields[0].startsWith("#")) {
				tokens.put(fields[0], fields);
			}
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			String[] entry = tokens.get(path.substring(path.lastIndexOf('/') + 1));
			String body = entry == null ? "{\"status\":false,\"message\":\"unknown token\"}"
					: String.format("{\"status\":true,\"message\":\"valid token\",\"data\":[{\"user\":\"%s\",\"usertype\":\"%s\",\"channel\":\"%s\"}]}",
							entry[1], entry[2], entry[3]);
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(entry == null ? 404 : 200, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
		System.out.println("TDP service stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/");
	}
}
