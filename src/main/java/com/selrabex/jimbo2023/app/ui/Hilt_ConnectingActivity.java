/*
 * Activity base that builds one Hilt component manager per screen on demand and exposes its
 * generated component. It also routes default ViewModel creation through Hilt's factory and ties
 * the saved-state holder to the lifecycle: onCreate fetches and primes the holder, and onDestroy
 * clears it.
 */
package com.selrabex.jimbo2023.app.ui;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.selrabex.jimbo2023.app.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import listener.ActivityContextListener;

public abstract class Hilt_ConnectingActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_ConnectingActivity() {
        // AndroidX runs context-available listeners once the context exists, before onCreate; this
        // one receives the activity and the number 1.
        addOnContextAvailableListener(new ActivityContextListener(this, 1));
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test stops two threads from each building one. Volatile makes the finished object
        // visible to other threads.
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
        // The superclass's default factory is passed into Hilt's DefaultViewModelFactories, so
        // ViewModels requested without an explicit factory come from the wrapped result.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The holder is wired only when the application itself owns a generated component.
        // Otherwise it stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();

            // An invalid holder is given this activity's default creation extras; a valid holder
            // keeps what it already has.
            if (savedStateHandleHolder.isInvalid())
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        SavedStateHandleHolder holder = savedStateHandleHolder;

        // The null check covers the case where onCreate skipped wiring the holder. Clearing
        // extras drops the reference once the screen is destroyed.
        if (holder != null)
            holder.clear();
    }
}
