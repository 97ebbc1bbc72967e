// Stand-in for the app's backend: a small HTTP server on loopback that keeps everything in memory.
// It serves the config document, the splash alert, device sign-in and each device's materials and
// foods.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answers each request through one synchronized handler, so the token map, the record lists and
 * the id counter are guarded by the same instance lock that revokeTokens and records take. The
 * config, alert and login paths answer without a token. Login hands out a random token tied to a
 * device id, and every other API path needs that token as a Bearer header. Records are kept per
 * device and kind, listed ten to a page, and foods have their ingredients joined with the device's
 * materials on each write. Call start before sending requests; the URL it returns is the one
 * configUrl and the config document report.
 */
public final class BackendServer {
    /**
     * Records per list page: page 2 holds indices 10 to 19.
     */
    static final int PAGE_SIZE = 10;

    private final HttpServer server;
    private final String alert;
    /** Token to device id. */
    private final Map<String, String> tokens = new HashMap<>();
    /** Device id and kind ("material" or "food") to its records, newest first. */
    private final Map<String, List<JSONObject>> records = new HashMap<>();
    /**
     * Shared by every device and both kinds and only ever increased, so a deleted record's id is
     * not handed out again.
     */
    private long nextId = 1;

    /** alertFile holds the alert's JSON; null serves no alert. */
    public BackendServer(int port, String alertFile) throws IOException {
        // With no file the alert is "{}", so the validate reply's data is an empty object.
        alert = alertFile == null ? "{}" : new String(Files.readAllBytes(Paths.get(alertFile)), StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // Any exception from handle, such as a malformed JSON body or a missing field, becomes a
        // 500 whose body is the exception's text.
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (Exception e) {
                byte[] message = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(500, message.length);
                exchange.getResponseBody().write(message);
                exchange.close();
            }
        });
    }

    public String start() {
        server.start();
        return baseUrl();
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        // Reads the bound port, so a server created with port 0 reports the port the system
        // picked.
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The URL of the config document, the one that gives the host. */
    public String configUrl() {
        return baseUrl() + "/configs.json";
    }

    /** Ends every session, so the next data request answers 401. */
    public synchronized void revokeTokens() {
        tokens.clear();
    }

    /** The records of the device that holds token, newest first. */
    public synchronized List<JSONObject> records(String token, String kind) {
        // An unknown token gives a null device, so the lookup falls to the key "null/" plus kind.
        return list(tokens.get(token), kind);
    }

    private List<JSONObject> list(String device, String kind) {
        // Stores the empty list on first use, so callers can add to the returned list and the
        // change is kept.
        return records.computeIfAbsent(device + "/" + kind, key -> new ArrayList<>());
    }

    private synchronized void handle(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        // The body is read before routing; an empty body becomes an empty object.
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JSONObject body = text.isEmpty() ? new JSONObject() : new JSONObject(text);
        if (path.equals("/configs.json")) {
            reply(exchange, 200, new JSONObject().put("host", baseUrl()));
            return;
        }
        if (path.equals("/api/v2/check/validate")) {
            reply(exchange, 200, new JSONObject().put("data", new JSONObject(alert)));
            return;
        }
        if (path.equals("/api/v2/device/login")) {
            String token = UUID.randomUUID().toString();
            // Each login adds a new token; tokens issued earlier for the same device stay valid
            // until revokeTokens.
            tokens.put(token, body.getString("device_id"));
            reply(exchange, 200, data(new JSONObject().put("token", token)));
            return;
        }
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        // A missing header, or a token not in the map, leaves device null.
        String device = authorization == null ? null : tokens.get(authorization.replace("Bearer ", ""));
        // Paths are /api/v2/materials, /api/v2/foods (lists) and /api/v2/{material,food}/{create,update,delete}.
        String[] parts = path.substring(1).split("/");
        // Checked before the token, so an unknown path gets 404 even without a session.
        if (parts.length < 3 || !path.startsWith("/api/v2/")) {
            reply(exchange, 404, new JSONObject().put("message", "Not found."));
            return;
        }
        if (device == null) {
            reply(exchange, 401, new JSONObject().put("message", "Unauthenticated."));
            return;
        }
        // Removing a trailing "s" lets the list path "foods" and the write path "food" share the
        // kind "food".
        String kind = parts[2].replaceAll("s$", "");
        List<JSONObject> list = list(device, kind);
        if (parts.length == 3) {
            // Any other query gives page 1, and a non-numeric page throws and ends as a 500.
            int page = query != null && query.startsWith("page=") ? Integer.parseInt(query.substring(5)) : 1;
            JSONArray items = new JSONArray();
            // With 25 records, page 3 covers indices 20 to 24 and last_page is (25 + 9) / 10 = 3;
            // a page past the end gives an empty array.
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(list.size(), page * PAGE_SIZE); i++) {
                items.put(list.get(i));
            }
            // An empty list still reports last_page 1.
            int lastPage = Math.max(1, (list.size() + PAGE_SIZE - 1) / PAGE_SIZE);
            JSONObject meta = new JSONObject().put("current_page", page).put("last_page", lastPage);
            reply(exchange, 200, data(new JSONObject().put("data", items).put("meta", meta)));
            return;
        }
        if (kind.equals("food")) {
            withMaterials(device, body);
        }
        switch (parts[3]) {
            case "create":
                // The request body itself is stored with the new id, at index 0 so lists stay
                // newest first.
                body.put("id", nextId++);
                list.add(0, body);
                reply(exchange, 200, data(body));
                return;
            case "update":
            case "delete":
                for (int i = 0; i < list.size(); i++) {
                    // A body without an id throws here and the client gets a 500.
                    if (list.get(i).getLong("id") == body.getLong("id")) {
                        if (parts[3].equals("update")) {
                            // Replaces the whole record with the body, keeping its place in the
                            // list.
                            list.set(i, body);
                        } else {
                            list.remove(i);
                        }
                        reply(exchange, 200, data(body));
                        return;
                    }
                }
                reply(exchange, 404, new JSONObject().put("message", "No such record."));
                return;
            default:
                reply(exchange, 404, new JSONObject().put("message", "Not found."));
        }
    }

    /** Keeps each of a food's ingredients with the device's material that it names. */
    private void withMaterials(String device, JSONObject food) throws Exception {
        // Null when the field is absent or not an array, which skips the loop.
        JSONArray ingredients = food.optJSONArray("ingredients");
        for (int i = 0; ingredients != null && i < ingredients.length(); i++) {
            JSONObject ingredient = ingredients.getJSONObject(i);
            for (JSONObject material : list(device, "material")) {
                // An ingredient without material_id throws; one naming no stored material is left
                // unchanged.
                if (material.getLong("id") == ingredient.getLong("material_id")) {
                    ingredient.put("material", material);
                }
            }
        }
    }

    private static JSONObject data(JSONObject value) throws Exception {
        return new JSONObject().put("data", value);
    }

    private static void reply(HttpExchange exchange, int code, JSONObject json) throws Exception {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        // The length counts encoded bytes rather than characters, and closing the stream in the
        // try ends the exchange.
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
