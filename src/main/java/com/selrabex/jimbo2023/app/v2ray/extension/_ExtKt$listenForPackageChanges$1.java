package com.selrabex.jimbo2023.app.v2ray.extension;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Any broadcast delivered to this receiver ends in an exception.
 */
public final class _ExtKt$listenForPackageChanges$1 extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Always fails with a NullPointerException.
        throw null;
    }
}
