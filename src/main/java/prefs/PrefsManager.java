package prefs;

import android.content.SharedPreferences;

import appcontext.AppContextHolder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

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

    public static synchronized PrefsManager getStorage() {
        if (storage == null) {
            storage = new PrefsManager(AppContextHolder.getContext().getSharedPreferences("storage", 0));
        }
        return storage;
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    private static ArrayList<String> getList(String key) {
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

    public static void saveServerList(java.util.List<String> guids) {
        getStorage().putString(KEY_SERVER_GUIDS, gson.toJson(guids));
    }

    /** Last delay test of a server, or null when it was never tested. */
    public static ServerInfo getServerInfo(String guid) {
        return gson.fromJson(getStorage().getString("server_info_" + guid, null), ServerInfo.class);
    }

    public static void saveServerInfo(String guid, ServerInfo info) {
        getStorage().putString("server_info_" + guid, gson.toJson(info));
    }

    /** Keeps a server's full JSON config under its guid. */
    public static void saveRaw(String guid, String json) {
        getStorage().putString("server_raw_" + guid, json);
    }

    public static String getRaw(String guid) {
        return getStorage().getString("server_raw_" + guid, null);
    }

    /** A server's delay test result. */
    public static final class ServerInfo {
        public long testDelayMillis;
    }
}
