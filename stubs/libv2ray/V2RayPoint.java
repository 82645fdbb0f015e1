// Plain stand-in for the v2ray core (it can't be had here): runLoop reads the config's first inbound
// port and its proxy outbound's address and port, and relays each TCP connection made to the inbound
// on 127.0.0.1 to that server, until stopLoop; measureDelay times a TCP connection to the server.
package libv2ray;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

public final class V2RayPoint {
    private final V2RayCallback callback;
    public String configureFileContent = "";
    public String domainName = "";
    private volatile ServerSocket inbound;

    public V2RayPoint(V2RayCallback callback) {
        this.callback = callback;
    }

    public boolean isRunning() {
        return inbound != null;
    }

    public synchronized void runLoop() throws IOException {
        if (inbound != null) return;
        JsonObject config = JsonParser.parseString(configureFileContent).getAsJsonObject();
        InetSocketAddress target = outboundAddress(config);
        if (target == null) throw new IOException("no proxy outbound in the config");
        int port = 0;
        JsonArray inbounds = config.has("inbounds") ? config.getAsJsonArray("inbounds") : new JsonArray();
        // Only the first inbound's port is read; its listen address, protocol and any further
        // inbounds are ignored, and the socket binds loopback, where the real core serves each
        // inbound as configured.
        if (inbounds.size() > 0 && inbounds.get(0).getAsJsonObject().has("port")) {
            port = inbounds.get(0).getAsJsonObject().get("port").getAsInt();
        }
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        inbound = server;
        Thread loop = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket client = server.accept();
                    Socket upstream = new Socket();
                    // Bytes are copied unchanged to the server, whereas the real core wraps
                    // traffic in the outbound's proxy protocol, so this relay only works with a
                    // plain TCP target.
                    upstream.connect(new InetSocketAddress(target.getHostString(), target.getPort()), 8000);
                    pipe(client, upstream);
                    pipe(upstream, client);
                } catch (IOException e) {
                    // closed by stopLoop, or the server refused one connection
                }
            }
        }, "v2ray-loop");
        loop.setDaemon(true);
        loop.start();
        callback.setup("");
        callback.onEmitStatus(0, "running on 127.0.0.1:" + server.getLocalPort());
    }

    public synchronized void stopLoop() {
        if (inbound == null) return;
        try {
            inbound.close();
        } catch (IOException ignored) {
        }
        inbound = null;
        callback.shutdown();
        callback.onEmitStatus(0, "closed");
    }

    public long measureDelay() {
        return Libv2ray.measureOutboundDelay(configureFileContent);
    }

    static InetSocketAddress outboundAddress(JsonObject config) {
        if (!config.has("outbounds")) return null;
        for (JsonElement e : config.getAsJsonArray("outbounds")) {
            JsonObject settings = e.getAsJsonObject().getAsJsonObject("settings");
            if (settings == null) continue;
            JsonArray servers = settings.has("vnext") ? settings.getAsJsonArray("vnext") : settings.getAsJsonArray("servers");
            if (servers == null || servers.size() == 0) continue;
            JsonObject s = servers.get(0).getAsJsonObject();
            if (s.has("address") && s.has("port")) {
                return InetSocketAddress.createUnresolved(s.get("address").getAsString(), s.get("port").getAsInt());
            }
        }
        return null;
    }

    private static void pipe(Socket from, Socket to) {
        Thread t = new Thread(() -> {
            byte[] buf = new byte[8192];
            try (InputStream in = from.getInputStream(); OutputStream out = to.getOutputStream()) {
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            } catch (IOException ignored) {
            } finally {
                try { to.close(); } catch (IOException ignored) { }
            }
        });
        t.setDaemon(true);
        t.start();
    }
}
