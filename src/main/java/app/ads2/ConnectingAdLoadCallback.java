/*
 * Receives the outcome of loading the connecting interstitial, logs it with the same
 * ByVPN/WithOutVPN detail as ConnectingAdCallback, and hands control back to ConnectingActivity.
 * On success it stores the ad on the activity and attaches a ConnectingAdCallback, with kind 0 for
 * kind 0 and 1 for every other kind. It then calls showConnectingUi. On failure it clears
 * interstitialAd. Kind 0 then calls handlePingResult, while other kinds set connectedShown and go
 * straight to showConnectingUi.
 */
package app.ads2;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.ui.ConnectingActivity;

import appcontext.AppContextHolder;
import bundles.BundleBuilder;
public final class ConnectingAdLoadCallback extends InterstitialAdLoadCallback {
    // 0 reports events as "ByVPN", other values as "WithOutVPN".
    public final int kind;
    public final ConnectingActivity activity;

    public ConnectingAdLoadCallback(ConnectingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        ConnectingActivity connectingActivity = this.activity;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(loadAdError, "adError");
                // Detail text, for example domain "com.google.android.gms.ads", code 3 and message
                // "No fill" give "ByVPN - Error: domain: com.google.android.gms.ads, code: 3,
                // message: No fill".
                StringBuilder detailSb = new StringBuilder("ByVPN - Error: domain: ");
                detailSb.append(loadAdError.getDomain());
                detailSb.append(", code: ");
                detailSb.append(loadAdError.getCode());
                detailSb.append(", message: ");
                detailSb.append(loadAdError.getMessage());
                String detail = detailSb.toString();
                Intrinsics.checkNotNullParameter(detail, "detail");
                Bundle bundle = BundleBuilder.bundleOf("label", "Interstitial", "detail", detail);
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntConAdFailedToLoad78.1", bundle);
                // With no ad, the flow continues through handlePingResult instead of the
                // connecting UI.
                connectingActivity.interstitialAd = null;
                connectingActivity.handlePingResult();
                break;
            default:
                Intrinsics.checkNotNullParameter(loadAdError, "adError");
                StringBuilder withoutVpnDetailSb = new StringBuilder("WithOutVPN - Error:domain: ");
                withoutVpnDetailSb.append(loadAdError.getDomain());
                withoutVpnDetailSb.append(", code: ");
                withoutVpnDetailSb.append(loadAdError.getCode());
                withoutVpnDetailSb.append(", message: ");
                withoutVpnDetailSb.append(loadAdError.getMessage());
                String withoutVpnDetail = withoutVpnDetailSb.toString();
                Intrinsics.checkNotNullParameter(withoutVpnDetail, "detail");
                Bundle withoutVpnBundle = BundleBuilder.bundleOf("label", "Interstitial", "detail", withoutVpnDetail);
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntConAdFailedToLoad78.1", withoutVpnBundle);
                connectingActivity.interstitialAd = null;
                // Marks the connected state as handled before the connecting UI is shown without
                // an ad.
                connectingActivity.connectedShown = true;
                // Only asserts that the ad tag is non-null; the value is not otherwise used.
                Intrinsics.checkNotNullParameter(connectingActivity.getAdTag(), "tag");
                connectingActivity.showConnectingUi();
                break;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        switch (this.kind) {
            case 0:
                ConnectingActivity connectingActivity = this.activity;
                Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
                Bundle bundle = new Bundle();
                bundle.putString("label", "Interstitial");
                bundle.putString("detail", "ByVPN");
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntConAdLoaded78.1", bundle);
                // Stores the ad so the activity can show it later.
                connectingActivity.interstitialAd = interstitialAd;
                // The callback is attached before showConnectingUi runs, so it is already in place
                // if that call shows the ad.
                interstitialAd.setFullScreenContentCallback(new ConnectingAdCallback(connectingActivity, 0));
                connectingActivity.showConnectingUi();
                break;
            default:
                ConnectingActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
                Bundle withoutVpnBundle = new Bundle();
                withoutVpnBundle.putString("label", "Interstitial");
                withoutVpnBundle.putString("detail", "WithOutVPN");
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntConAdLoaded78.1", withoutVpnBundle);
                activity.interstitialAd = interstitialAd;
                // Any kind other than 0 maps to callback kind 1. For example, kind 5 here yields a
                // callback that still reports "WithOutVPN".
                interstitialAd.setFullScreenContentCallback(new ConnectingAdCallback(activity, 1));
                activity.showConnectingUi();
                break;
        }
    }
}
