package helpers;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast helper.
 */
public final class ToastHelper {
    private ToastHelper() {
    }

    /** Shows the string resId in a short toast. */
    public static void show(Context context, int resId) {
        // Call on a thread with a Looper, and pass a string resource as resId.
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
