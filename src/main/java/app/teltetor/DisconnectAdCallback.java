/*
 * Logs each stage of a full-screen ad shown on disconnect to Firebase Analytics, with a separate
 * set of event names for each adType branch. Every callback switches on adType, builds a bundle
 * with label and detail, and logs a fixed event name. For the interstitial, dismissal or a failure
 * to show also clears the activity's interstitialAd and moves the UI to the disconnected state.
 * The rewarded branch clears rewardedInterstitialAd on those events and leaves the UI alone.
 * ConnectionEventHelper saves a "disconnect" timestamp on interstitial dismissal and a "reward"
 * timestamp when the rewarded ad shows.
 */
package app.teltetor;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import appcontext.AppContextHolder;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.ui.home.MainActivity;

import app.compat.ConnectionEventHelper;

import bundles.BundleBuilder;

public final class DisconnectAdCallback extends FullScreenContentCallback {
    // 0: interstitial ad, any other value: rewarded interstitial ad
    public final int adType;
    /**
     * Activity whose ad fields and UI state this callback changes; it is held for as long as the
     * callback lives.
     */
    public final MainActivity activity;

    @Override
    public void onAdClicked() {
        // Every callback uses the same split: 0 takes the first case, and any other value,
        // including negatives, falls to default.
        switch (adType) {
            case 0: {
                Bundle bundle = BundleBuilder.bundleOf("label", "InterstitialDisconnect", "detail", "ByVPN");
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(AppContextHolder.getContext());
                firebaseAnalytics.logEvent("IntDisAdClicked78.1", bundle);
                return;
            }
            default: {
                Bundle bundle = BundleBuilder.bundleOf("label", "RewardedInterstitialDisconnect", "detail", "ByVPN");
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(AppContextHolder.getContext());
                firebaseAnalytics.logEvent("RewIntDisAdClicked78.1", bundle);
                return;
            }
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        switch (adType) {
            case 0: {
                Bundle bundle = BundleBuilder.bundleOf("label", "InterstitialDisconnect", "detail", "ByVPN");
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(AppContextHolder.getContext());
                firebaseAnalytics.logEvent("IntDisAdDismissedFullScreenContent78.1", bundle);
                // The ad is released before the UI switches to disconnected, and the disconnect
                // timestamp is written only after the ad has closed.
                this.activity.interstitialAd = null;
                this.activity.changeUiStateToDisconnected();
                ConnectionEventHelper.saveTimestamp(this.activity, "disconnect");
                return;
            }
            default: {
                Bundle bundle = BundleBuilder.bundleOf("label", "RewardedInterstitialDisconnect", "detail", "ByVPN");
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(AppContextHolder.getContext());
                firebaseAnalytics.logEvent("RewIntDisAdDismissedFullScreenContent78.1", bundle);
                this.activity.rewardedInterstitialAd = null;
                // The rewarded branch only releases the ad, and the UI is not changed on this
                // path.
                return;
            }
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(final AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        switch (adType) {
            case 0: {
                // The error fields are joined in a fixed order; for example, code 3 yields
                // "domain: <d>, code: 3, message: <m>".
                final String msg = "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage();
                final String detailText = "ByVPN - Error:" + msg;
                Intrinsics.checkNotNullParameter(detailText, "detail");
                Bundle bundle = BundleBuilder.bundleOf("label", "InterstitialDisconnect", "detail", detailText);
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(AppContextHolder.getContext());
                firebaseAnalytics.logEvent("IntDisAdFailedToShowFullScreenContent78.1", bundle);

                this.activity.interstitialAd = null;
                // A failed show still ends in the disconnected UI state, as dismissal does, but no
                // disconnect timestamp is saved on this path.
                this.activity.changeUiStateToDisconnected();
                break;
            }
            default: {
                final String msg = "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage();
                final String detailText = "ByVPN - Error : " + msg;
                Intrinsics.checkNotNullParameter(detailText, "detail");
                Bundle bundle = BundleBuilder.bundleOf("label", "RewardedInterstitialDisconnect", "detail", detailText);
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(AppContextHolder.getContext());
                firebaseAnalytics.logEvent("RewIntDisAdFailedToShowFullScreenContent78.1", bundle);

                this.activity.rewardedInterstitialAd = null;
                break;
            }
        }
    }

    @Override
    public void onAdImpression() {
        switch (adType) {
            case 0: {
                Bundle bundle = BundleBuilder.bundleOf("label", "InterstitialDisconnect", "detail", "ByVPN");
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(AppContextHolder.getContext());
                firebaseAnalytics.logEvent("IntDisAdImpression78.1", bundle);
                return;
            }
            default: {
                Bundle bundle = BundleBuilder.bundleOf("label", "RewardedInterstitialDisconnect", "detail", "ByVPN");
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(AppContextHolder.getContext());
                firebaseAnalytics.logEvent("RewIntDisAdImpression78.1", bundle);
                return;
            }
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        switch (adType) {
            case 0: {
                Bundle bundle = BundleBuilder.bundleOf("label", "InterstitialDisconnect", "detail", "ByVPN");
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(AppContextHolder.getContext());
                firebaseAnalytics.logEvent("IntDisAdShowedFullScreenContent78.1", bundle);
                return;
            }
            default: {
                // The reward timestamp is saved as soon as the rewarded ad appears, before the
                // event is logged; the bundle here is filled by hand with the same label and
                // detail pairs.
                ConnectionEventHelper.saveTimestamp(this.activity, "reward");
                Bundle bundle = new Bundle();
                bundle.putString("label", "RewardedInterstitialDisconnect");
                bundle.putString("detail", "ByVPN");
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(AppContextHolder.getContext());
                firebaseAnalytics.logEvent("RewIntDisAdShowedFullScreenContent78.1", bundle);
                return;
            }
        }
    }

    /**
     * adType is fixed at construction, so each instance serves one ad kind for its whole life.
     */
    public DisconnectAdCallback(MainActivity activity, int adType) {
        this.adType = adType;
        this.activity = activity;
    }

}
