/*
 * Logs each stage of the connecting interstitial's full-screen lifecycle to Firebase Analytics,
 * then moves the connecting screen forward when the ad ends. Every callback branches on kind: 0
 * tags its events "ByVPN" and any other value tags them "WithOutVPN". ConnectingAdLoadCallback
 * attaches an instance with the matching kind once an ad loads. When the ad is dismissed or fails
 * to show, the activity's interstitialAd is cleared. Kind 0 then switches the UI to connected,
 * while other kinds broadcast the connect action and check for a forced update. All state lives on
 * the shared ConnectingActivity, not here.
 */
package app.ads2;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.ui.ConnectingActivity;

import appcontext.AppContextHolder;
import bundles.BundleBuilder;
import app.compat.ConnectionEventHelper;
import app.prefs.AppSettings;

public final class ConnectingAdCallback extends FullScreenContentCallback {
    // 0 reports events as "ByVPN", other values as "WithOutVPN".
    public final int kind;
    /**
     * Shared screen whose fields interstitialAd, connectedShown and stopSuppressed these callbacks
     * read and write.
     */
    public final ConnectingActivity activity;

    public ConnectingAdCallback(ConnectingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
        // Only records the click: both branches log the same event name and label, and only the
        // detail value differs.
        switch (this.kind) {
            case 0:
                Bundle bundle = BundleBuilder.bundleOf("label", "Interstitial", "detail", "ByVPN");
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntConAdClicked78.1", bundle);
                break;
            default:
                Bundle withoutVpnBundle = BundleBuilder.bundleOf("label", "Interstitial", "detail", "WithOutVPN");
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntConAdClicked78.1", withoutVpnBundle);
                break;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        ConnectingActivity connectingActivity = this.activity;
        switch (this.kind) {
            case 0:
                Bundle bundle = BundleBuilder.bundleOf("label", "Interstitial", "detail", "ByVPN");
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntConAdDismissedFullScreenContent78.1", bundle);
                // Drops the spent ad, since an interstitial object from the Mobile Ads SDK is
                // shown once.
                connectingActivity.interstitialAd = null;
                connectingActivity.sendBroadcast(new Intent("asgarvpnchangeUiStateToConnectedBroadCastIntentFilter"));
                // When stopSuppressed is set, the stop-and-disconnect broadcast goes out right
                // after the connected-UI broadcast, so both are sent in that order.
                if (connectingActivity.stopSuppressed) {
                    connectingActivity.sendBroadcast(new Intent("asgarvpnStopV2rayServiceAndDisconnectIntentFilter"));
                }
                // With CLICK_TO_CON on, the broadcast is the only UI update made here; with it
                // off, the connected UI is also shown directly.
                if (!AppSettings.CLICK_TO_CON.getBoolean()) {
                    connectingActivity.showConnectedUi();
                }
                break;
            default:
                Bundle withoutVpnBundle = BundleBuilder.bundleOf("label", "Interstitial", "detail", "WithOutVPN");
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntConAdDismissedFullScreenContent78.1", withoutVpnBundle);
                this.activity.interstitialAd = null;
                // Other kinds ask for the connection itself and then check for a forced update;
                // they look at neither stopSuppressed nor CLICK_TO_CON.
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
                // Builds the logged detail, for example domain "com.google.android.gms.ads", code
                // 3 and message "No fill" give "ByVPN - Error: domain: com.google.android.gms.ads,
                // code: 3, message: No fill".
                StringBuilder detailSb = new StringBuilder("ByVPN - Error: domain: ");
                detailSb.append(adError.getDomain());
                detailSb.append(", code: ");
                detailSb.append(adError.getCode());
                detailSb.append(", message: ");
                detailSb.append(adError.getMessage());
                String detail = detailSb.toString();
                Intrinsics.checkNotNullParameter(detail, "detail");
                Bundle bundle = BundleBuilder.bundleOf("label", "Interstitial", "detail", detail);
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntConAdFailedToShowFullScreenContent78.1", bundle);
                connectingActivity.interstitialAd = null;
                // Unlike the dismissal path, a show failure also sets connectedShown.
                connectingActivity.connectedShown = true;
                // The connected-UI broadcast is sent only while the connecting activity is on top;
                // dismissal sends it unconditionally.
                if (connectingActivity.isConnectActivityOnTop()) {
                    connectingActivity.sendBroadcast(new Intent("asgarvpnchangeUiStateToConnectedBroadCastIntentFilter"));
                }
                if (!AppSettings.CLICK_TO_CON.getBoolean()) {
                    connectingActivity.showConnectedUi();
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(adError, "adError");
                // Same detail layout with the "WithOutVPN - Error:domain: " prefix, which has no
                // space after "Error:".
                StringBuilder withoutVpnDetailSb = new StringBuilder("WithOutVPN - Error:domain: ");
                withoutVpnDetailSb.append(adError.getDomain());
                withoutVpnDetailSb.append(", code: ");
                withoutVpnDetailSb.append(adError.getCode());
                withoutVpnDetailSb.append(", message: ");
                withoutVpnDetailSb.append(adError.getMessage());
                String withoutVpnDetail = withoutVpnDetailSb.toString();
                Intrinsics.checkNotNullParameter(withoutVpnDetail, "detail");
                Bundle withoutVpnBundle = BundleBuilder.bundleOf("label", "Interstitial", "detail", withoutVpnDetail);
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntConAdFailedToShowFullScreenContent78.1", withoutVpnBundle);
                connectingActivity.interstitialAd = null;
                connectingActivity.connectedShown = true;
                // With no ad shown, the flow continues as after a dismissal for this kind:
                // connect, then the forced-update check.
                connectingActivity.sendBroadcast(new Intent("asgarvpnconnectV2rayBroadCastIntentFilter"));
                connectingActivity.checkForceUpdate();
                break;
        }
    }

    @Override
    public final void onAdImpression() {
        // Impressions are only logged; no activity state changes.
        switch (this.kind) {
            case 0:
                Bundle bundle = BundleBuilder.bundleOf("label", "Interstitial", "detail", "ByVPN");
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntConAdImpression78.1", bundle);
                break;
            default:
                Bundle withoutVpnBundle = BundleBuilder.bundleOf("label", "Interstitial", "detail", "WithOutVPN");
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntConAdImpression78.1", withoutVpnBundle);
                break;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        ConnectingActivity connectingActivity = this.activity;
        switch (this.kind) {
            case 0:
                Bundle bundle = BundleBuilder.bundleOf("label", "Interstitial", "detail", "ByVPN");
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntConAdShowedFullScreenContent78.1", bundle);
                // Stores a "connect" timestamp through ConnectionEventHelper as soon as the ad
                // appears.
                ConnectionEventHelper.saveTimestamp(connectingActivity, "connect");
                break;
            default:
                // Same timestamp save as kind 0; here it runs before logging, and the two steps do
                // not depend on each other.
                ConnectionEventHelper.saveTimestamp(connectingActivity, "connect");
                // Hand-built bundle holding the same two keys that bundleOf produces in the other
                // branches.
                Bundle withoutVpnBundle = new Bundle();
                withoutVpnBundle.putString("label", "Interstitial");
                withoutVpnBundle.putString("detail", "WithOutVPN");
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntConAdShowedFullScreenContent78.1", withoutVpnBundle);
                break;
        }
    }
}
