/*
 * Hilt base for SettingActivity. A lazily created ActivityComponentManager supplies the generated
 * component and the SavedStateHandleHolder. View models come through Hilt's activity factory.
 * onCreate stores the holder and the final onDestroy clears it, so subclasses cannot skip that
 * cleanup by overriding.
 */
package com.selrabex.jimbo2023.app.ui.setting;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.selrabex.jimbo2023.app.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import listener.ActivityContextListener;

public abstract class Hilt_SettingActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    /**
     * Remains null unless onCreate ran with a GeneratedComponentManagerHolder application;
     * onDestroy null-checks it for that case.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Volatile so the lock-free read in componentManager never sees a partly built manager.
     */
    public volatile ActivityComponentManager activityComponentManager;

    /**
     * Serializes the first creation of the component manager.
     */
    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_SettingActivity() {
        // Registered during construction so it runs when the context becomes available.
        addOnContextAvailableListener(new ActivityContextListener(this, 8));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory uses the superclass factory for any view model Hilt does not
        // supply.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is stored only when the application is a GeneratedComponentManagerHolder; its extras are
        // set only when the holder reports isInvalid().
        if ((getApplication() instanceof GeneratedComponentManagerHolder) && (this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A null local means no holder was fetched in onCreate, and nothing is cleared.
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: no lock once built, and a recheck under the lock to stop a
        // second instance.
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
