/*
 * Activity base for the about screen that holds one Hilt component manager, created on demand
 * under a lock. It hands Hilt's wrapped factory to ViewModel lookups and manages the saved-state
 * holder across onCreate and onDestroy.
 */
package com.selrabex.jimbo2023.app.ui.about;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.selrabex.jimbo2023.app.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import listener.ActivityContextListener;

public abstract class Hilt_AboutActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_AboutActivity() {
        // Runs once the context is available, before onCreate, with this activity and the number
        // 3.
        addOnContextAvailableListener(new ActivityContextListener(this, 3));
    }

    public final ActivityComponentManager getComponentManager() {
        // Checked twice, outside and inside the lock, so concurrent first calls still produce a
        // single manager; volatile publishes it safely.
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
        // The default factory from the superclass is handed to Hilt, which returns the factory
        // used for ViewModels.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            savedStateHandleHolder = holder;

            // The local and the field hold the same holder, so checking the local decides whether
            // the field gets the default creation extras.
            if (holder.isInvalid())
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        SavedStateHandleHolder holder = savedStateHandleHolder;

        // The holder may be null if onCreate skipped wiring it, so it is guarded before clearing
        // extras.
        if (holder != null)
            holder.clear();
    }
}
