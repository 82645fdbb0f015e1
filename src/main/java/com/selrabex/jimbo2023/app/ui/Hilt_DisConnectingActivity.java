/*
 * Activity base with the same Hilt plumbing as the connecting screen, but it extends
 * AppCompatActivity directly rather than BaseActivity. One component manager is built on demand,
 * ViewModel creation goes through Hilt's factory, and the saved-state holder is primed in onCreate
 * and cleared in onDestroy.
 */
package com.selrabex.jimbo2023.app.ui;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import listener.ActivityContextListener;

public abstract class Hilt_DisConnectingActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_DisConnectingActivity() {
        // The listener receives this activity and the number 2 and runs when the context becomes
        // available, ahead of onCreate.
        addOnContextAvailableListener(new ActivityContextListener(this, 2));
    }

    public final ActivityComponentManager getComponentManager() {
        // The first null test avoids taking the lock on every call. The second, under the lock,
        // ensures only one manager is created if two threads race.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null)
                    componentManager = new ActivityComponentManager(this);
            }
        }

        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the default factory, and the result serves ViewModels created without an
        // explicit factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The holder stays null if the application is not a generated-component owner. onDestroy
        // relies on that null check.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();

            // Creation extras are attached only when the holder reports itself invalid.
            if (savedStateHandleHolder.isInvalid())
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        SavedStateHandleHolder holder = savedStateHandleHolder;

        // Releases extras only if onCreate actually assigned a holder.
        if (holder != null)
            holder.clear();
    }
}
