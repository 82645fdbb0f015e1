// Plain stand-in for the v2ray core's delay test: a real TCP connection to the proxy server named
// in the config, timed in milliseconds; -1 when the config names none or the connection fails.
package libv2ray;

import com.google.gson.JsonParser;

import java.net.InetSocketAddress;
import java.net.Socket;

public final class Libv2ray {
    private Libv2ray() {
    }

    public static long measureOutboundDelay(String config) {
        try (Socket socket = new Socket()) {
            InetSocketAddress target = V2RayPoint.outboundAddress(JsonParser.parseString(config).getAsJsonObject());
            if (target == null) return -1;
            long start = System.nanoTime();
            socket.connect(new InetSocketAddress(target.getHostString(), target.getPort()), 8000);
            return Math.max(1, (System.nanoTime() - start) / 1_000_000);
        } catch (Exception e) {
            return -1;
        }
    }
}
