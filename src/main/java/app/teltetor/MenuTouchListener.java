/*
 * Turns single taps on rows of a menu RecyclerView into actions on the main activity. A
 * GestureDetector with SingleTapListener decides whether an event is a tap, and the tapped row's
 * adapter position picks the action. Position 1 opens the policy link, 2 shares the store link
 * through a chooser, 3 opens the about link, and other positions open nothing. After any
 * recognised tap it schedules MainActivityTask kind 5 on the main thread 200 ms later. The
 * listener never intercepts the touch stream.
 */
package app.teltetor;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.holders.CallbackHost;
import androidx.recyclerview.widget.RecyclerView;

import reporting.CrashReporter;
import app.prefs.AppSettings;

import com.selrabex.jimbo2023.app.ui.home.MainActivity;

public final class MenuTouchListener implements RecyclerView.OnItemTouchListener {
    public final CallbackHost host;
    public final GestureDetector gestureDetector;

    public MenuTouchListener(Context context, CallbackHost host) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.host = host;
        // The detector is fed intercepted events, and SingleTapListener makes it report true only
        // on a single tap up.
        this.gestureDetector = new GestureDetector(context, new SingleTapListener());
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");
        // Touches that do not land on a row are ignored.
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (child != null) {
            CallbackHost menuHost = this.host;
            // With a null host all actions are skipped, and because of the short-circuit the
            // detector is not fed this event.
            if (menuHost != null && this.gestureDetector.onTouchEvent(e)) {
                int position = rv.getChildAdapterPosition(child);
                // Default address for positions 1 and 3, used when the configured link is null or
                // empty.
                String url = "http://policy.example/privacy.html";
                // The host's owner is cast to the main activity; it must be one.
                MainActivity activity = (MainActivity) menuHost.owner;
                if (position != 1) {
                    if (position != 2) {
                        if (position == 3) {
                            try {
                                AppSettings setting = AppSettings.ABOUT_LINK;
                                String value = setting.getString();
                                // A null or empty setting keeps the default; otherwise the setting
                                // is read a second time and must not be null.
                                if (value != null && value.length() != 0) {
                                    url = setting.getString();
                                    Intrinsics.checkNotNull(url);
                                }
                                Intent intent = new Intent("android.intent.action.VIEW");
                                intent.setData(Uri.parse(url));
                                activity.startActivity(intent);
                            } catch (Exception ex) {
                                CrashReporter.report(activity.logTag, "setupMenuRecyclerview", ex, "aboutLink");
                            }
                        }
                    } else {
                        try {
                            // Fallback store address, used when GOOGLE_PLAY_LINK is null or empty.
                            String storeUrl = "https://play.google.com/store/apps/details?id=YOUR_APP_ID";
                            AppSettings setting = AppSettings.GOOGLE_PLAY_LINK;
                            String value = setting.getString();
                            if (value != null && value.length() != 0) {
                                storeUrl = setting.getString();
                                Intrinsics.checkNotNull(storeUrl);
                            }
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.SEND");
                            // The shared text is a fixed recommendation line with the store URL on
                            // the next line.
                            intent.putExtra("android.intent.extra.TEXT", "Let me recommend you this application\n".concat(storeUrl));
                            intent.setType("text/plain");
                            // Wrapping the intent in a chooser lets the user pick the sharing app
                            // each time.
                            activity.startActivity(Intent.createChooser(intent, null));
                        } catch (Exception ex) {
                            CrashReporter.report(activity.logTag, "setupMenuRecyclerview", ex, "googlePlayLink");
                        }
                    }
                } else {
                    try {
                        AppSettings setting = AppSettings.POLICY_LINK;
                        String value = setting.getString();
                        if (value != null && value.length() != 0) {
                            url = setting.getString();
                            Intrinsics.checkNotNull(url);
                        }
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(url));
                        activity.startActivity(intent);
                    } catch (Exception ex) {
                        CrashReporter.report(activity.logTag, "setupMenuRecyclerview", ex, "policyLink");
                    }
                }
                // This is scheduled even when the action above failed, because each branch catches
                // its own exceptions.
                new Handler(Looper.getMainLooper()).postDelayed(new MainActivityTask(activity, 5), 200L);
            }
        }
        // Returning false leaves the event to the RecyclerView, so scrolling and item views still
        // receive it.
        return false;
    }

    @Override
    public final void onTouchEvent(RecyclerView rv, MotionEvent e) {
        // Only reached after onInterceptTouchEvent returns true, which it never does, so nothing
        // is handled here.
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
