package com.selrabex.jimbo2023.app.ui;

import factories.CrashReporter;

import components.GeneratedComponentOwner;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.W_2;

import com.selrabex.jimbo2023.app.base.BaseActivity;

import dagger.hilt.android.internal.managers.b_2;

import state.SavedStateHolder;

import callbacks.ContextAvailableCallback;

/**
 * Hilt base for the connecting screen. The component manager is created lazily and only once.
 */
public abstract class Hilt_ConnectingActivity extends BaseActivity implements GeneratedComponentOwner {
    public SavedStateHolder delegate;
    public volatile b_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_ConnectingActivity() {
        // The callback is registered in the constructor so it is in place before any context
        // becomes available.
        j(new ContextAvailableCallback(this, 1));
    }

    public final b_2 getComponentManager() {
        // Double-checked locking. The field is volatile so a second thread never sees a half-built
        // manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null)
                    componentManager = new b_2((Activity) this);
            }
        }

        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().d();
    }

    @Override
    public final W_2 n() {
        return CrashReporter.wrapFactory(this, super.n());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The delegate is wired only when the application itself owns a generated component.
        // Otherwise it stays null.
        if (getApplication() instanceof GeneratedComponentOwner) {
            delegate = getComponentManager().c();

            if (delegate.needsExtras())
                delegate.extras = c();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        SavedStateHolder holder = delegate;

        // The null check covers the case where onCreate skipped wiring the delegate. Clearing
        // extras drops the reference once the screen is destroyed.
        if (holder != null)
            holder.extras = null;
    }
}
