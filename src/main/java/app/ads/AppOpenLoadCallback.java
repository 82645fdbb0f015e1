/*
 * Receives the result of loading an app-open ad. On success it stores the ad and its load time in
 * the shared AppOpenAdHolder and broadcasts open-app-loaded after 500 ms. On failure it broadcasts
 * admob-init after the same delay, the action AdMobInitListener also sends. Both paths clear
 * loading and log an analytics event.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Date;

import appcontext.AppContextHolder;

import bundles.BundleBuilder;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final Context context;
    public final AppOpenAdHolder adHolder;

    public AppOpenLoadCallback(AppOpenAdHolder adHolder, Context context) {
        this.adHolder = adHolder;
        this.context = context;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        final Intent intent = new Intent("perform_action");
        intent.putExtra("action", "admob-init");
        // The Handler belongs to the callback's thread, and ContextBroadcaster sends the intent
        // half a second later.
        new Handler().postDelayed(new ContextBroadcaster(context, intent, 0), 500L);
        adHolder.loading = false;

        Bundle params = BundleBuilder.bundleOf("label", "AppOpen", "detail", "");
        FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("AppOpenAdFailedToLoad78.1", params);
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        final Intent intent = new Intent("perform_action");
        intent.putExtra("action", "open-app-loaded");
        new Handler().postDelayed(new ContextBroadcaster(context, intent, 1), 500L);
        adHolder.appOpenAd = appOpenAd;
        adHolder.loading = false;
        // Recorded in epoch milliseconds at the moment the ad arrives.
        adHolder.loadTime = new Date().getTime();

        Bundle params = BundleBuilder.bundleOf("label", "AppOpen", "detail", "");
        FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("AppOpenAdLoaded78.1", params);
    }
}
