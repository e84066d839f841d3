package garrenia.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the club's news server, which can't be had here. It serves each file of the data
 * folder it is started with at its own path (GET /news.xml, /images/photo1.png, ...) and keeps
 * the comments in memory: POST /comments.xml takes a multipart form with name, content and
 * article_id and answers "1", or "0" when a field is missing or empty; GET
 * /comments.xml?article_id=ID gives that article's comments, oldest first, as
 * {@code <xml><comment><name/><content/><time/></comment>...</xml>}.
 */
public class NewsServer {

	private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
	private static final Pattern CHARSET = Pattern.compile("charset=([^;\\s]+)");

	private final HttpServer server;
	private final File data;
	/** Each comment as article id, name, content and time. */
	private final List<String[]> comments = new ArrayList<String[]>();

	public NewsServer(File data, int port) throws IOException {
		this.data = data;
		server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String type = "text/xml; charset=UTF-8";
		byte[] body;
		int status = 200;
		if (path.equals("/comments.xml")) {
			String reply = exchange.getRequestMethod().equals("POST") ? post(exchange)
					: comments(query(exchange.getRequestURI().getRawQuery()).get("article_id"));
			body = reply.getBytes(StandardCharsets.UTF_8);
		} else {
			File file = new File(data, path);
			if (path.contains("..") || !file.isFile()) {
				status = 404;
				body = "not found".getBytes(StandardCharsets.UTF_8);
				type = "text/plain";
			} else {
				body = Files.readAllBytes(file.toPath());
				if (!path.endsWith(".xml")) {
					type = URLConnection.guessContentTypeFromName(path);
				}
			}
		}
		exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
		exchange.sendResponseHeaders(status, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	private String post(HttpExchange exchange) throws IOException {
		Map<String, String> form = multipart(exchange.getRequestHeaders().getFirst("Content-Type"),
				exchange.getRequestBody().readAllBytes());
		String id = form.get("article_id"), name = form.get("name"), content = form.get("content");
		if (id == null || id.isEmpty() || name == null || name.isEmpty() || content == null
				|| content.isEmpty()) {
			return "0\n";
		}
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
		comments.add(new String[] {id, name, content, time});
		return "1\n";
	}

	private String comments(String id) {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<xml>\n");
		for (String[] comment : comments) {
			if (comment[0].equals(id)) {
				xml.append("<comment><name>").append(escape(comment[1])).append("</name><content>")
						.append(escape(comment[2])).append("</content><time>").append(comment[3])
						.append("</time></comment>\n");
			}
		}
		return xml.append("</xml>\n").toString();
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static Map<String, String> query(String query) {
		Map<String, String> values = new HashMap<String, String>();
		if (query != null) {
			for (String pair : query.split("&")) {
				int equals = pair.indexOf('=');
				if (equals > 0) {
					values.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
							URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return values;
	}

	/**
	 * The fields of a multipart/form-data body. A part without a charset of its own is read as
	 * ISO-8859-1, the default of the form's text parts.
	 */
	private static Map<String, String> multipart(String contentType, byte[] body) {
		Map<String, String> fields = new HashMap<String, String>();
		int at = contentType == null ? -1 : contentType.indexOf("boundary=");
		if (at < 0) {
			return fields;
		}
		String boundary = "--" + contentType.substring(at + 9).split(";")[0].replace("\"", "").trim();
		String text = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : text.split(Pattern.quote(boundary))) {
			int blank = part.indexOf("\r\n\r\n");
			if (blank < 0) {
				continue;
			}
			String headers = part.substring(0, blank);
			Matcher name = NAME.matcher(headers);
			if (!name.find()) {
				continue;
			}
			String value = part.substring(blank + 4);
			if (value.endsWith("\r\n")) {
				value = value.substring(0, value.length() - 2);
			}
			Matcher charset = CHARSET.matcher(headers);
			if (charset.find()) {
				value = new String(value.getBytes(StandardCharsets.ISO_8859_1), Charset.forName(charset.group(1)));
			}
			fields.put(name.group(1), value);
		}
		return fields;
	}
}
