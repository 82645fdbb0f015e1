package D6;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast helper.
 */
public final class g {
    private g() {
    }

    /** Shows the string resId in a short toast. */
    public static void w(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
