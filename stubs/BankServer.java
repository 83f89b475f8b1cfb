/*
 * Stand-in for the bank's browser front end that T24Url names, which cannot be had here. It is
 * not that server: it serves only the pages and elements that the tool's locators
 * (Config/*.properties) and fixed ids find, computed from a data file read at start.
 *
 * Run: java stubs/BankServer.java PORT DATAFILE
 *
 * Data file: "user NAME PASSWORD" lines, and records, each a line "APPLICATION ID" followed by
 * "FIELD=value" lines in the order they are shown, ending at a blank line. A value with commas is
 * a multi-value field, a row a value. Lines starting with # are comments.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BankServer {

	static final int ENQUIRY_ROWS = 3;
	static final Map<String, String> users = new HashMap<>();
	// "APPLICATION ID" -> field name -> value
	static final Map<String, Map<String, String>> records = new LinkedHashMap<>();

	public static void main(String[] args) throws IOException {
		Map<String, String> record = null;
		for (String line : Files.readAllLines(Paths.get(args[1]), StandardCharsets.UTF_8)) {
			line = line.trim();
			if (line.isEmpty()) {
				record = null;
			} else if (line.startsWith("#")) {
				continue;
			} else if (line.startsWith("user ")) {
				String[] user = line.split("\\s+");
				users.put(user[1], user[2]);
			} else if (record == null) {
				record = new LinkedHashMap<>();
				records.put(line.replaceAll("\\s+", " "), record);
			} else {
				int eq = line.indexOf('=');
				record.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
			}
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/", BankServer::handle);
		server.start();
		System.out.println("BankServer on port " + args[0] + ": " + users.size() + " users, " + records.size() + " records");
	}

	static void handle(HttpExchange ex) throws IOException {
		Map<String, String> params = parse(ex.getRequestURI().getRawQuery());
		if (ex.getRequestMethod().equals("POST")) {
			params.putAll(parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
		}
		String path = ex.getRequestURI().getPath();
		String page;
		if (path.equals("/signon")) {
			String password = users.get(params.get("signOnName"));
			page = password != null && password.equals(params.get("password")) ? home() : signOn("Invalid user or password");
		} else if (path.equals("/commandline")) {
			page = commandLine();
		} else if (path.equals("/command")) {
			page = command(params.getOrDefault("value", ""));
		} else if (path.equals("/enquiry")) {
			page = enquiry(params.getOrDefault("selection", ""), Integer.parseInt(params.getOrDefault("page", "1")));
		} else {
			page = signOn("");
		}
		byte[] body = page.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
		ex.sendResponseHeaders(200, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	static Map<String, String> parse(String query) {
		Map<String, String> params = new HashMap<>();
		if (query != null) {
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return params;
	}

	static String html(String title, String body) {
		return "<!DOCTYPE html><html><head><title>" + esc(title) + "</title><style>"
				+ "body{font-family:sans-serif;margin:8px} tr{height:40px} td{padding:0 12px;border-bottom:1px solid #ccd}"
				+ "#contract_screen_div{height:420px;overflow:auto;border:1px solid #99a}"
				+ "</style></head><body>" + body + "</body></html>";
	}

	static String esc(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
	}

	static String signOn(String message) {
		return html("Sign On", "<form method='post' action='/signon'><p>" + esc(message) + "</p>"
				+ "<p>User Name <input type='text' id='signOnName' name='signOnName'></p>"
				+ "<p>Password <input type='password' id='password' name='password'></p>"
				+ "<p><input type='submit' id='sign-in' value='Sign In'></p></form>");
	}

	static String home() {
		return html("Home", "<iframe name='banner' src='/commandline' style='width:100%;height:80px;border:0'></iframe>"
				+ "<p>Signed on.</p>");
	}

	static String commandLine() {
		return html("Command Line", "<input type='text' id='commandValue' name='commandValue' size='40'>"
				+ "<img id='cmdline_img' alt='Go' src='' style='width:24px;height:24px;background:#36c;vertical-align:middle'"
				+ " onclick=\"window.open('/command?value=' + encodeURIComponent(document.getElementById('commandValue').value))\">");
	}

	/** "APP S ID" opens that record; "ENQ SEAT.SCRIPT.TEST" opens the enquiry's selection. */
	static String command(String value) {
		String[] words = value.trim().split("\\s+");
		if (words.length == 2 && words[0].equals("ENQ") && words[1].equals("SEAT.SCRIPT.TEST")) {
			return html("SEAT.SCRIPT.TEST", "<form method='get' action='/enquiry'><p>SST.ID "
					+ "<input type='text' id='value:1:1:1' name='selection'></p>"
					+ "<button type='submit' id='find'>Find</button></form>");
		}
		Map<String, String> record = words.length == 3 ? records.get(words[0] + " " + words[2]) : null;
		if (record == null) {
			return html(value, "<p>" + esc(value) + ": RECORD MISSING</p>");
		}
		StringBuilder rows = new StringBuilder();
		for (Map.Entry<String, String> field : record.entrySet()) {
			String[] values = field.getValue().split(",");
			for (int i = 0; i < values.length; i++) {
				String name = field.getKey() + (values.length > 1 ? "." + (i + 1) : "");
				rows.append("<tr><td>").append(esc(name)).append("</td><td><span id='fieldName:").append(esc(field.getKey()))
						.append(':').append(i + 1).append("'>").append(esc(values[i].trim())).append("</span></td></tr>");
			}
		}
		return html(words[0] + " " + words[2], "<h3>" + esc(words[0] + " " + words[2]) + "</h3>"
				+ "<div id='contract_screen_div'><table>" + rows + "</table></div>");
	}

	/** Lists the SST records whose id starts with the selection's text before "...". */
	static String enquiry(String selection, int page) {
		String prefix = selection.contains("...") ? selection.substring(0, selection.indexOf("...")) : selection;
		List<String> ids = new ArrayList<>();
		for (String key : records.keySet()) {
			if (key.startsWith("SST " + prefix)) {
				ids.add(key.substring(4));
			}
		}
		int pages = (ids.size() + ENQUIRY_ROWS - 1) / ENQUIRY_ROWS;
		if (pages == 0) {
			return html("SEAT.SCRIPT.TEST", "<div id='enquiry-response'><div id='enquiry-header'>SEAT.SCRIPT.TEST No data</div></div>");
		}
		StringBuilder rows = new StringBuilder();
		for (String id : ids.subList((page - 1) * ENQUIRY_ROWS, Math.min(page * ENQUIRY_ROWS, ids.size()))) {
			rows.append("<tr><td>").append(esc(id)).append("</td><td>")
					.append(esc(records.get("SST " + id).getOrDefault("FUNCTION", ""))).append("</td></tr>");
		}
		String next = page < pages ? "<a id='nextPage' href='/enquiry?selection="
				+ java.net.URLEncoder.encode(selection, StandardCharsets.UTF_8) + "&amp;page=" + (page + 1) + "'>Next page</a>" : "";
		return html("SEAT.SCRIPT.TEST", "<div id='enquiry-response'><div id='enquiry-header'>SEAT.SCRIPT.TEST Page "
				+ page + " of " + pages + "</div><table>" + rows + "</table>" + next + "</div>");
	}
}
