/*
 * Hilt base for the privacy screen that PrivacyActivity extends. A single
 * ActivityComponentManager, built on first call and shared across threads, supplies the generated
 * component and the SavedStateHandleHolder. View models come through Hilt's activity factory.
 * onCreate fetches the holder and onDestroy clears it, so the clear depends on onCreate having
 * stored one.
 */
package com.selrabex.jimbo2023.app.ui.privacy;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.selrabex.jimbo2023.app.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import listener.ActivityContextListener;

public abstract class Hilt_PrivacyActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    /**
     * Left null if the application is not a GeneratedComponentManagerHolder; onDestroy checks for
     * that before clearing.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Volatile so a manager published by one thread is seen fully built by another in
     * componentManager's unlocked check.
     */
    public volatile ActivityComponentManager activityComponentManager;

    /**
     * Monitor for the one-time creation of the component manager.
     */
    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_PrivacyActivity() {
        // Listener registered at construction, before the context becomes available, so it is
        // called when the activity first gets one.
        addOnContextAvailableListener(new ActivityContextListener(this, 6));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is kept as the fallback Hilt's activity factory uses for view
        // models outside its graph.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is stored only when the application is a GeneratedComponentManagerHolder; the
        // extras are set only when the holder reports isInvalid().
        if ((getApplication() instanceof GeneratedComponentManagerHolder) && (this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Local copy plus null check, because the holder is unset whenever onCreate skipped the
        // lookup.
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: after the first creation every call returns without taking the
        // lock.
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
