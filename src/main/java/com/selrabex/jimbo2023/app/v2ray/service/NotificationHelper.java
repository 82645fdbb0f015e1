/*
 * Gathers small platform calls behind static helpers: building notification channels with fixed
 * IDs and names, changing a channel's importance or lock-screen visibility, setting a builder's
 * channel, starting foreground services, writing configuration and bitmap color fields, and
 * registering broadcast receivers. Each method makes a single framework call or constructor call
 * and keeps no state.
 */
package com.selrabex.jimbo2023.app.v2ray.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

import com.selrabex.jimbo2023.app.App;
import com.selrabex.jimbo2023.app.ui.ConnectingActivity;
import com.selrabex.jimbo2023.app.ui.home.MainActivity;

public abstract class NotificationHelper {
    public static void setHighImportance(NotificationChannel notificationChannel) {
        notificationChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * Shares its display name with createConnectChannel but uses a different ID, so the two are
     * separate channels.
     */
    public static NotificationChannel createConnectAgainChannelMain() {
        return new NotificationChannel(
                "GEM_CONNECT_CH_ID_MAIN",
                "GEM VPN Connect again",
                NotificationManager.IMPORTANCE_HIGH
        );
    }

    public static NotificationChannel createServiceLimitChannel() {
        return new NotificationChannel(
                "V2_2GEM_2V2_2CH_2ID_2LIMIT",
                "2GEM 2VPN V2ray Background Service Limit",
                NotificationManager.IMPORTANCE_HIGH
        );
    }

    public static NotificationChannel createV2rayServiceChannel() {
        return new NotificationChannel(
                "GEM_V2_CH_ID",
                "GEM VPN V2ray Background Service",
                NotificationManager.IMPORTANCE_HIGH
        );
    }

    /**
     * The fixed channels above are created at high importance, but this one starts at default
     * importance; setHighImportance can raise it before it is registered.
     */
    public static NotificationChannel createChannel(String channelId, String channelName) {
        return new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
    }


    public static void setChannelId(Notification.Builder builder, String id) {
        builder.setChannelId(id);
    }


    /**
     * On a secure lock screen, notifications on this channel show only basic information and hide
     * their content.
     */
    public static void setLockscreenVisibilityPrivate(NotificationChannel notificationChannel) {
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
    }

    /**
     * A service started this way must call startForeground soon after starting, or the system
     * stops it with an error.
     */
    public static void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace inPreferredColorSpace) {
        options.inPreferredColorSpace = inPreferredColorSpace;
    }

    /**
     * RECEIVER_EXPORTED lets broadcasts from other apps reach the receiver; the three register
     * helpers differ only in which context owns the registration.
     */
    public static void registerAppReceiver(App app, BroadcastReceiver receiver, IntentFilter filter) {
        app.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public static void registerConnectingActivityReceiver(ConnectingActivity activity, BroadcastReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public static void registerMainActivityReceiver(MainActivity activity, BroadcastReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    /**
     * Same display name as createConnectAgainChannelMain, under the ID without the MAIN suffix.
     */
    public static NotificationChannel createConnectChannel() {
        return new NotificationChannel(
                "GEM_CONNECT_CH_ID",
                "GEM VPN Connect again",
                NotificationManager.IMPORTANCE_HIGH
        );
    }
}
