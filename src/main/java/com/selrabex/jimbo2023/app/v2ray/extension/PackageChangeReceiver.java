package com.selrabex.jimbo2023.app.v2ray.extension;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The receiver that ContextExtensions.listenForPackageChanges registers: it runs the callback,
 * and a one-time receiver unregisters itself.
 */
public final class PackageChangeReceiver extends BroadcastReceiver {
    final boolean onetime;
    final Runnable callback;

    PackageChangeReceiver(boolean onetime, Runnable callback) {
        this.onetime = onetime;
        this.callback = callback;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The callback runs once for every install or removal this receiver gets.
        this.callback.run();
        // A receiver that is not one-time stays registered until its owner unregisters it.
        if (this.onetime) {
            context.unregisterReceiver(this);
        }
    }
}
