package helpers;

import com.selrabex.jimbo2023.app.v2ray.dto.ServersCache;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import prefs.PrefsManager;

/**
 * Finds the stored server named by the key (its remarks) and makes it the selected one, the first
 * of the stored list that the VPN connects to. Returns (its former index, its guid), or (-1, null).
 */
public final class ServerLookup {
    public static Pair<Integer, String> find(String key, List<ServersCache> servers) {
        for (int i = 0; i < servers.size(); i++) {
            ServersCache cache = servers.get(i);
            // A null key throws, while a profile with null remarks just fails to match. The first
            // match wins.
            if (key.equals(cache.getProfile().getRemarks())) {
                ArrayList<String> guids = PrefsManager.getServerGuids();
                // Removing the guid first keeps it in the list once, then it moves to the front.
                guids.remove(cache.getGuid());
                guids.add(0, cache.getGuid());
                PrefsManager.saveServerList(guids);
                return new Pair<>(i, cache.getGuid());
            }
        }
        return new Pair<>(-1, null);
    }
}
