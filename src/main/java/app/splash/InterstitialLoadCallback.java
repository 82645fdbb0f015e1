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

/**
 * Load callback for the main interstitial; it sets the shared flag on both success and failure so
 * the waiting code knows the load has finished.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final SplashActivity activity;
    public final Ref.BooleanRef state;

    public InterstitialLoadCallback(SplashActivity splashActivity, Ref.BooleanRef booleanRef) {
        this.activity = splashActivity;
        this.state = booleanRef;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        String domain = loadAdError.getDomain();
        int code = loadAdError.getCode();
        String message = loadAdError.getMessage();
        Bundle bundleOf = BundleBuilder.bundleOf("label", "Interstitial", "detail", "ByVPN - Error: domain: " + domain + ", code: " + code + ", message: " + message);
        FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("78.1", bundleOf);
        this.activity.interstitialAd = null;
        this.state.element = true;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        InterstitialAd interstitialAd2 = interstitialAd;
        SplashActivity splashActivity = this.activity;
        AppSettings appSettings = AppSettings.INTERSTITIAL_SMART_DISCONNECT_AD_UNIT;
        // Preload the smart-disconnect interstitial when it is configured
        if (appSettings.getString() != null && AppSettings.INT_SMART_DISCONNECT_ACTIVE.getBoolean()) {
            AdManagerAdRequest build = new AdManagerAdRequest.Builder().build();
            splashActivity.smartConnected = true;
            String string = appSettings.getString();
            if (splashActivity.secondInterstitialAd == null) {
                InterstitialAd.load(splashActivity, string, build, new app.ads2.InterstitialLoadCallback(splashActivity, 2));
            }
        }
        Bundle bundleOf = BundleBuilder.bundleOf("label", "Interstitial", "detail", "ByVPN");
        FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("78.1", bundleOf);
        // The ad is stored and given its callback before the flag is set, so code that sees the
        // flag finds both ready.
        splashActivity.interstitialAd = interstitialAd2;
        interstitialAd2.setFullScreenContentCallback(new InterstitialCallback(splashActivity, 1));
        this.state.element = true;
    }
}
