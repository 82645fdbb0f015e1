/*
 * Sets the saved CONNECTION_STATUS flag to true when the system delivers the boot-completed
 * action; any other action or a null intent changes nothing.
 */
package com.selrabex.jimbo2023.app;

import kotlin.jvm.internal.Intrinsics;

import app.prefs.AppSettings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class MyBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.BOOT_COMPLETED"))
            AppSettings.CONNECTION_STATUS.setBoolean(true);
    }
}
