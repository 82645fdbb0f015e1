package reporting;

import android.util.Log;

/**
 * The app's one error reporter: every caller passes its log tag, the place that failed, the error
 * and a detail.
 */
public final class CrashReporter {
    public static void report(String tag, String where, Throwable error, String detail) {
        // Logs only: the message is where plus detail, followed by the error's stack trace.
        Log.e(tag, where + ": " + detail, error);
    }
}
