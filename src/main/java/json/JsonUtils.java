package json;

import com.google.gson.Gson;

/**
 * Gson reading of a JSON text into the given class.
 */
public final class JsonUtils {
    public static <T> T fromJson(Class<T> type, String json) {
        // A new Gson on each call; null or empty json gives null.
        return new Gson().fromJson(json, type);
    }
}
