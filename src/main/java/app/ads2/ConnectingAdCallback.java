package app.ads2;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.App;
import com.selrabex.jimbo2023.app.ui.ConnectingActivity;

import appcontext.AppContextHolder;
import bundles.BundleBuilder;
import app.compat.ConnectionEventHelper;
import app.prefs.AppSettings;

/**
 * Full-screen callbacks for the connect interstitial. Kind 0 is the ad loaded while the VPN is up;
 * any other kind is the ad loaded before the tunnel starts, so its dismiss and failure paths must
 * start the tunnel.
 */
public final class ConnectingAdCallback extends FullScreenContentCallback {
    // 0 reports events as "ByVPN", other values as "WithOutVPN".
    public final int kind;
    public final ConnectingActivity activity;

    public ConnectingAdCallback(ConnectingActivity connectingActivity, int i) {
        this.kind = i;
        this.activity = connectingActivity;
    }

    @Override
    public final void onAdClicked() {
        switch (this.kind) {
            case 0:
                Bundle bundle = BundleBuilder.bundleOf("label", "Interstitial", "detail", "ByVPN");
                App app = App.instance;
                // Every event logs label and detail under the same event name, with the path shown
                // in "detail".
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntConAdClicked78.1", bundle);
                break;
            default:
                Bundle bundle2 = BundleBuilder.bundleOf("label", "Interstitial", "detail", "WithOutVPN");
                App app2 = App.instance;
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntConAdClicked78.1", bundle2);
                break;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        ConnectingActivity connectingActivity = this.activity;
        switch (this.kind) {
            case 0:
                Bundle bundle = BundleBuilder.bundleOf("label", "Interstitial", "detail", "ByVPN");
                App app = App.instance;
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntConAdDismissedFullScreenContent78.1", bundle);
                // The ad is single-use, so the reference is cleared once it is closed.
                connectingActivity.interstitialAd = null;
                connectingActivity.sendBroadcast(new Intent("asgarvpnchangeUiStateToConnectedBroadCastIntentFilter"));
                // A stop that was held back while the ad was showing is carried out now.
                if (connectingActivity.stopSuppressed) {
                    connectingActivity.sendBroadcast(new Intent("asgarvpnStopV2rayServiceAndDisconnectIntentFilter"));
                }
                // With click-to-connect off, the connected screen opens by itself; with it on, the
                // user has to act.
                if (!AppSettings.CLICK_TO_CON.getBoolean()) {
                    connectingActivity.showConnectedUi();
                }
                break;
            default:
                Bundle bundle2 = BundleBuilder.bundleOf("label", "Interstitial", "detail", "WithOutVPN");
                App app2 = App.instance;
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntConAdDismissedFullScreenContent78.1", bundle2);
                this.activity.interstitialAd = null;
                // The tunnel was not started yet for this path, so closing the ad starts it, then
                // checks for a forced update.
                connectingActivity.sendBroadcast(new Intent("asgarvpnconnectV2rayBroadCastIntentFilter"));
                connectingActivity.checkForceUpdate();
                break;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        ConnectingActivity connectingActivity = this.activity;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(adError, "adError");
                StringBuilder sb = new StringBuilder("ByVPN - Error: domain: ");
                sb.append(adError.getDomain());
                sb.append(", code: ");
                sb.append(adError.getCode());
                sb.append(", message: ");
                sb.append(adError.getMessage());
                String detail = sb.toString();
                Intrinsics.checkNotNullParameter(detail, "detail");
                Bundle bundle = BundleBuilder.bundleOf("label", "Interstitial", "detail", detail);
                App app = App.instance;
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntConAdFailedToShowFullScreenContent78.1", bundle);
                connectingActivity.interstitialAd = null;
                // Marked as shown even though the ad failed, so the flow does not wait for an ad
                // that will not come.
                connectingActivity.connectedShown = true;
                // Only switches the UI when the connecting screen is on top, so a background
                // screen is not updated.
                if (connectingActivity.isConnectActivityOnTop()) {
                    connectingActivity.sendBroadcast(new Intent("asgarvpnchangeUiStateToConnectedBroadCastIntentFilter"));
                }
                if (!AppSettings.CLICK_TO_CON.getBoolean()) {
                    connectingActivity.showConnectedUi();
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(adError, "adError");
                StringBuilder sb2 = new StringBuilder("WithOutVPN - Error:domain: ");
                sb2.append(adError.getDomain());
                sb2.append(", code: ");
                sb2.append(adError.getCode());
                sb2.append(", message: ");
                sb2.append(adError.getMessage());
                String detail2 = sb2.toString();
                Intrinsics.checkNotNullParameter(detail2, "detail");
                Bundle bundle2 = BundleBuilder.bundleOf("label", "Interstitial", "detail", detail2);
                App app2 = App.instance;
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntConAdFailedToShowFullScreenContent78.1", bundle2);
                connectingActivity.interstitialAd = null;
                connectingActivity.connectedShown = true;
                // Still starts the tunnel on failure, so a broken ad never blocks connecting.
                connectingActivity.sendBroadcast(new Intent("asgarvpnconnectV2rayBroadCastIntentFilter"));
                connectingActivity.checkForceUpdate();
                break;
        }
    }

    @Override
    public final void onAdImpression() {
        switch (this.kind) {
            case 0:
                Bundle bundle = BundleBuilder.bundleOf("label", "Interstitial", "detail", "ByVPN");
                App app = App.instance;
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntConAdImpression78.1", bundle);
                break;
            default:
                Bundle bundle2 = BundleBuilder.bundleOf("label", "Interstitial", "detail", "WithOutVPN");
                App app2 = App.instance;
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntConAdImpression78.1", bundle2);
                break;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        ConnectingActivity connectingActivity = this.activity;
        switch (this.kind) {
            case 0:
                Bundle bundle = BundleBuilder.bundleOf("label", "Interstitial", "detail", "ByVPN");
                App app = App.instance;
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntConAdShowedFullScreenContent78.1", bundle);
                // The two paths record the same events, but in a different order.
                ConnectionEventHelper.saveTimestamp(connectingActivity, "connect");
                break;
            default:
                ConnectionEventHelper.saveTimestamp(connectingActivity, "connect");
                Bundle bundle2 = new Bundle();
                bundle2.putString("label", "Interstitial");
                bundle2.putString("detail", "WithOutVPN");
                App app2 = App.instance;
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntConAdShowedFullScreenContent78.1", bundle2);
                break;
        }
    }
}
