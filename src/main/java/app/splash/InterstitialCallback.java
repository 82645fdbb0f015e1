package app.splash;

import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import helpers.ServiceMessenger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.ui.splash.SplashActivity;

import appcontext.AppContextHolder;
import bundles.BundleBuilder;
import app.compat.ConnectionEventHelper;
import app.prefs.AppSettings;
import app.smartad.SmartAdHolder;

/**
 * Full-screen callback for two ads; id 0 is the second, smart-disconnect ad and any other id is
 * the main interstitial.
 */
public final class InterstitialCallback extends FullScreenContentCallback {
    public final int id;
    public final SplashActivity activity;

    public InterstitialCallback(SplashActivity splashActivity, int id) {
        this.id = id;
        this.activity = splashActivity;
    }

    @Override
    public final void onAdClicked() {
        switch (this.id) {
            case 0:
                Bundle bundleOf = BundleBuilder.bundleOf("label", "Interstitial", "detail", "ByVPN");
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntConAdClicked78.1", bundleOf);
                return;
            default:
                Bundle bundleOf2 = BundleBuilder.bundleOf("label", "Interstitial", "detail", "ByVPN");
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("78.1", bundleOf2);
                return;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        SplashActivity splashActivity = this.activity;
        switch (this.id) {
            case 0:
                Bundle bundleOf = BundleBuilder.bundleOf("label", "Interstitial", "detail", "ByVPN");
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntConAdDismissedFullScreenContent78.1", bundleOf);
                // The field is cleared before it is copied, so the shared holder also ends up
                // null.
                splashActivity.secondInterstitialAd = null;
                AppSettings appSettings = AppSettings.SMART_ACTIVE;
                Boolean bool = Boolean.FALSE;
                appSettings.setBoolean(bool);
                AppSettings.smartAdsScenario.setBoolean(bool);
                SmartAdHolder.ad = splashActivity.secondInterstitialAd;
                // After the second ad is dismissed, smart mode and the smart ad scenario are both
                // switched off before the next step.
                ServiceMessenger.sendToService(splashActivity, 4);
                return;
            default:
                Bundle bundleOf2 = BundleBuilder.bundleOf("label", "Interstitial", "detail", "ByVPN");
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("78.1", bundleOf2);
                splashActivity.interstitialAd = null;
                splashActivity.finishLoading();
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        SplashActivity splashActivity = this.activity;
        switch (this.id) {
            case 0:
                String domain = adError.getDomain();
                int code = adError.getCode();
                String message = adError.getMessage();
                Bundle bundleOf = BundleBuilder.bundleOf("label", "Interstitial", "detail", "ByVPN - Error: domain: " + domain + ", code: " + code + ", message: " + message);
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntConAdFailedToShowFullScreenContent78.1", bundleOf);
                splashActivity.secondInterstitialAd = null;
                SmartAdHolder.ad = null;
                AppSettings appSettings = AppSettings.SMART_ACTIVE;
                Boolean bool = Boolean.FALSE;
                appSettings.setBoolean(bool);
                AppSettings.smartAdsScenario.setBoolean(bool);
                ServiceMessenger.sendToService(splashActivity, 4);
                return;
            default:
                String domain2 = adError.getDomain();
                int code2 = adError.getCode();
                String message2 = adError.getMessage();
                Bundle bundleOf2 = BundleBuilder.bundleOf("label", "Interstitial", "detail", "ByVPN - Error: domain: " + domain2 + ", code: " + code2 + ", message: " + message2);
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("78.1", bundleOf2);
                // A show failure with code 1 leaves the ad in place and does not move on, so the
                // splash waits for another callback; any other code drops the ad and continues.
                if (adError.getCode() != 1) {
                    splashActivity.interstitialAd = null;
                    splashActivity.finishLoading();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        switch (this.id) {
            case 0:
                Bundle bundleOf = BundleBuilder.bundleOf("label", "Interstitial", "detail", "ByVPN");
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntConAdImpression78.1", bundleOf);
                return;
            default:
                Bundle bundleOf2 = BundleBuilder.bundleOf("label", "Interstitial", "detail", "ByVPN");
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("Interstitial78.1", bundleOf2);
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.id) {
            case 0:
                Bundle bundleOf = BundleBuilder.bundleOf("label", "Interstitial", "detail", "ByVPN");
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntConAdShowedFullScreenContent78.1", bundleOf);
                return;
            default:
                SplashActivity splashActivity = this.activity;
                ConnectionEventHelper.saveTimestamp(splashActivity, "smart");
                return;
        }
    }
}
