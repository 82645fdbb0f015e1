package smart;

import android.content.Context;

import prefs.PrefsManager;

/**
 * Keeps the last smart-profile payload fetched (a JSON array of configs and share links), so an
 * empty answer falls back to it.
 */
public final class SmartProfileStore {
    public static String load(Context context, String payload) {
        // A blank answer falls back to the stored payload, or to an empty array if none is stored.
        // Only non-blank answers overwrite it.
        if (payload == null || payload.trim().isEmpty()) {
            return PrefsManager.getStorage().getString("smart_profiles", "[]");
        }
        PrefsManager.getStorage().putString("smart_profiles", payload);
        return payload;
    }
}
