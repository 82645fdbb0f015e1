/*
 * Lets ConnectingActivity schedule one step of its connect flow as a Runnable, chosen by a numeric
 * kind. Kinds 0, 1 and 2 forward to showConnectedUi, checkForceUpdate, and a delay-measure message
 * to the service. Kind 3 is a guarded step that finishes connecting only while the connecting
 * screen is on top. Every other value, negatives included, runs checkConnectionAndAds.
 */
package app.ads2;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import helpers.ServiceMessenger;
import com.selrabex.jimbo2023.app.ui.ConnectingActivity;
import com.selrabex.jimbo2023.app.v2ray.service.V2RayServiceManager;

import app.prefs.AppSettings;

public final class ConnectingTask implements Runnable {
    // Selects which action run() performs.
    public final int kind;
    public final ConnectingActivity activity;

    public ConnectingTask(ConnectingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ConnectingActivity connectingActivity = this.activity;
        switch (this.kind) {
            case 0:
                // Each case null-checks the activity before acting, then runs the action its kind
                // stands for.
                Intrinsics.checkNotNullParameter(connectingActivity, "this$0");
                connectingActivity.showConnectedUi();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(connectingActivity, "this$0");
                connectingActivity.checkForceUpdate();
                break;
            case 2:
                Intrinsics.checkNotNullParameter(connectingActivity, "this$0");
                // Asks the service to measure the connection delay.
                ServiceMessenger.sendToService(connectingActivity, V2RayServiceManager.MSG_MEASURE_DELAY);
                break;
            case 3:
                Intrinsics.checkNotNullParameter(connectingActivity, "this$0");
                // Does nothing unless the connecting activity is on top and networkChecked is
                // still false.
                if (connectingActivity.isConnectActivityOnTop()) {
                    if (!connectingActivity.networkChecked) {
                        // Set before the broadcasts, so the connected state counts as handled
                        // whichever broadcast goes out.
                        connectingActivity.connectedShown = true;
                        // With LOAD_ADS_BY_VPN off, this step asks for the connection; with it on,
                        // it only switches the UI to connected. A forced-update check follows in
                        // both cases.
                        if (!AppSettings.LOAD_ADS_BY_VPN.getBoolean()) {
                            connectingActivity.sendBroadcast(new Intent("asgarvpnconnectV2rayBroadCastIntentFilter"));
                        } else {
                            connectingActivity.sendBroadcast(new Intent("asgarvpnchangeUiStateToConnectedBroadCastIntentFilter"));
                        }
                        connectingActivity.checkForceUpdate();
                    }
                }
                break;
            // Reached for any kind outside 0 to 3.
            default:
                Intrinsics.checkNotNullParameter(connectingActivity, "this$0");
                connectingActivity.checkConnectionAndAds();
                break;
        }
    }
}
