/*
 * Stand-in for the trace server, which is outside this program. JDK only; run it as
 *   java stubs/TraceServer.java <traces file> [port]
 * The file holds one trace a line: epoch milliseconds, action and an optional resource,
 * tab-separated. GET /traces?from=&to=&limit=&offset= answers the traces with
 * from <= timestamp <= to, newest first, as the JSON that TraceResult reads.
 */

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class TraceServer {

    public static void main(String[] args) throws Exception {
        List<String[]> traces = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(args[0]), StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty()) {
                traces.add(line.split("\t"));
            }
        }
        traces.sort((a, b) -> Long.compare(Long.parseLong(b[0]), Long.parseLong(a[0])));

        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", args.length > 1 ? Integer.parseInt(args[1]) : 8080), 0);
        server.createContext("/traces", exchange -> {
            Map<String, Long> query = new HashMap<>();
            for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
                query.put(pair.substring(0, pair.indexOf('=')), Long.parseLong(pair.substring(pair.indexOf('=') + 1)));
            }
            long from = query.get("from");
            long to = query.get("to");
            List<String[]> range = traces.stream()
                    .filter(trace -> Long.parseLong(trace[0]) >= from && Long.parseLong(trace[0]) <= to)
                    .collect(Collectors.toList());
            String page = range.stream()
                    .skip(query.get("offset"))
                    .limit(query.get("limit"))
                    .map(trace -> "{\"timestamp\":" + trace[0] + ",\"action\":" + json(trace[1])
                            + ",\"resource\":" + (trace.length > 2 ? json(trace[2]) : "null") + "}")
                    .collect(Collectors.joining(","));
            byte[] body = ("{\"timestampfrom\":" + from + ",\"timestampto\":" + to + ",\"limit\":" + query.get("limit")
                    + ",\"offset\":" + query.get("offset") + ",\"total\":" + range.size() + ",\"traces\":[" + page + "]}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("Trace server listening on port " + server.getAddress().getPort());
    }

    private static String json(String text) {
        StringBuilder quoted = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                quoted.append('\\').append(c);
            } else if (c < ' ') {
                quoted.append(String.format("\\u%04x", (int) c));
            } else {
                quoted.append(c);
            }
        }
        return quoted.append('"').toString();
    }
}
