/*
 * Receives the result of loading the main splash interstitial. On success it stores the ad in the
 * activity, attaches an InterstitialCallback with id 1, and may start loading the second
 * interstitial. On failure it logs the error and clears the ad. Either way it sets the shared
 * loadFinished flag, which is how the load's end becomes visible to the code that created this
 * callback.
 */
package app.splash;

import android.os.Bundle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.ui.splash.SplashActivity;

import appcontext.AppContextHolder;
import bundles.BundleBuilder;
import kotlin.jvm.internal.Ref;
import app.prefs.AppSettings;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final SplashActivity activity;
    /**
     * The BooleanRef is shared with the creator of this callback; setting element to true reports
     * that the asynchronous load has ended, whether it succeeded or failed.
     */
    public final Ref.BooleanRef loadFinished;

    public InterstitialLoadCallback(SplashActivity activity, Ref.BooleanRef loadFinished) {
        this.activity = activity;
        this.loadFinished = loadFinished;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        String domain = loadAdError.getDomain();
        int code = loadAdError.getCode();
        String message = loadAdError.getMessage();
        Bundle params = BundleBuilder.bundleOf("label", "Interstitial", "detail", "ByVPN - Error: domain: " + domain + ", code: " + code + ", message: " + message);
        FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("78.1", params);
        this.activity.interstitialAd = null;
        this.loadFinished.element = true;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        SplashActivity splashActivity = this.activity;
        AppSettings adUnitSetting = AppSettings.INTERSTITIAL_SMART_DISCONNECT_AD_UNIT;
        // Preload the smart-disconnect interstitial when it is configured
        if (adUnitSetting.getString() != null && AppSettings.INT_SMART_DISCONNECT_ACTIVE.getBoolean()) {
            AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
            // smartConnected is set whenever the setting is active, even if a second ad is already
            // held and no new load starts.
            splashActivity.smartConnected = true;
            String adUnitId = adUnitSetting.getString();
            // Skipping the load while a second ad is held avoids a duplicate request; the result
            // of a new load goes to app.ads2.InterstitialLoadCallback with id 2.
            if (splashActivity.secondInterstitialAd == null) {
                InterstitialAd.load(splashActivity, adUnitId, adRequest, new app.ads2.InterstitialLoadCallback(splashActivity, 2));
            }
        }
        Bundle params = BundleBuilder.bundleOf("label", "Interstitial", "detail", "ByVPN");
        FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("78.1", params);
        // The ad and its callback are in place before loadFinished is set, so whoever sees the
        // flag as true finds the ad ready to show.
        splashActivity.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new InterstitialCallback(splashActivity, 1));
        this.loadFinished.element = true;
    }
}
