package com.selrabex.jimbo2023.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import helpers.ServiceMessenger;
import com.selrabex.jimbo2023.app.ui.splash.SplashActivity;
import com.selrabex.jimbo2023.data.remote.di.ApiModule;

import java.util.Locale;

import app.ads.AdMobInitListener;
import app.ads.AppOpenAdHolder;
import app.ads.AppOpenLoadCallback;
import app.ads.SingletonComponentImpl;
import app.prefs.AppSettings;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import di.AppModule;

/**
 * The application: it opens the settings store, owns the injection graph that the activities and
 * view models are built from, and starts the ad SDK, whose init broadcast moves the splash on.
 */
public final class App extends Application implements GeneratedComponentManagerHolder, Application.ActivityLifecycleCallbacks {
    public static App instance;
    /**
     * The language every screen applies to its context.
     */
    public static String language = Locale.getDefault().getLanguage();

    public final String tag = "App";
    public AppOpenAdHolder appOpenAdManager;

    /**
     * The graph is built on the first generatedComponent() call, not here. Its context module
     * holds this application.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            () -> new SingletonComponentImpl(new ApiModule(), new ApplicationContextModule(this), new AppModule()));

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is set before anything else in onCreate, so AppContextHolder works from here
        // on.
        instance = this;
        // The settings store is opened before any activity can read AppSettings.
        ServiceMessenger.preferences = getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
        appOpenAdManager = new AppOpenAdHolder(this);
        registerActivityLifecycleCallbacks(this);
    }

    /** Starts the ad SDK and loads the app-open ad; their broadcasts move the splash on. */
    public void startAds() {
        // Each splash creation calls this, so the SDK init and the ad load can run more than once
        // in a process.
        MobileAds.initialize(this, new AdMobInitListener(this));
        String appOpenAdUnit = AppSettings.APP_OPEN_AD_UNIT.getString();
        // The app-open ad loads only when it is enabled and a unit is set. loading is raised
        // before load starts, so the callback sees it.
        if (AppSettings.APP_OPEN_ACTIVE.getBoolean() && appOpenAdUnit != null) {
            appOpenAdManager.loading = true;
            AppOpenAd.load(this, appOpenAdUnit, new AdManagerAdRequest.Builder().build(),
                    new AppOpenLoadCallback(appOpenAdManager, this));
        }
    }

    /**
     * Each splash starts the ads, so that its receiver gets their broadcasts, however the process
     * was started (the launcher, an earlier launch or the boot receiver).
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof SplashActivity) {
            startAds();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public Object generatedComponent() {
        return componentManager.generatedComponent();
    }
}
