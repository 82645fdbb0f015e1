package com.selrabex.jimbo2023.app.ui.splash;

import flags.ResourceFlags;

import usecases.GetSettingsConfigUseCaseImpl;
import usecases.OperatorUseCaseImpl;
import usecases.SaveSettingsConfigUseCaseImpl;
import usecases.SendAdvertiseInfoUseCaseImpl;

import states.UiState;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import initializers.SplashInitializers;

import prefs.PrefsManager;

import java.util.ArrayList;

/**
 * Holds the splash screen's use cases and the values cached at construction; message and
 * pendingItems start empty.
 */
public final class SplashViewModel extends AndroidViewModel {
    public final SendAdvertiseInfoUseCaseImpl sendAdvertiseInfoUseCase;
    public final OperatorUseCaseImpl getSmartOperatorsUseCase;
    public final GetSettingsConfigUseCaseImpl getSettingsConfigUseCase;
    public final SaveSettingsConfigUseCaseImpl saveSettingsConfigUseCase;
    public ArrayList operators;
    public final String subscriptionId;
    public final String message;
    public final ArrayList pendingItems;
    public final UiState state;

    public SplashViewModel(Application application, SendAdvertiseInfoUseCaseImpl sendAdvertiseInfoUseCaseImpl, OperatorUseCaseImpl getSmartOperatorsUseCaseImpl,
                           GetSettingsConfigUseCaseImpl getSettingsConfigUseCaseImpl, SaveSettingsConfigUseCaseImpl saveSettingsConfigUseCaseImpl) {
        super(application);
        this.sendAdvertiseInfoUseCase = sendAdvertiseInfoUseCaseImpl;
        this.getSmartOperatorsUseCase = getSmartOperatorsUseCaseImpl;
        this.getSettingsConfigUseCase = getSettingsConfigUseCaseImpl;
        this.saveSettingsConfigUseCase = saveSettingsConfigUseCaseImpl;
        // Operators start from the cached list, so the screen has data before any use case runs.
        this.operators = PrefsManager.getCachedOperators();
        String cachedSubscriptionId = PrefsManager.getStorage().getString("cache_subscription_id", "");
        // A null stored value is turned into an empty string, so subscriptionId is never null.
        this.subscriptionId = cachedSubscriptionId == null ? "" : cachedSubscriptionId;
        this.message = "";
        this.pendingItems = new ArrayList<>();
        // The three create calls run in order: PRELOAD first, then STATE, whose result becomes the
        // UI state, then POSTLOAD. Reordering them changes what exists when the state is built.
        ResourceFlags.create(SplashInitializers.PRELOAD);
        this.state = ResourceFlags.create(SplashInitializers.STATE);
        ResourceFlags.create(SplashInitializers.POSTLOAD);
    }
}
