/*
 * Runnable that sends one intent through LocalBroadcastManager, with the App as context, so a
 * Handler can post it for delayed delivery.
 */
package app.ads;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selrabex.jimbo2023.app.App;

public final class AppIntentBroadcaster implements Runnable {
    public AppIntentBroadcaster(App app, Intent intent, int kind) {
        this.kind = kind;
        this.app = app;
        this.intent = intent;
    }

    public final int kind;
    public final App app;
    public final Intent intent;


    @Override
    public final void run() {
        App app = this.app;
        Intent intent = this.intent;
        // Each value of kind, whether 0, 1, or any other such as the 2 passed by
        // AdMobInitListener, ends in the same local broadcast.
        switch (kind) {
            case 0: {
                LocalBroadcastManager.getInstance(app).sendBroadcast(intent);
                return;
            }
            case 1: {
                LocalBroadcastManager.getInstance(app).sendBroadcast(intent);
                return;
            }
            default: {
                LocalBroadcastManager.getInstance(app).sendBroadcast(intent);
                return;
            }
        }
    }
}
