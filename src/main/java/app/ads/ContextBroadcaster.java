/*
 * Runnable that delivers one intent through LocalBroadcastManager for the given Context, so a
 * Handler can post it after a delay.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class ContextBroadcaster implements Runnable {
    public ContextBroadcaster(Context context, Intent intent, int kind) {
        this.kind = kind;
        this.context = context;
        this.intent = intent;
    }

    public final int kind;
    public final Context context;
    public final Intent intent;


    @Override
    public final void run() {
        // AppOpenLoadCallback passes 0 on a failed load and 1 on success, and both values run the
        // same broadcast code.
        switch (kind) {
            case 0: {
                Context context = this.context;
                Intent intent = this.intent;
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                return;
            }
            default: {
                Context context = this.context;
                Intent intent = this.intent;
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                return;
            }
        }
    }
}
