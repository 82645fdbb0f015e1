/*
 * Gives two static helpers: one returns the system default time-zone id through threetenbp, the
 * other records the current time in seconds under a caller-chosen key in a private preferences
 * file named after the package plus "_timers".
 */
package app.compat;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

import org.threeten.bp.ZoneId;

public abstract class ConnectionEventHelper {
    /**
     * The device's time-zone id, with its aliases resolved.
     */
    public static String getSystemZoneId() {
        String zoneId = ZoneId.systemDefault().getId();
        Intrinsics.checkNotNullExpressionValue(zoneId, "getId(...)");
        return zoneId;
    }

    public static void saveTimestamp(Context context, String timerName) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            // Integer division truncates toward zero, so 12345 ms is stored as 12 seconds.
            long timestamp = System.currentTimeMillis() / 1000;

            SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_timers", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(timerName, timestamp);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
