package app.ads2;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import helpers.ServiceMessenger;
import com.selrabex.jimbo2023.app.ui.ConnectingActivity;

import app.prefs.AppSettings;

/**
 * One Runnable type for several delayed actions on ConnectingActivity; the kind passed to the
 * constructor picks the action.
 */
public final class ConnectingTask implements Runnable {
    // Selects which action run() performs.
    public final int kind;
    public final ConnectingActivity activity;

    public ConnectingTask(ConnectingActivity connectingActivity, int i) {
        this.kind = i;
        this.activity = connectingActivity;
    }

    @Override
    public final void run() {
        ConnectingActivity connectingActivity = this.activity;
        switch (this.kind) {
            case 0:
                // The INITIAL_STATE read is unused; each case only null-checks the activity before
                // acting.
                int i = ConnectingActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(connectingActivity, "this$0");
                connectingActivity.showConnectedUi();
                break;
            case 1:
                int i2 = ConnectingActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(connectingActivity, "this$0");
                connectingActivity.checkForceUpdate();
                break;
            case 2:
                int i3 = ConnectingActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(connectingActivity, "this$0");
                // Passes the activity and the value 6 to ServiceMessenger.h.
                ServiceMessenger.sendToService(connectingActivity, 6);
                break;
            case 3:
                int i4 = ConnectingActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(connectingActivity, "this$0");
                // Does nothing unless the connecting screen is on top and the network has not yet
                // been checked, so a stale post after leaving the screen is ignored.
                if (connectingActivity.isConnectActivityOnTop()) {
                    if (!connectingActivity.networkChecked) {
                        // Set before broadcasting so other handlers see the connected state as
                        // already shown.
                        connectingActivity.connectedShown = true;
                        // With ads not loaded through the VPN, the tunnel is started now;
                        // otherwise only the UI is switched to connected.
                        if (!AppSettings.LOAD_ADS_BY_VPN.getBoolean()) {
                            connectingActivity.sendBroadcast(new Intent("asgarvpnconnectV2rayBroadCastIntentFilter"));
                        } else {
                            connectingActivity.sendBroadcast(new Intent("asgarvpnchangeUiStateToConnectedBroadCastIntentFilter"));
                        }
                        connectingActivity.checkForceUpdate();
                    }
                }
                break;
            // Any kind other than 0 to 3 runs the connection and ad check.
            default:
                Intrinsics.checkNotNullParameter(connectingActivity, "this$0");
                int i5 = ConnectingActivity.INITIAL_STATE;
                connectingActivity.checkConnectionAndAds();
                break;
        }
    }
}
