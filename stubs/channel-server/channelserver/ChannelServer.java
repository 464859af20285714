/*
 * Stand-in for the app's channel server, which can't be had here: a small HTTP server on this
 * machine. POST /N answers {"id": <user id>} from the channel-to-user map it is started with; a
 * channel it does not know gets 404. The app reaches it through the JVM's proxy setting
 * (http.proxyHost, http.proxyPort), so the URL the app names stays as it is.
 *
 * Run: java stubs/channel-server/channelserver/ChannelServer.java PORT CHANNEL=USERID ...
 */
package channelserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ChannelServer {

	/** Starts the server on the loopback address; port 0 takes a free one. */
	public static HttpServer start(int port, Map<String, Long> userByChannel) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			exchange.getRequestBody().readAllBytes();
			Long userId = "POST".equals(exchange.getRequestMethod())
					? userByChannel.get(exchange.getRequestURI().getPath().substring(1)) : null;
			if (userId == null) {
				exchange.sendResponseHeaders(404, -1);
			} else {
				byte[] body = ("{\"id\": " + userId + "}").getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			}
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		Map<String, Long> userByChannel = new HashMap<>();
		for (int i = 1; i < args.length; i++) {
			String[] pair = args[i].split("=", 2);
			userByChannel.put(pair[0], Long.valueOf(pair[1]));
		}
		HttpServer server = start(Integer.parseInt(args[0]), userByChannel);
		System.out.println("Channel server on port " + server.getAddress().getPort() + ": " + userByChannel);
	}
}
