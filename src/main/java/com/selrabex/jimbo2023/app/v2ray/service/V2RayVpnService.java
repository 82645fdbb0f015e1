/*
 * Runs the core in VPN mode. onCreate registers this service with V2RayServiceManager as its
 * control, and each start command asks the manager to start the core. startService and
 * stopService, the ServiceControl calls, run VpnServiceTask in mode 0 (setup) or 1 (stopAndQuit),
 * while mode 2 comes from the package-change listener and rebuilds the interface. mInterface and
 * packageReceiver are the state that setup creates and closeInterface releases.
 */
package com.selrabex.jimbo2023.app.v2ray.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.ParcelFileDescriptor;

import androidx.preference.PreferenceManager;

import com.selrabex.jimbo2023.app.v2ray.extension.ContextExtensions;

import java.lang.ref.SoftReference;
import java.net.InetAddress;
import java.util.Collections;

import contexts.ContextUtils;
import locale.LocaleProvider;
import reporting.CrashReporter;

/**
 * The VPN mode service: runs the core through V2RayServiceManager and, once the core is up, sets
 * up the VPN interface (all traffic, the DNS of pref_vpn_dns, the per-app list when it is on).
 */
public final class V2RayVpnService extends android.net.VpnService implements ServiceControl {
    private ParcelFileDescriptor mInterface;
    private BroadcastReceiver packageReceiver;

    @Override
    public void attachBaseContext(Context newBase) {
        // Resources resolved through this service use the app's chosen locale, not the system one.
        super.attachBaseContext(newBase != null ? ContextUtils.applyLocale(newBase, LocaleProvider.getLocale()) : null);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The manager holds this service only softly, so the collector may reclaim it under memory
        // pressure.
        V2RayServiceManager.INSTANCE.setServiceControl(new SoftReference<>(this));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to restart the service if it is killed, which starts the
        // core again.
        V2RayServiceManager.INSTANCE.startV2rayPoint();
        return START_STICKY;
    }

    @Override
    public void onRevoke() {
        // Called when the VPN permission is revoked or another VPN takes over; the core and the
        // service end through mode 1.
        stopService();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        V2RayServiceManager.INSTANCE.stopV2rayPoint();
        closeInterface(this);
    }

    /** Mode 2 of VpnServiceTask: an installed or removed app changes the per-app list, so set up again. */
    public static void setupAgain(V2RayVpnService service) {
        // Rebuilds only while the core runs; otherwise the package change is ignored.
        if (V2RayServiceManager.isRunning()) {
            closeInterface(service);
            setup(service);
        }
    }

    /** Mode 0: sets up the VPN interface. */
    public static void setup(V2RayVpnService service) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(service);
        try {
            // A route with prefix 0 sends all IPv4 traffic into the tunnel, and the session label
            // is the current server's remarks.
            Builder builder = service.new Builder().setMtu(1500).addAddress(InetAddress.getByName("26.26.26.1"), 30)
                    .addRoute(InetAddress.getByName("0.0.0.0"), 0).setSession(V2RayServiceManager.INSTANCE.getCurrentRemarks());
            // The pref is comma-separated and blank entries are skipped. An entry that cannot be
            // resolved throws into the catch below, leaving no interface.
            for (String dns : prefs.getString("pref_vpn_dns", "1.1.1.1").split(",")) {
                if (!dns.trim().isEmpty()) builder.addDnsServer(InetAddress.getByName(dns.trim()));
            }
            if (prefs.getBoolean("pref_per_app_proxy", false)) {
                // In bypass mode the listed apps are excluded; otherwise only they use the VPN.
                // With the per-app set empty, no app is added, so the builder's default of
                // covering every app applies.
                boolean bypass = prefs.getBoolean("pref_bypass_apps", false);
                for (String app : prefs.getStringSet("pref_per_app_proxy_set", Collections.emptySet())) {
                    if (bypass) builder.addDisallowedApplication(app); else builder.addAllowedApplication(app);
                }
                // The receiver is kept so closeInterface can unregister it.
                service.packageReceiver = ContextExtensions.listenForPackageChanges(service, false, new VpnServiceTask(service, 2));
            }
            // establish returns null when the app is not prepared for VPN, leaving mInterface
            // null.
            service.mInterface = builder.establish();
        } catch (Exception e) {
            // Without the interface the core still serves as a local proxy.
            CrashReporter.report("V2RayVpnService", "setup", e, "");
        }
    }

    /** Mode 1: stops the core and ends the service. */
    public static void stopAndQuit(V2RayVpnService service) {
        V2RayServiceManager.INSTANCE.stopV2rayPoint();
        closeInterface(service);
        // stopSelf leads to onDestroy, which stops the core and closes again; the fields already
        // nulled make that second close a no-op.
        service.stopSelf();
    }

    private static void closeInterface(V2RayVpnService service) {
        try {
            if (service.mInterface != null) service.mInterface.close();
            if (service.packageReceiver != null) service.unregisterReceiver(service.packageReceiver);
        } catch (Exception e) {
            CrashReporter.report("V2RayVpnService", "closeInterface", e, "");
        }
        // Cleared after the try whatever happened, so a repeated close finds nothing to release.
        service.mInterface = null;
        service.packageReceiver = null;
    }

    @Override
    public void startService() {
        new VpnServiceTask(this, 0).run();
    }

    @Override
    public void stopService() {
        new VpnServiceTask(this, 1).run();
    }

    @Override
    public boolean vpnProtect(int socket) {
        // A protected socket bypasses the VPN, so the core's own outbound connections do not loop
        // back into the tunnel.
        return protect(socket);
    }

    @Override
    public Service getService() {
        return this;
    }
}
