// Stand-in for the feedback server, which can't be had here: it keeps the conversation in memory.
// POST /feedback and /reply add the user's text and a developers' reply; GET /feedback returns all.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class FeedbackServer implements HttpHandler {
	private final List<String> conversation = new ArrayList<>();
	private final HttpServer server;

	public FeedbackServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/feedback", this);
		server.createContext("/reply", this);
		server.start();
	}

	public static void main(String[] args) throws IOException {
		new FeedbackServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
	}

	public void stop() {
		server.stop(0);
	}

	public synchronized void add(String text, boolean fromUser) {
		StringBuilder json = new StringBuilder("{\"content\":\"");
		for (char c : text.toCharArray()) {
			json.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : "" + c);
		}
		conversation.add(json.append("\",\"fromUser\":").append(fromUser).append('}').toString());
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		byte[] body = new byte[0];
		if (exchange.getRequestMethod().equals("POST")) {
			add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8),
					exchange.getHttpContext().getPath().equals("/feedback"));
		} else {
			synchronized (this) {
				body = ("[" + String.join(",", conversation) + "]").getBytes(StandardCharsets.UTF_8);
			}
		}
		exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}
}
