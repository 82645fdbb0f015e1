/*
 * Runs one step of the disconnect flow, chosen by kind. Kind 0 broadcasts stop-and-disconnect,
 * then posts a kind 2 task on the main looper after 2000 ms. Kind 1 calls continueDisconnect.
 * Every other kind requests a disconnect ad: first the rewarded interstitial, then the plain
 * interstitial, and if neither is configured it calls continueDisconnect directly. Once a request
 * is sent, RewardedInterstitialLoadCallback or InterstitialLoadCallback (kind 0) takes over.
 */
package app.ads2;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.ui.DisConnectingActivity;

import appcontext.AppContextHolder;
import app.prefs.AppSettings;

public final class DisconnectingTask implements Runnable {
    // Selects which action run() performs.
    public final int kind;
    public final DisConnectingActivity activity;

    public DisconnectingTask(DisConnectingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        DisConnectingActivity disConnectingActivity = this.activity;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(disConnectingActivity, "this$0");
                disConnectingActivity.sendBroadcast(new Intent("asgarvpnStopV2rayServiceAndDisconnectIntentFilter"));
                // The activity stays referenced by the posted task until it runs, 2000 ms later.
                new Handler(Looper.getMainLooper()).postDelayed(new DisconnectingTask(disConnectingActivity, 2), 2000L);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(disConnectingActivity, "this$0");
                disConnectingActivity.continueDisconnect();
                break;
            default:
                Intrinsics.checkNotNullParameter(disConnectingActivity, "this$0");
                // The rewarded ad is requested only when the flag is on and an ad unit is set.
                if (AppSettings.REW_INT_DIS_ACTIVE.getBoolean()) {
                    if (AppSettings.REWARD_INTERSTITIAL_DIS_CONNECT_AD_UNIT.getString() != null) {
                        String rewardedAdUnit = AppSettings.REWARD_INTERSTITIAL_DIS_CONNECT_AD_UNIT.getString();
                        Intrinsics.checkNotNull(rewardedAdUnit);
                        AdManagerAdRequest rewardedRequest = new AdManagerAdRequest.Builder().build();
                        Intrinsics.checkNotNullExpressionValue(rewardedRequest, "build(...)");
                        // Loading is asynchronous: the request event is logged before any result
                        // arrives. The break skips both the interstitial request and
                        // continueDisconnect.
                        RewardedInterstitialAd.load(disConnectingActivity, rewardedAdUnit, rewardedRequest, new RewardedInterstitialLoadCallback(disConnectingActivity, 0));
                        Bundle rewardedBundle = new Bundle();
                        rewardedBundle.putString("label", "RewardedInterstitialDisconnect");
                        rewardedBundle.putString("detail", "WithoutVPN");
                        FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("RewIntDisReqload78.1", rewardedBundle);
                        break;
                    }
                }
                // Tried only when no rewarded request was sent, under the same flag-and-unit rule.
                if (AppSettings.INT_DIS_ACTIVE.getBoolean()) {
                    if (AppSettings.INTERSTITIAL_DISCONNECT_AD_UNIT.getString() != null) {
                        String interstitialAdUnit = AppSettings.INTERSTITIAL_DISCONNECT_AD_UNIT.getString();
                        Intrinsics.checkNotNull(interstitialAdUnit);
                        AdManagerAdRequest interstitialRequest = new AdManagerAdRequest.Builder().build();
                        Intrinsics.checkNotNullExpressionValue(interstitialRequest, "build(...)");
                        InterstitialAd.load(disConnectingActivity, interstitialAdUnit, interstitialRequest, new InterstitialLoadCallback(disConnectingActivity, 0));
                        Bundle interstitialBundle = new Bundle();
                        interstitialBundle.putString("label", "InterstitialDisconnect");
                        interstitialBundle.putString("detail", "WithoutVPN");
                        FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntDisReqload78.1", interstitialBundle);
                        break;
                    }
                }
                // Reached only when neither ad was requested, so disconnecting continues without
                // waiting for a load.
                disConnectingActivity.continueDisconnect();
                break;
        }
    }
}
