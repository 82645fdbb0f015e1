package com.selrabex.jimbo2023.app.v2ray.extension;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The receiver that _ExtKt.listenForPackageChanges registers: it runs the callback, and a one-time
 * receiver unregisters itself.
 */
public final class _ExtKt$listenForPackageChanges$1 extends BroadcastReceiver {
    final boolean $onetime;
    final Runnable $callback;

    _ExtKt$listenForPackageChanges$1(boolean onetime, Runnable callback) {
        this.$onetime = onetime;
        this.$callback = callback;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.$callback.run();
        if (this.$onetime) {
            context.unregisterReceiver(this);
        }
    }
}
