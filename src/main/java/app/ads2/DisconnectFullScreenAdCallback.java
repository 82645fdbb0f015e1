/*
 * Reports each full-screen lifecycle event of one disconnect-screen ad to Firebase Analytics. When
 * the ad is dismissed or fails to show, it also clears the matching ad field on the owning
 * DisConnectingActivity and finishes that activity. The load callbacks in this package create one
 * instance per loaded ad, passing adType 0 for an interstitial and 1 for a rewarded interstitial.
 * The type picks the event names, the label and which activity field is cleared. Click, impression
 * and shown events only log.
 */
package app.ads2;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.ui.DisConnectingActivity;

import appcontext.AppContextHolder;
import bundles.BundleBuilder;
public final class DisconnectFullScreenAdCallback extends FullScreenContentCallback {
    // 0 = interstitial ad, anything else = rewarded interstitial ad
    public final int adType;
    /**
     * The screen whose ad field is nulled and which is finished; it is referenced, not owned, and
     * is changed only on dismissal or show failure.
     */
    public final DisConnectingActivity activity;

    public DisconnectFullScreenAdCallback(DisConnectingActivity activity, int adType) {
        this.adType = adType;
        this.activity = activity;
    }

    @Override
    public void onAdClicked() {
        // Logging only: the detail is the fixed WithoutVPN text in both branches, and no activity
        // state changes.
        switch (this.adType) {
            case 0:
                Bundle bundle = BundleBuilder.bundleOf("label", "InterstitialDisconnect", "detail", "WithoutVPN");
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntDisAdClicked78.1", bundle);
                return;
            default:
                Bundle rewardedBundle = BundleBuilder.bundleOf("label", "RewardedInterstitialDisconnect", "detail", "WithoutVPN");
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("RewIntDisAdClicked78.1", rewardedBundle);
                return;
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Dismissal logs, drops the ad reference and closes the screen; a full-screen ad object is
        // meant for a single showing, so keeping it would leave a used ad in the field.
        DisConnectingActivity disConnectingActivity = this.activity;
        switch (this.adType) {
            case 0:
                Bundle bundle = BundleBuilder.bundleOf("label", "InterstitialDisconnect", "detail", "WithoutVPN");
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntDisAdDismissedFullScreenContent78.1", bundle);
                disConnectingActivity.interstitialAd = null;
                // finish() comes after the field is cleared, so the finishing activity no longer
                // holds the ad.
                disConnectingActivity.finish();
                return;
            default:
                Bundle rewardedBundle = BundleBuilder.bundleOf("label", "RewardedInterstitialDisconnect", "detail", "WithoutVPN");
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("RewIntDisAdDismissedFullScreenContent78.1", rewardedBundle);
                disConnectingActivity.rewardedInterstitialAd = null;
                disConnectingActivity.finish();
                return;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Throws at once if the SDK passes a null error, before any logging or state change.
        Intrinsics.checkNotNullParameter(adError, "adError");
        switch (this.adType) {
            case 0:
                // The error text joins domain, code and message; for domain d, code 3 and message
                // No fill it reads domain: d, code: 3, message: No fill, and the detail becomes
                // WithoutVPN - Error: domain: d, code: 3, message: No fill.
                StringBuilder errorSb = new StringBuilder("domain: ");
                errorSb.append(adError.getDomain());
                errorSb.append(", code: ");
                errorSb.append(adError.getCode());
                errorSb.append(", message: ");
                errorSb.append(adError.getMessage());
                String error = errorSb.toString();
                StringBuilder detailSb = new StringBuilder("WithoutVPN - Error: ");
                detailSb.append(error);
                String detail = detailSb.toString();
                // A StringBuilder result is never null, so this check always passes.
                Intrinsics.checkNotNullParameter(detail, "detail");
                Bundle bundle = BundleBuilder.bundleOf("label", "InterstitialDisconnect", "detail", detail);
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntDisAdFailedToShowFullScreenContent78.1", bundle);
                this.activity.interstitialAd = null;
                break;
            default:
                DisConnectingActivity disConnectingActivity = this.activity;
                // Same text layout as the interstitial branch; only the label, the event name and
                // the cleared field differ.
                StringBuilder rewardedErrorSb = new StringBuilder("domain: ");
                rewardedErrorSb.append(adError.getDomain());
                rewardedErrorSb.append(", code: ");
                rewardedErrorSb.append(adError.getCode());
                rewardedErrorSb.append(", message: ");
                rewardedErrorSb.append(adError.getMessage());
                String rewardedError = rewardedErrorSb.toString();
                StringBuilder rewardedDetailSb = new StringBuilder("WithoutVPN - Error: ");
                rewardedDetailSb.append(rewardedError);
                String rewardedDetail = rewardedDetailSb.toString();
                Intrinsics.checkNotNullParameter(rewardedDetail, "detail");
                Bundle rewardedBundle = BundleBuilder.bundleOf("label", "RewardedInterstitialDisconnect", "detail", rewardedDetail);
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("RewIntDisAdFailedToShowFullScreenContent78.1", rewardedBundle);
                disConnectingActivity.rewardedInterstitialAd = null;
                break;
        }
        // Both branches fall through to here, so the screen closes whichever ad failed, just as it
        // does after a dismissal.
        this.activity.finish();
    }

    @Override
    public void onAdImpression() {
        // Impression logging only; the type chooses the event name and the label.
        switch (this.adType) {
            case 0:
                Bundle bundle = BundleBuilder.bundleOf("label", "InterstitialDisconnect", "detail", "WithoutVPN");
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntDisAdImpression78.1", bundle);
                return;
            default:
                Bundle rewardedBundle = BundleBuilder.bundleOf("label", "RewardedInterstitialDisconnect", "detail", "WithoutVPN");
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("RewIntDisAdImpression78.1", rewardedBundle);
                return;
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Fires when the ad takes the screen; it logs and leaves the ad field set, because
        // clearing waits for dismissal or failure.
        switch (this.adType) {
            case 0:
                Bundle bundle = BundleBuilder.bundleOf("label", "InterstitialDisconnect", "detail", "WithoutVPN");
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntDisAdShowedFullScreenContent78.1", bundle);
                return;
            default:
                Bundle rewardedBundle = BundleBuilder.bundleOf("label", "RewardedInterstitialDisconnect", "detail", "WithoutVPN");
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("RewIntDisAdShowedFullScreenContent78.1", rewardedBundle);
                return;
        }
    }
}
