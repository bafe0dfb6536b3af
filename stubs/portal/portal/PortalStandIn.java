/*
 * Stand-in for the institute's portal server, which can't be had here: a small HTTP server on this
 * machine's loopback that answers the app's API calls from portal-data.json beside it, picking
 * each record by the id the request names.
 */
package portal;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class PortalStandIn {
    /**
     * API path to: the data file's section, the query parameters whose values (joined by "/") key the
     * record, the reply's key.
     */
    private static final Map<String, String[]> ROUTES = new HashMap<>();

    static {
        ROUTES.put("/api/institute", new String[]{"institutes", "institution_id", "institute"});
        ROUTES.put("/api/streams", new String[]{"streams", "institution_id", "streams"});
        ROUTES.put("/api/branches", new String[]{"branches", "institution_id", "institution"});
        ROUTES.put("/api/package-courses", new String[]{"package_courses", "institution_bundle_id,course_id", "courses"});
    }

    private final HttpServer server;
    private final JsonObject data;

    private PortalStandIn(int port) throws IOException {
        try (InputStreamReader in = new InputStreamReader(
                PortalStandIn.class.getResourceAsStream("/portal-data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** Serves on the loopback port given. */
    public static PortalStandIn start(int port) throws IOException {
        return new PortalStandIn(port);
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String[] route = ROUTES.get(exchange.getRequestURI().getPath());
        JsonElement record = null;
        if (route != null) {
            Map<String, String> params = query(exchange.getRequestURI().getRawQuery());
            StringBuilder id = new StringBuilder();
            for (String name : route[1].split(",")) {
                id.append(id.length() == 0 ? "" : "/").append(params.get(name));
            }
            record = data.getAsJsonObject(route[0]).get(id.toString());
        }
        JsonObject reply = new JsonObject();
        int status = 200;
        if (record == null) {
            status = 404;
            reply.addProperty("message", "not found");
        } else {
            reply.add(route[2], record);
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }

    /** Runs the stand-in alone: port from the first argument, 8089 (the app's setting) by default. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        System.out.println("portal stand-in on http://127.0.0.1:" + port);
    }
}
