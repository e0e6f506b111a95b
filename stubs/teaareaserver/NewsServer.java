// Stand-in for the office's news server (.../MI.aspx), which can't be had: a small working
// replacement, written for this app from its requests. It answers from a data file of articles
// (articles.json beside it, read anew for each request) and serves the pictures the articles name.
package teaareaserver;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import cq.cn.besttone.lib.dencrypt.DESEncrypt;

/**
 * POST to the address's path: the body is a DES-encoded request. "GetInfoList" answers the
 * articles of categoryId released at or before getTime (any time if absent), newest first, at
 * most pageSize, without their content; "GetInfo" answers the article infoId. Replies are
 * DES-encoded JSON; picture paths become addresses on this server. GET serves the data folder's
 * files (the pictures).
 */
public final class NewsServer {

	private final HttpServer server;
	private final File articlesFile;

	private NewsServer(String address, File articlesFile) throws IOException {
		URI uri = URI.create(address);
		this.articlesFile = articlesFile;
		server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
		server.createContext("/", this::handle);
	}

	/** Starts serving articlesFile (and the files beside it) at address, e.g. MyGlobal.CURRENT_GLOBAL. */
	public static NewsServer start(String address, File articlesFile) throws IOException {
		NewsServer newsServer = new NewsServer(address, articlesFile);
		newsServer.server.start();
		return newsServer;
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			if ("POST".equals(exchange.getRequestMethod())) {
				String request;
				try (InputStream in = exchange.getRequestBody()) {
					request = new String(in.readAllBytes(), StandardCharsets.US_ASCII);
				}
				String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
				String reply = answer(JsonParser.parseString(DESEncrypt.decrypt(request)).getAsJsonObject(), base);
				send(exchange, 200, "text/plain", DESEncrypt.encrypt(reply).getBytes(StandardCharsets.US_ASCII));
			} else {
				String path = exchange.getRequestURI().getPath();
				File file = new File(articlesFile.getParentFile(), path);
				if (path.contains("..") || !file.isFile()) {
					send(exchange, 404, "text/plain", new byte[0]);
				} else {
					send(exchange, 200, path.endsWith(".png") ? "image/png" : "application/octet-stream",
							Files.readAllBytes(file.toPath()));
				}
			}
		} catch (RuntimeException e) {
			send(exchange, 400, "text/plain", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
		}
	}

	private String answer(JsonObject request, String base) throws IOException {
		JsonArray articles = JsonParser.parseString(
				new String(Files.readAllBytes(articlesFile.toPath()), StandardCharsets.UTF_8)).getAsJsonArray();
		String action = request.get("action").getAsString();
		if ("GetInfoList".equals(action)) {
			int categoryId = request.get("categoryId").getAsInt();
			String getTime = request.has("getTime") ? request.get("getTime").getAsString() : null;
			List<JsonObject> found = new ArrayList<JsonObject>();
			for (JsonElement element : articles) {
				JsonObject article = element.getAsJsonObject();
				String releaseTime = article.get("releaseTime").getAsString();
				if (article.get("categoryId").getAsInt() == categoryId
						&& (getTime == null || releaseTime.compareTo(getTime) <= 0)) {
					found.add(article);
				}
			}
			found.sort(Comparator.comparing((JsonObject a) -> a.get("releaseTime").getAsString()).reversed());
			JsonArray page = new JsonArray();
			for (JsonObject article : found.subList(0, Math.min(found.size(), request.get("pageSize").getAsInt()))) {
				JsonObject item = withAddresses(article, base);
				item.remove("content");
				page.add(item);
			}
			return page.toString();
		}
		if ("GetInfo".equals(action)) {
			String infoId = request.get("infoId").getAsString();
			for (JsonElement element : articles) {
				if (element.getAsJsonObject().get("id").getAsString().equals(infoId)) {
					return withAddresses(element.getAsJsonObject(), base).toString();
				}
			}
			throw new IllegalArgumentException("no article " + infoId);
		}
		throw new IllegalArgumentException("unknown action " + action);
	}

	/** A copy of the article whose thumbnail and picture paths are addresses on this server. */
	private static JsonObject withAddresses(JsonObject article, String base) {
		JsonObject copy = article.deepCopy();
		for (String field : new String[] { "thumbnail", "picture" }) {
			String path = copy.get(field).getAsString();
			copy.addProperty(field, path.isEmpty() ? "" : base + path);
		}
		return copy;
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
