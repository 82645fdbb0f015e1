package helpers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * Holds the app's preferences, which App opens at start and AppSettings reads, and sends the app's
 * messages to the running V2Ray service.
 */
public final class ServiceMessenger {
    /**
     * Static and null until assigned, so reading it earlier throws.
     */
    public static SharedPreferences preferences;

    /**
     * Sends message `what` to the running V2Ray service (4 stop, 6 measure the delay, 9991 report
     * the state); the service replies on com.asgarvpn.asgar2023.action.activity.
     */
    public static void sendToService(Context context, int what) {
        try {
            Intent intent = new Intent("com.asgarvpn.asgar2023.action.service");
            // Bound to this app's package, so only its own receivers get the broadcast.
            intent.setPackage(context.getPackageName());
            intent.putExtra("key", what);
            intent.putExtra("content", "");
            context.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
