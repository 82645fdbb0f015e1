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
import com.selrabex.jimbo2023.app.App;
import com.selrabex.jimbo2023.app.ui.DisConnectingActivity;

import appcontext.AppContextHolder;
import app.prefs.AppSettings;

/**
 * Delayed actions for the disconnect screen, picked by kind.
 */
public final class DisconnectingTask implements Runnable {
    // Selects which action run() performs.
    public final int kind;
    public final DisConnectingActivity activity;

    public DisconnectingTask(DisConnectingActivity disConnectingActivity, int i) {
        this.kind = i;
        this.activity = disConnectingActivity;
    }

    @Override
    public final void run() {
        DisConnectingActivity disConnectingActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = DisConnectingActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(disConnectingActivity, "this$0");
                disConnectingActivity.sendBroadcast(new Intent("asgarvpnStopV2rayServiceAndDisconnectIntentFilter"));
                // Stops the service, then waits 2000 ms before running kind 2 to load a disconnect
                // ad.
                new Handler(Looper.getMainLooper()).postDelayed(new DisconnectingTask(disConnectingActivity, 2), 2000L);
                break;
            case 1:
                int i2 = DisConnectingActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(disConnectingActivity, "this$0");
                // Kind 1 skips the ads and goes straight on with disconnecting.
                disConnectingActivity.continueDisconnect();
                break;
            default:
                int i3 = DisConnectingActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(disConnectingActivity, "this$0");
                // Rewarded interstitial wins over the plain interstitial; each needs its switch on
                // and an ad unit set.
                if (AppSettings.REW_INT_DIS_ACTIVE.getBoolean()) {
                    if (AppSettings.REWARD_INTERSTITIAL_DIS_CONNECT_AD_UNIT.getString() != null) {
                        String string = AppSettings.REWARD_INTERSTITIAL_DIS_CONNECT_AD_UNIT.getString();
                        Intrinsics.checkNotNull(string);
                        AdManagerAdRequest build = new AdManagerAdRequest.Builder().build();
                        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
                        RewardedInterstitialAd.load(disConnectingActivity, string, build, new RewardedInterstitialLoadCallback(disConnectingActivity, 0));
                        Bundle bundle = new Bundle();
                        bundle.putString("label", "RewardedInterstitialDisconnect");
                        bundle.putString("detail", "WithoutVPN");
                        App app = App.instance;
                        FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("RewIntDisReqload78.1", bundle);
                        // Leaves run once a load starts; continueDisconnect is then left to the
                        // load callback.
                        break;
                    }
                }
                if (AppSettings.INT_DIS_ACTIVE.getBoolean()) {
                    if (AppSettings.INTERSTITIAL_DISCONNECT_AD_UNIT.getString() != null) {
                        String string2 = AppSettings.INTERSTITIAL_DISCONNECT_AD_UNIT.getString();
                        Intrinsics.checkNotNull(string2);
                        AdManagerAdRequest build2 = new AdManagerAdRequest.Builder().build();
                        Intrinsics.checkNotNullExpressionValue(build2, "build(...)");
                        InterstitialAd.load(disConnectingActivity, string2, build2, new InterstitialLoadCallback(disConnectingActivity, 0));
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("label", "InterstitialDisconnect");
                        bundle2.putString("detail", "WithoutVPN");
                        App app2 = App.instance;
                        FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntDisReqload78.1", bundle2);
                        break;
                    }
                }
                // Reached only when no ad could be requested, so disconnecting goes on at once.
                disConnectingActivity.continueDisconnect();
                break;
        }
    }
}
