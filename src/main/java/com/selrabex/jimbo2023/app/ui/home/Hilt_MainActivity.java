/*
 * Wires the activity into Hilt injection: it builds one ActivityComponentManager on first use and
 * shares it with generatedComponent and onCreate. View models come from Hilt's activity factory. A
 * SavedStateHandleHolder is tied to the activity lifecycle: onCreate fetches it and onDestroy
 * clears it, so the clear acts only on a holder onCreate stored.
 */
package com.selrabex.jimbo2023.app.ui.home;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import listener.ActivityContextListener;

public abstract class Hilt_MainActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

    /**
     * Stays null when the application is not a GeneratedComponentManagerHolder, which is why
     * onDestroy checks it before clearing.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Volatile so a thread that sees a non-null value in componentManager's first, unlocked check
     * also sees a fully built manager.
     */
    public volatile ActivityComponentManager activityComponentManager;

    /**
     * Lock object that serializes the one-time creation in componentManager.
     */
    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_MainActivity() {
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available.
        addOnContextAvailableListener(new ActivityContextListener(this, 4));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate for view models Hilt does not
        // provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is fetched and kept only when the application is itself a
        // GeneratedComponentManagerHolder; only an invalid holder is given this activity's default
        // creation extras.
        if ((getApplication() instanceof GeneratedComponentManagerHolder) && (this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Copied to a local and null-checked, since the field is never set when onCreate skipped
        // the holder lookup.
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once a manager exists, and the
        // inner check stops two racing threads from each building one.
        if (this.activityComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponentManager;
    }
}
