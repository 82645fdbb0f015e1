/*
 * Checks that a base64 subscription of share links becomes stored profiles. Five links in known
 * schemes are imported, a line that is not a link is skipped, and each profile keeps its parsed
 * fields and the subscription id passed in.
 */
package app.smartad;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import com.selrabex.jimbo2023.app.v2ray.dto.ProfileItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import prefs.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class SmartAdHolderTest {
    /**
     * NO_WRAP keeps the encoded text on one line, so each link stays on its own line.
     */
    private static String b64(String s) {
        return Base64.encodeToString(s.getBytes(), Base64.NO_WRAP);
    }

    @Test
    public void importsEachShareLinkOfASubscriptionAndSkipsTheRest() {
        String links = "vmess://" + b64("{\"ps\":\"a\",\"add\":\"10.0.0.1\",\"port\":\"443\",\"id\":\"u1\",\"net\":\"ws\"}") + "\n"
                + "vless://u2@b.example:8443?type=grpc&security=reality&sni=s.example#B%20two\n"
                + "trojan://pw3@c.example:443#c\n"
                + "ss://" + b64("aes-128-gcm:pw4") + "@d.example:8388#d\n"
                + "ss://" + b64("chacha20-ietf-poly1305:pw5@e.example:8389") + "#e\n"
                + "not a link\n";
        assertEquals(5, SmartAdHolder.importLinks(b64(links), "sub1").getImportedCount());
        List<String> seen = new ArrayList<>();
        // saveProfile puts each new guid first, so the first five guids are the imported ones in
        // reverse order; adding each at index 0 of seen restores the input order.
        for (String guid : PrefsManager.getServerGuids().subList(0, 5)) {
            ProfileItem p = PrefsManager.loadProfile(guid);
            seen.add(0, p.getConfigType() + " " + p.getRemarks() + " " + p.getServer() + ":" + p.getServerPort() + " "
                    + p.getPassword() + " " + p.getMethod() + " " + p.getNetwork() + " " + p.getSubscriptionId());
        }
        // The two ss lines cover both forms: only method and password encoded with the host in
        // clear, and userinfo plus host encoded together.
        assertEquals(List.of("VMESS a 10.0.0.1:443 u1 auto ws sub1",
                "VLESS B two b.example:8443 u2 null grpc sub1",
                "TROJAN c c.example:443 pw3 null null sub1",
                "SHADOWSOCKS d d.example:8388 pw4 aes-128-gcm null sub1",
                "SHADOWSOCKS e e.example:8389 pw5 chacha20-ietf-poly1305 null sub1"), seen);
    }
}
