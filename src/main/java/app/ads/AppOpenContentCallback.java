/*
 * Handles the full-screen events of an app-open ad, logging an analytics event for each one. When
 * the ad is dismissed or fails to show, it clears the ad and the showing flag in the
 * AppOpenAdHolder that AppOpenLoadCallback fills. It then finishes the splash screen and opens
 * MainActivity, so the user moves on either way.
 */
package app.ads;

import android.content.Intent;
import android.os.Bundle;

import app.holders.CallbackHost;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.ui.home.MainActivity;
import com.selrabex.jimbo2023.app.ui.splash.SplashActivity;

import appcontext.AppContextHolder;

import bundles.BundleBuilder;

public final class AppOpenContentCallback extends FullScreenContentCallback {
    /**
     * Its owner field is cast to SplashActivity when the ad ends.
     */
    public final CallbackHost host;
    public final AppOpenAdHolder adHolder;


    public AppOpenContentCallback(AppOpenAdHolder adHolder, CallbackHost host) {
        this.adHolder = adHolder;
        this.host = host;
    }

    @Override
    public final void onAdClicked() {
        // Every event in this class sends the same params, label AppOpen and an empty detail; only
        // the event name differs.
        Bundle params = BundleBuilder.bundleOf("label", "AppOpen", "detail", "");
        FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("AppOpenAdClicked78.1", params);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The ad reference is dropped and showing is reset, so the holder reports no ad loaded and
        // none on screen.
        adHolder.appOpenAd = null;
        adHolder.showing = false;

        Bundle params = BundleBuilder.bundleOf("label", "AppOpen", "detail", "");
        FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("AppOpenAdDismissedFullScreenContent78.1", params);
        // host.owner must be a SplashActivity, or this cast throws ClassCastException. The splash
        // screen is finished and MainActivity is opened.
        SplashActivity splashActivity = (SplashActivity) host.owner;
        splashActivity.finish();
        splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Same cleanup and navigation as on dismissal, so the user still reaches MainActivity when
        // the ad cannot be displayed.
        adHolder.appOpenAd = null;
        adHolder.showing = false;

        Bundle params = BundleBuilder.bundleOf("label", "AppOpen", "detail", "");
        FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("AppOpenAdFailedToShowFullScreenContent78.1", params);
        SplashActivity splashActivity = (SplashActivity) host.owner;
        splashActivity.finish();
        splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
    }

    @Override
    public final void onAdImpression() {
        Bundle params = BundleBuilder.bundleOf("label", "AppOpen", "detail", "");
        FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("AppOpenAdImpression78.1", params);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Bundle params = BundleBuilder.bundleOf("label", "AppOpen", "detail", "");
        FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("AppOpenAdShowedFullScreenContent78.1", params);
    }

}
