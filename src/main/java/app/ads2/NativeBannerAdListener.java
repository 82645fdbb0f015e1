/*
 * Logs every lifecycle event of a native banner ad to Firebase Analytics under the label
 * NativeBanner, with one event name per callback. It holds no state and changes no UI.
 */
package app.ads2;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;

import appcontext.AppContextHolder;
import bundles.BundleBuilder;
public final class NativeBannerAdListener extends AdListener {
    @Override
    public void onAdClicked() {
        // Non-failure events carry an empty detail; only onAdFailedToLoad fills it in.
        Bundle bundle = BundleBuilder.bundleOf("label", "NativeBanner", "detail", "");
        FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("NatDisDialogAdClicked78.1", bundle);
    }

    @Override
    public void onAdClosed() {
        Bundle bundle = BundleBuilder.bundleOf("label", "NativeBanner", "detail", "");
        FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("NatDisDialogAdClosed78.1", bundle);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Throws at once on a null error, before anything is logged.
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        // For domain d, code 3 and message No fill the text reads domain: d, code: 3, message: No
        // fill.
        StringBuilder sb = new StringBuilder("domain: ");
        sb.append(loadAdError.getDomain());
        sb.append(", code: ");
        sb.append(loadAdError.getCode());
        sb.append(", message: ");
        sb.append(loadAdError.getMessage());
        String error = sb.toString();
        // The empty prefix leaves detail equal to the error text; unlike the interstitial
        // callbacks, no WithoutVPN or ByVPN tag is added.
        StringBuilder detailSb = new StringBuilder();
        detailSb.append("");
        detailSb.append(error);
        String detail = detailSb.toString();
        Intrinsics.checkNotNullParameter(detail, "detail");
        Bundle bundle = BundleBuilder.bundleOf("label", "NativeBanner", "detail", detail);
        FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("NatDisDialogAdFailedToLoad78.1", bundle);
    }

    @Override
    public void onAdImpression() {
        Bundle bundle = BundleBuilder.bundleOf("label", "NativeBanner", "detail", "");
        FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("NatDisDialogAdImpression78.1", bundle);
    }

    @Override
    public void onAdLoaded() {
        Bundle bundle = BundleBuilder.bundleOf("label", "NativeBanner", "detail", "");
        FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("NatDisDialogAdLoaded78.1", bundle);
    }

    @Override
    public void onAdOpened() {
        Bundle bundle = BundleBuilder.bundleOf("label", "NativeBanner", "detail", "");
        FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("NatDisDialogAdOpened78.1", bundle);
    }

    /**
     * Logged under its own event name, apart from onAdClicked, so swipe-gesture clicks show up as
     * a distinct event.
     */
    @Override
    public void onAdSwipeGestureClicked() {
        Bundle bundle = BundleBuilder.bundleOf("label", "NativeBanner", "detail", "");
        FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("NatDisDialogAdSwipeGestureClicked78.1", bundle);
    }
}
