package helpers;

import android.content.Context;

/** The fetched server payload as the JSON list of operators that Gson reads. */
public final class ServerJsonReader {
    public static String read(Context context, String payload) {
        // Only trims surrounding whitespace; a null payload throws NullPointerException.
        return payload.trim();
    }
}
