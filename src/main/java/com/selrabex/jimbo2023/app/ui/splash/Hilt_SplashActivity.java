/*
 * Supplies the splash activity's dependency-injection component: a lazily built
 * ActivityComponentManager backs generatedComponent(), Hilt's activity factory wraps the default
 * view-model factory, and a SavedStateHandleHolder is fetched in onCreate and cleared in
 * onDestroy. The constructor registers a listener that runs once the activity's context is
 * available, so it is added before that happens.
 */
package com.selrabex.jimbo2023.app.ui.splash;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.selrabex.jimbo2023.app.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import listener.ActivityContextListener;

public abstract class Hilt_SplashActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_SplashActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this, 9));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }


    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each building one.
        if (this.activityComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is passed in as the delegate that Hilt's factory wraps.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public SavedStateHandleHolder savedStateHandleHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The delegate is only fetched when the application itself is a component manager;
        // otherwise savedStateHandleHolder stays null and onDestroy skips the reset.
        if (getApplication() instanceof GeneratedComponentManager &&
                (savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()
        ) { savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras()); }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) savedStateHandleHolder.clear();
    }
}
