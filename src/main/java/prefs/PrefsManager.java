package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import appcontext.AppContextHolder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.selrabex.jimbo2023.app.v2ray.dto.ProfileItem;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The app's store for the server list, per-server test results, raw configs and cached backend
 * data: one SharedPreferences file, lists and records kept as Gson JSON.
 */
public final class PrefsManager {
    private static final String KEY_SERVER_GUIDS = "server_guids";
    private static final String KEY_CACHED_OPERATORS = "cached_operators";
    private static final Gson gson = new Gson();
    private static PrefsManager storage;
    private final SharedPreferences prefs;

    private PrefsManager(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Synchronized so that two first calls cannot build two instances. AppContextHolder must hold
     * a context before the first call.
     */
    public static synchronized PrefsManager getStorage() {
        if (storage == null) {
            storage = new PrefsManager(AppContextHolder.getContext().getSharedPreferences("storage", Context.MODE_PRIVATE));
        }
        return storage;
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk later, so a read right after sees the
        // new value.
        prefs.edit().putString(key, value).apply();
    }

    private void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    /** Writes what is still pending to disk before the caller goes on. */
    public static void flush() {
        getStorage().prefs.edit().commit();
    }

    private static ArrayList<String> getList(String key) {
        // A missing key gives null JSON and Gson gives null, so callers get an empty list, never
        // null. Each call parses afresh.
        ArrayList<String> list = gson.fromJson(getStorage().getString(key, null), new TypeToken<ArrayList<String>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    /** Operators cached from an earlier run; empty when none were kept. */
    public static ArrayList<String> getCachedOperators() {
        return getList(KEY_CACHED_OPERATORS);
    }

    /** The stored server guids in their saved order (a copy the caller may change). */
    public static ArrayList<String> getServerGuids() {
        return getList(KEY_SERVER_GUIDS);
    }

    /**
     * Replaces the whole list; a guid passed twice is stored twice.
     */
    public static void saveServerList(List<String> guids) {
        getStorage().putString(KEY_SERVER_GUIDS, gson.toJson(guids));
    }

    /** Last delay test of a server, or null when it was never tested. */
    public static ServerInfo getServerInfo(String guid) {
        return gson.fromJson(getStorage().getString("server_info_" + guid, null), ServerInfo.class);
    }

    public static void saveTestDelay(String guid, long delay) {
        // Overwrites the whole record, so only the latest test is kept.
        ServerInfo info = new ServerInfo();
        info.testDelayMillis = delay;
        getStorage().putString("server_info_" + guid, gson.toJson(info));
    }

    public static ProfileItem loadProfile(String guid) {
        return gson.fromJson(getStorage().getString("server_profile_" + guid, null), ProfileItem.class);
    }

    /** Stores a new profile under a new guid, first in the server list, and returns the guid. */
    public static String saveProfile(ProfileItem profile) {
        // 32 hex digits: the 36-character UUID without its four hyphens.
        String guid = UUID.randomUUID().toString().replace("-", "");
        getStorage().putString("server_profile_" + guid, gson.toJson(profile));
        ArrayList<String> guids = getServerGuids();
        // Index 0 is where ServerLookup puts the selected server, so a newly saved profile takes
        // that place.
        guids.add(0, guid);
        saveServerList(guids);
        return guid;
    }

    /**
     * Before a smart import: drops the profiles of the cached subscription, so the import that
     * follows replaces them instead of adding copies.
     */
    public static void removeCachedSubscriptionProfiles() {
        String subscriptionId = getStorage().getString("cache_subscription_id", "");
        ArrayList<String> guids = getServerGuids();
        // Loops over a copy so that guids can be removed during the loop without
        // ConcurrentModificationException.
        for (String guid : new ArrayList<>(guids)) {
            ProfileItem profile = loadProfile(guid);
            // A guid whose profile is missing is dropped too, whatever its subscription.
            if (profile == null || subscriptionId.equals(profile.getSubscriptionId())) {
                guids.remove(guid);
                // All three records of the server go, so none remain without a list entry.
                for (String prefix : new String[] {"server_profile_", "server_raw_", "server_info_"}) {
                    getStorage().remove(prefix + guid);
                }
            }
        }
        // Saved once after the loop; the kept servers keep their order.
        saveServerList(guids);
    }

    /** Keeps a server's full JSON config under its guid. */
    public static void saveRaw(String guid, String json) {
        getStorage().putString("server_raw_" + guid, json);
    }

    public static String loadRaw(String guid) {
        // null when no raw config was stored for the guid.
        return getStorage().getString("server_raw_" + guid, null);
    }

    /** A server's delay test result. */
    public static final class ServerInfo {
        public long testDelayMillis;
    }
}
