package com.selrabex.jimbo2023.app.ui.splash;

import kotlin.Lazy;
import kotlin.LazyKt;

import usecase.OperatorUseCaseImpl;
import usecase.SettingsConfigMainUseCaseImpl;
import usecase.SettingsConfigSplashUseCaseImpl;
import usecase.SettingsConfigUseCaseImpl;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.splash.LiveDataFactory;

import prefs.PrefsManager;

import java.util.ArrayList;

/**
 * Holds the splash screen's use cases and the values cached at construction; remarksFilter and
 * serverCaches start empty.
 */
public final class SplashViewModel extends AndroidViewModel {
    public final SettingsConfigSplashUseCaseImpl sendAdvertiseInfoUseCase;
    public final OperatorUseCaseImpl getSmartOperatorsUseCase;
    public final SettingsConfigUseCaseImpl getSettingsConfigUseCase;
    public final SettingsConfigMainUseCaseImpl saveSettingsConfigUseCase;
    public ArrayList serverKeys;
    public final String subscriptionId;
    public final String remarksFilter;
    public final ArrayList serverCaches;
    public final Lazy filterTrigger;

    public SplashViewModel(Application application, SettingsConfigSplashUseCaseImpl sendAdvertiseInfoUseCaseImpl, OperatorUseCaseImpl getSmartOperatorsUseCaseImpl,
                           SettingsConfigUseCaseImpl getSettingsConfigUseCaseImpl, SettingsConfigMainUseCaseImpl saveSettingsConfigUseCaseImpl) {
        super(application);
        this.sendAdvertiseInfoUseCase = sendAdvertiseInfoUseCaseImpl;
        this.getSmartOperatorsUseCase = getSmartOperatorsUseCaseImpl;
        this.getSettingsConfigUseCase = getSettingsConfigUseCaseImpl;
        this.saveSettingsConfigUseCase = saveSettingsConfigUseCaseImpl;
        // Operators start from the cached list, so the screen has data before any use case runs.
        this.serverKeys = PrefsManager.getCachedOperators();
        String cachedSubscriptionId = PrefsManager.getStorage().getString("cache_subscription_id", "");
        // A null stored value is turned into an empty string, so subscriptionId is never null.
        this.subscriptionId = cachedSubscriptionId == null ? "" : cachedSubscriptionId;
        this.remarksFilter = "";
        this.serverCaches = new ArrayList<>();
        // The three lazies are created in this order and only the second is kept, as filterTrigger;
        // none of them makes its live data before it is first read.
        LazyKt.lazy(LiveDataFactory.FACTORY_0);
        this.filterTrigger = LazyKt.lazy(LiveDataFactory.FACTORY_1);
        LazyKt.lazy(LiveDataFactory.FACTORY_2);
    }
}
