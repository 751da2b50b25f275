// Stand-in for the college's .NET web service Service1.asmx and its pages under /UI/, which can't be
// had here: a small HTTP server on loopback that computes its answers from the seed rows of a data
// file. Start it with `java stubs/server/service/Service1.java [port] [data file]`.
package service;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class Service1 {
	static final String SOAP = "http://schemas.xmlsoap.org/soap/envelope/";
	static final List<String> NUMBERS = Arrays.asList("MID", "MType", "MGID", "GID", "MCheckNumber", "GType", "SID", "FID");

	/** Each table's rows, as column name to value, in the data file's order. */
	final Map<String, List<Map<String, String>>> tables = new LinkedHashMap<>();
	/** The sign-ups stored while the server runs. */
	public final List<Map<String, String>> signUps = Collections.synchronizedList(new ArrayList<>());
	private final HttpServer server;

	public static void main(String[] args) throws IOException {
		Service1 service = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
				args.length > 1 ? args[1] : "stubs/server/service1.tsv");
		System.out.println("Service1.asmx stand-in on http://127.0.0.1:" + service.port());
	}

	public static Service1 start(int port, String dataFile) throws IOException {
		return new Service1(port, dataFile);
	}

	private Service1(int port, String dataFile) throws IOException {
		List<String> columns = null;
		List<Map<String, String>> rows = null;
		for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			String[] cells = line.split("\t", -1);
			if (line.startsWith("@")) {
				columns = Arrays.asList(cells).subList(1, cells.length);
				rows = new ArrayList<>();
				tables.put(cells[0].substring(1), rows);
			} else {
				Map<String, String> row = new LinkedHashMap<>();
				for (int i = 0; i < columns.size(); i++) {
					row.put(columns.get(i), cells[i]);
				}
				rows.add(row);
			}
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/Service1.asmx", this::soap);
		server.createContext("/UI/Message.aspx", this::messagePage);
		server.createContext("/UI/ApplicationForm.aspx", this::formPage);
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void soap(HttpExchange exchange) throws IOException {
		String method;
		Map<String, String> args = new LinkedHashMap<>();
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Node body = factory.newDocumentBuilder().parse(new ByteArrayInputStream(exchange.getRequestBody().readAllBytes()))
					.getElementsByTagNameNS(SOAP, "Body").item(0);
			Element call = firstElement(body.getFirstChild());
			method = call.getLocalName();
			for (Element arg = firstElement(call.getFirstChild()); arg != null; arg = firstElement(arg.getNextSibling())) {
				args.put(arg.getLocalName(), arg.getTextContent());
			}
		} catch (Exception e) {
			envelope(exchange, 500, fault("Bad request: " + e));
			return;
		}
		String result = answer(method, args);
		if (result == null) {
			envelope(exchange, 500, fault("No such method: " + method));
		} else {
			envelope(exchange, 200, "<" + method + "Response xmlns=\"http://tempuri.org/\"><" + method + "Result>"
					+ escape(result) + "</" + method + "Result></" + method + "Response>");
		}
	}

	/** The method's string result, or null when there is no such method. */
	String answer(String method, Map<String, String> args) {
		String value = args.getOrDefault("value", "");
		switch (method) {
		case "SelectMessage": {
			String[] typeAndGroup = value.split(",");
			return json("TB_Message", typeAndGroup.length > 1 ? new String[] { "MType", typeAndGroup[0], "GID", typeAndGroup[1] }
					: new String[] { "MType", typeAndGroup[0] }, "MID", "MTitle", "MType", "MGID", "MCheckNumber", "MStringDate");
		}
		case "SelectGroup":
			return json("TB_Group", new String[] { "GType", value }, "GID", "GName", "GType", "Explain", "Remark");
		case "SelectMessageGroup":
			return json("TB_MessageGroup", new String[0], "MGID", "MGName");
		case "getShopsForFID":
			return json("TB_Food", new String[] { "FID", value }, "SID", "SName", "SPhone", "SAddress", "SIntroduction");
		case "InsertSignUpStudent":
			signUp(args);
			return "true";
		case "ValidateUserName":
			for (Map<String, String> user : tables.get("TB_User")) {
				if (user.get("Name").equals(args.get("name"))) {
					return user.get("Pwd").equals(args.get("pwd")) ? "true" : "false";
				}
			}
			return "false";
		default:
			return null;
		}
	}

	/** {"table":[{column:value, ...}]} of the rows whose columns equal the given values (pairs of column and value). */
	private String json(String table, String[] where, String... columns) {
		StringBuilder json = new StringBuilder("{\"" + table + "\":[");
		for (Map<String, String> row : tables.get(table)) {
			boolean match = true;
			for (int i = 0; i < where.length; i += 2) {
				match &= row.get(where[i]).equals(where[i + 1].trim());
			}
			if (!match) {
				continue;
			}
			json.append(json.charAt(json.length() - 1) == '[' ? "{" : ",{");
			for (String column : columns) {
				String v = row.get(column);
				json.append(column.equals(columns[0]) ? "\"" : ",\"").append(column).append("\":")
						.append(NUMBERS.contains(column) ? v : "\"" + v.replace("\\", "\\\\").replace("\"", "\\\"") + "\"");
			}
			json.append('}');
		}
		return json.append("]}").toString();
	}

	private void signUp(Map<String, String> form) {
		Map<String, String> signUp = new LinkedHashMap<>();
		for (String field : new String[] { "Name", "Phone", "Email", "StudentID", "GID" }) {
			signUp.put(field, form.getOrDefault(field, ""));
		}
		signUps.add(signUp);
		System.out.println("sign-up stored: " + signUp);
	}

	private void messagePage(HttpExchange exchange) throws IOException {
		String query = exchange.getRequestURI().getQuery();
		for (Map<String, String> m : tables.get("TB_Message")) {
			if (("id=" + m.get("MID")).equals(query)) {
				send(exchange, 200, "text/html", page(m.get("MTitle"), "<p>" + escape(m.get("MStringDate")) + "</p><p>"
						+ escape(m.get("MContent")) + "</p>"));
				return;
			}
		}
		send(exchange, 404, "text/html", page("Not found", ""));
	}

	private void formPage(HttpExchange exchange) throws IOException {
		if ("POST".equals(exchange.getRequestMethod())) {
			Map<String, String> form = new LinkedHashMap<>();
			for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
				String[] kv = pair.split("=", 2);
				form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
			}
			signUp(form);
			send(exchange, 200, "text/html", page("报名成功", ""));
			return;
		}
		StringBuilder fields = new StringBuilder("<form method=\"post\">");
		String[][] labels = { { "Name", "姓名" }, { "Phone", "电话" }, { "Email", "邮箱" }, { "StudentID", "学号" } };
		for (String[] label : labels) {
			fields.append("<p>").append(label[1]).append(" <input name=\"").append(label[0]).append("\"></p>");
		}
		fields.append("<p>社团 <select name=\"GID\">");
		for (Map<String, String> g : tables.get("TB_Group")) {
			fields.append("<option value=\"").append(g.get("GID")).append("\">").append(escape(g.get("GName"))).append("</option>");
		}
		send(exchange, 200, "text/html", page("学生会及社团报名", fields + "</select></p><p><input type=\"submit\" value=\"提交\"></p></form>"));
	}

	private static String page(String title, String body) {
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body><h1>"
				+ escape(title) + "</h1>" + body + "</body></html>";
	}

	private static String fault(String text) {
		return "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + escape(text) + "</faultstring></soap:Fault>";
	}

	private static void envelope(HttpExchange exchange, int code, String body) throws IOException {
		send(exchange, code, "text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\""
				+ SOAP + "\"><soap:Body>" + body + "</soap:Body></soap:Envelope>");
	}

	private static void send(HttpExchange exchange, int code, String type, String text) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", type.contains("charset") ? type : type + "; charset=utf-8");
		exchange.sendResponseHeaders(code, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static Element firstElement(Node node) {
		while (node != null && !(node instanceof Element)) {
			node = node.getNextSibling();
		}
		return (Element) node;
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
