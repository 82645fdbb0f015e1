package com.selrabex.jimbo2023.app.ui.home;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import usecase.ConnectionStatusUseCaseImpl;
import usecase.FcmUseCaseImpl;
import usecase.LocationUseCaseImpl;
import usecase.SettingsConfigMainUseCaseImpl;
import usecase.SettingsConfigUseCaseImpl;

/**
 * The main screen's view model, built by the graph with the use cases it reaches the backend
 * through.
 */
public final class MainViewModel extends AndroidViewModel {
    public final LocationUseCaseImpl locationUseCase;
    public final FcmUseCaseImpl fcmUseCase;
    public final SettingsConfigUseCaseImpl settingsConfigUseCase;
    public final SettingsConfigMainUseCaseImpl settingsConfigMainUseCase;
    public final ConnectionStatusUseCaseImpl connectionStatusUseCase;

    public MainViewModel(Application application, LocationUseCaseImpl locationUseCase, FcmUseCaseImpl fcmUseCase,
                         SettingsConfigUseCaseImpl settingsConfigUseCase, SettingsConfigMainUseCaseImpl settingsConfigMainUseCase,
                         ConnectionStatusUseCaseImpl connectionStatusUseCase) {
        super(application);
        this.locationUseCase = locationUseCase;
        this.fcmUseCase = fcmUseCase;
        this.settingsConfigUseCase = settingsConfigUseCase;
        this.settingsConfigMainUseCase = settingsConfigMainUseCase;
        this.connectionStatusUseCase = connectionStatusUseCase;
    }
}
