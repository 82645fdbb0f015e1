/*
 * Logs full-screen interstitial events for the splash screen to Firebase Analytics, and updates
 * the activity when an ad closes or fails to show. The id picks the role. With id 0 the ad is the
 * one held in secondInterstitialAd: dismissal or failure clears it and SmartAdHolder.ad, turns
 * both smart settings off and sends MSG_STATE_STOP to the service. Any other id is the main
 * interstitialAd, whose dismissal or non-1 failure clears it and calls finishLoading. Failure
 * events append the error domain, code and message to the detail.
 */
package app.splash;

import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import helpers.ServiceMessenger;
import com.selrabex.jimbo2023.app.v2ray.service.V2RayServiceManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.ui.splash.SplashActivity;

import appcontext.AppContextHolder;
import bundles.BundleBuilder;
import app.compat.ConnectionEventHelper;
import app.prefs.AppSettings;
import app.smartad.SmartAdHolder;

public final class InterstitialCallback extends FullScreenContentCallback {
    /**
     * 0 selects the secondInterstitialAd handling; every other value, such as the 1 passed by
     * InterstitialLoadCallback, selects the main-ad handling.
     */
    public final int id;
    public final SplashActivity activity;

    public InterstitialCallback(SplashActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
        switch (this.id) {
            case 0:
                Bundle secondAdParams = BundleBuilder.bundleOf("label", "Interstitial", "detail", "ByVPN");
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntConAdClicked78.1", secondAdParams);
                return;
            default:
                Bundle mainAdParams = BundleBuilder.bundleOf("label", "Interstitial", "detail", "ByVPN");
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("78.1", mainAdParams);
                return;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        SplashActivity splashActivity = this.activity;
        switch (this.id) {
            case 0:
                Bundle secondAdParams = BundleBuilder.bundleOf("label", "Interstitial", "detail", "ByVPN");
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntConAdDismissedFullScreenContent78.1", secondAdParams);
                splashActivity.secondInterstitialAd = null;
                AppSettings.SMART_ACTIVE.setBoolean(Boolean.FALSE);
                AppSettings.smartAdsScenario.setBoolean(Boolean.FALSE);
                // secondInterstitialAd was nulled just above, so this sets SmartAdHolder.ad to
                // null too.
                SmartAdHolder.ad = splashActivity.secondInterstitialAd;
                // Dismissing the secondary ad ends with a stop message to the service rather than
                // any splash step.
                ServiceMessenger.sendToService(splashActivity, V2RayServiceManager.MSG_STATE_STOP);
                return;
            default:
                Bundle mainAdParams = BundleBuilder.bundleOf("label", "Interstitial", "detail", "ByVPN");
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("78.1", mainAdParams);
                splashActivity.interstitialAd = null;
                // finishLoading continues the splash flow once the main ad is closed.
                splashActivity.finishLoading();
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        SplashActivity splashActivity = this.activity;
        switch (this.id) {
            case 0:
                String secondAdDomain = adError.getDomain();
                int secondAdCode = adError.getCode();
                String secondAdMessage = adError.getMessage();
                Bundle secondAdParams = BundleBuilder.bundleOf("label", "Interstitial", "detail", "ByVPN - Error: domain: " + secondAdDomain + ", code: " + secondAdCode + ", message: " + secondAdMessage);
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntConAdFailedToShowFullScreenContent78.1", secondAdParams);
                splashActivity.secondInterstitialAd = null;
                SmartAdHolder.ad = null;
                AppSettings.SMART_ACTIVE.setBoolean(Boolean.FALSE);
                AppSettings.smartAdsScenario.setBoolean(Boolean.FALSE);
                ServiceMessenger.sendToService(splashActivity, V2RayServiceManager.MSG_STATE_STOP);
                return;
            default:
                String mainAdDomain = adError.getDomain();
                int mainAdCode = adError.getCode();
                String mainAdMessage = adError.getMessage();
                Bundle mainAdParams = BundleBuilder.bundleOf("label", "Interstitial", "detail", "ByVPN - Error: domain: " + mainAdDomain + ", code: " + mainAdCode + ", message: " + mainAdMessage);
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("78.1", mainAdParams);
                // Error code 1 only logs: the ad reference is kept and finishLoading is not
                // called, so the flow does not advance from here; any other code clears the ad and
                // continues.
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
                Bundle secondAdParams = BundleBuilder.bundleOf("label", "Interstitial", "detail", "ByVPN");
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntConAdImpression78.1", secondAdParams);
                return;
            default:
                Bundle mainAdParams = BundleBuilder.bundleOf("label", "Interstitial", "detail", "ByVPN");
                // The main ad's impression uses the event name Interstitial78.1, while its click,
                // dismiss and failure events all log as 78.1.
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("Interstitial78.1", mainAdParams);
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.id) {
            case 0:
                Bundle secondAdParams = BundleBuilder.bundleOf("label", "Interstitial", "detail", "ByVPN");
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntConAdShowedFullScreenContent78.1", secondAdParams);
                return;
            default:
                // For the main ad, showing logs no event; instead it records a timestamp tagged
                // smart.
                ConnectionEventHelper.saveTimestamp(this.activity, "smart");
                return;
        }
    }
}
