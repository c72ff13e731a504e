/*
 * Stand-in for the medical-service network's web service (API_Constants.API_URL), which can't be
 * reached here. It answers GetNetworkProviderList2 only, from the providers in providers.tsv.
 * Run from the project root: java stubs/ProviderService.java [port] [data file]
 * (port 0 picks a free one; the line it prints gives the URL to pass as -Dmedser.api_url).
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProviderService {
	// Columns of providers.tsv; name, address and city come in English then Arabic.
	static final int ID = 0, TYPE = 1, CITY_ID = 2, SPECIALTY_ID = 3, NAME = 4, PHONE_1 = 6, PHONE_2 = 7, ADDRESS = 8, CITY = 10;

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8085;
		List<String> rows = Files.readAllLines(Path.of(args.length > 1 ? args[1] : "stubs/providers.tsv"));
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			if (exchange.getRequestURI().getPath().endsWith("/GetNetworkProviderList2")) {
				send(exchange, 200, providers(rows, form(exchange)));
			} else {
				send(exchange, 404, "{\"error\":\"unknown method\"}");
			}
		});
		server.start();
		System.out.println("Serving GetNetworkProviderList2 on http://127.0.0.1:" + server.getAddress().getPort() + "/");
	}

	/** The form fields of the request body and of the query string. */
	static Map<String, String> form(HttpExchange exchange) throws IOException {
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String query = exchange.getRequestURI().getRawQuery();
		Map<String, String> fields = new HashMap<>();
		for (String pair : (body + "&" + (query == null ? "" : query)).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return fields;
	}

	static String providers(List<String> rows, Map<String, String> fields) {
		String name = fields.getOrDefault("selectedprovider", "").trim().toLowerCase();
		String cityId = fields.getOrDefault("cityId", "0");
		String specialtyId = fields.getOrDefault("specialtyId", "0");
		int language = "2".equals(fields.get("lang")) ? 1 : 0;
		StringBuilder data = new StringBuilder();
		for (String row : rows) {
			String[] p = row.split("\t", -1);
			if (row.startsWith("#") || p.length <= CITY + 1
					|| !p[TYPE].equalsIgnoreCase(fields.getOrDefault("userType", ""))
					|| !(cityId.equals("0") || cityId.equals(p[CITY_ID]))
					|| !(specialtyId.equals("0") || specialtyId.equals(p[SPECIALTY_ID]))
					|| !p[NAME + language].toLowerCase().contains(name)) {
				continue;
			}
			data.append(data.length() == 0 ? "" : ",").append("{\"id\":").append(json(p[ID]))
					.append(",\"error_no\":\"0\",\"name\":").append(json(p[NAME + language]))
					.append(",\"phone_1\":").append(json(p[PHONE_1]))
					.append(",\"phone_2\":").append(json(p[PHONE_2]))
					.append(",\"address\":").append(json(p[ADDRESS + language]))
					.append(",\"city\":").append(json(p[CITY + language])).append("}");
		}
		return "{\"data\":[" + (data.length() == 0 ? "{\"id\":\"0\",\"error_no\":\"1\"}" : data) + "]}";
	}

	/** A JSON string, or JSON null for the word null in the data file. */
	static String json(String value) {
		return value.equals("null") ? "null" : "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	static void send(HttpExchange exchange, int status, String json) throws IOException {
		byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
