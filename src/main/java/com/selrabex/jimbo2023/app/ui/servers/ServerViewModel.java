package com.selrabex.jimbo2023.app.ui.servers;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import usecase.LocationUseCaseImpl;

/**
 * The view model only holds the injected use case; no work is done at construction.
 */
public final class ServerViewModel extends AndroidViewModel {
    public final LocationUseCaseImpl operatorsListUseCase;

    public ServerViewModel(Application application, LocationUseCaseImpl locationUseCaseImpl) {
        super(application);
        // Fails fast on a null use case, naming the parameter in the error.
        Intrinsics.checkNotNullParameter(locationUseCaseImpl, "getOperatorsListUseCaseImpl");
        this.operatorsListUseCase = locationUseCaseImpl;
    }
}
