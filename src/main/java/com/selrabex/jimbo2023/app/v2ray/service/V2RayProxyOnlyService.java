/*
 * Runs as a plain background service without a VPN interface: onCreate gives V2RayServiceManager a
 * soft reference to itself as its ServiceControl, each start command starts the point through that
 * manager, and onDestroy stops it.
 */
package com.selrabex.jimbo2023.app.v2ray.service;

import locale.LocaleProvider;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import contexts.ContextUtils;

import java.lang.ref.SoftReference;

public final class V2RayProxyOnlyService extends Service implements ServiceControl {

    @Override
    public void attachBaseContext(Context newBase) {
        // Resources then resolve in the locale from LocaleProvider; a null base is passed through
        // unchanged.
        final Context safeBase = newBase != null ? ContextUtils.applyLocale(newBase, LocaleProvider.getLocale()) : null;
        super.attachBaseContext(safeBase);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // The soft reference lets the manager reach this service without keeping it alive by
        // itself.
        V2RayServiceManager.INSTANCE.setServiceControl(new SoftReference<>(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        V2RayServiceManager.INSTANCE.stopV2rayPoint();
    }

    /**
     * Service command handler
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        V2RayServiceManager.INSTANCE.startV2rayPoint();
        // START_STICKY: the system recreates the service after killing it, calling this again
        // with a null intent.
        return START_STICKY;
    }


    /**
     * Service binder handler
     */
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }

    /**
     * Does nothing in proxy-only mode.
     */
    @Override
    public void startService() {
    }

    @Override
    public boolean vpnProtect(int socket) {
        // Reports success without touching the socket, as there is no tunnel to keep it out of.
        return true;
    }

    //MARK: ServiceControl's methods

    @Override
    public void stopService() {
        stopSelf();
    }

    @Override
    public Service getService() {
        return this;
    }
}
