/*
 * Registers a PackageChangeReceiver for app install and removal broadcasts and returns it, so the
 * caller can unregister it later.
 */
package com.selrabex.jimbo2023.app.v2ray.extension;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

public final class ContextExtensions {
    private ContextExtensions() {
    }

    /** Runs the callback when an app is installed or removed; a one-time receiver then unregisters itself. */
    public static BroadcastReceiver listenForPackageChanges(Context context, boolean onetime, Runnable callback) {
        BroadcastReceiver receiver = new PackageChangeReceiver(onetime, callback);
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: data URI, and a filter without this scheme would
        // match none of them.
        filter.addDataScheme("package");
        // The registration is exported because these broadcasts are sent by the system.
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_EXPORTED);
        return receiver;
    }
}
