// Replacement for the JSON node database behind https://app-database.example/, which can't be had
// here: an HTTP server on loopback that keeps each node's JSON in memory. GET /<node>.json returns
// it ("null" when unset); PUT stores the body, which must be JSON, in its place and returns it;
// PATCH merges the fields of the body, a JSON object, into the node and returns the body.
package host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NodeDatabase {
    private final Map<String, String> nodes = new ConcurrentHashMap<>();
    private final HttpServer server;

    public NodeDatabase() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String node = path.substring(1).replaceFirst("\\.json$", "");
        String body = null;
        int status = 200;
        if (!path.endsWith(".json")) {
            status = 404;
        } else if (exchange.getRequestMethod().equals("GET")) {
            body = nodes.getOrDefault(node, "null");
        } else if (exchange.getRequestMethod().equals("PUT")) {
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            try {
                new JSONTokener(body).nextValue();
                nodes.put(node, body);
            } catch (Exception e) {
                status = 400;
            }
        } else if (exchange.getRequestMethod().equals("PATCH")) {
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            try {
                JSONObject fields = new JSONObject(body);
                Object stored = new JSONTokener(nodes.getOrDefault(node, "null")).nextValue();
                JSONObject merged = stored instanceof JSONObject ? (JSONObject) stored : new JSONObject();
                for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    merged.put(key, fields.get(key));
                }
                nodes.put(node, merged.toString());
            } catch (Exception e) {
                status = 400;
            }
        } else {
            status = 405;
        }
        byte[] response = (body == null || status != 200 ? "{\"error\":" + status + "}" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, response.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(response);
        }
    }
}
