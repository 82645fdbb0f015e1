// Stand-in for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1 that
// serves the endpoints api.ApiService names (plus the domain list the splash reads) from
// stubs/backend/data.json, with "{host}" in the data replaced by the request's Host, and keeps the
// FCM tokens the app posts. start() sets the system property "backend.url" to its address; the
// app's domain-list and fallback addresses read that one setting.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public final class BackendServer {
    public static final String SETTING = "backend.url";
    private final JsonObject data;
    private final HttpServer server;
    /** FCM tokens in the order they were posted. */
    public final List<String> tokens = new ArrayList<>();

    private BackendServer(JsonObject data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        // Each exchange on a pool thread, so a kept-alive connection never holds up the next request.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** Serves the given data file on the port (0: any free one) and points the app at it. */
    public static BackendServer start(Path dataFile, int port) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        BackendServer backend = new BackendServer(data, port);
        System.setProperty(SETTING, backend.url());
        return backend;
    }

    public static BackendServer start() throws IOException {
        return start(Paths.get("stubs", "backend", "data.json"), Integer.getInteger("backend.port", 0));
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String host = exchange.getRequestHeaders().getFirst("Host");
        String method = exchange.getRequestMethod();
        String body = null;
        String type = "application/json";
        if (path.equals("/domain.txt")) {
            StringBuilder lines = new StringBuilder();
            for (JsonElement domain : data.getAsJsonArray("domains")) {
                lines.append(domain.getAsString()).append('\n');
            }
            body = lines.toString();
            type = "text/plain";
        } else if (path.startsWith("/flags/") && path.endsWith(".svg")) {
            JsonElement flag = data.getAsJsonObject("flags").get(path.substring(7, path.length() - 4));
            body = flag == null ? null : flag.getAsString();
            type = "image/svg+xml";
        } else if (path.equals("/api/advertise")) {
            JsonObject advertise = data.getAsJsonObject("advertise").deepCopy();
            advertise.addProperty("statusCode", 200);
            body = advertise.toString();
        } else if (path.equals("/api/config")) {
            body = data.get("config").toString();
        } else if (path.equals("/api/subscription")) {
            body = data.get("subscription").toString();
        } else if (path.equals("/api/operators")) {
            body = data.get("operators").toString();
        } else if (path.equals("/api/connection-status")) {
            JsonObject status = data.getAsJsonObject("connectionStatus").deepCopy();
            status.addProperty("ip", exchange.getRemoteAddress().getAddress().getHostAddress());
            body = status.toString();
        } else if (path.equals("/api/fcm-token") && method.equals("POST")) {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String token = null;
            for (String pair : form.split("&")) {
                if (pair.startsWith("token=")) token = URLDecoder.decode(pair.substring(6), "UTF-8");
            }
            if (token != null) {
                synchronized (tokens) {
                    tokens.add(token);
                }
                JsonObject reply = new JsonObject();
                reply.addProperty("statusCode", 200);
                reply.addProperty("token", token);
                body = reply.toString();
            }
        } else if (path.equals("/api/fcm-token")) {
            JsonArray stored = new JsonArray();
            synchronized (tokens) {
                tokens.forEach(stored::add);
            }
            body = stored.toString();
        }
        byte[] bytes = body == null ? new byte[0] : body.replace("{host}", host).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the server alone: java backend.BackendServer [port]. */
    public static void main(String[] args) throws IOException {
        BackendServer backend = start(Paths.get("stubs", "backend", "data.json"), args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(backend.url());
    }
}
