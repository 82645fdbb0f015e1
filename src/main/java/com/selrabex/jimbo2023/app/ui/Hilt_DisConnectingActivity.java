package com.selrabex.jimbo2023.app.ui;

import factories.CrashReporter;

import components.GeneratedComponentOwner;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.W_2;

import dagger.hilt.android.internal.managers.b_2;

import state.SavedStateHolder;

import callbacks.ContextAvailableCallback;

/**
 * Hilt base for the disconnecting screen. Unlike its siblings it extends AppCompatActivity
 * directly, not BaseActivity.
 */
public abstract class Hilt_DisConnectingActivity extends AppCompatActivity implements GeneratedComponentOwner {
    public SavedStateHolder delegate;
    public volatile b_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_DisConnectingActivity() {
        // The callback is registered at construction so it is installed before the context is
        // attached.
        j(new ContextAvailableCallback(this, 2));
    }

    public final b_2 getComponentManager() {
        // The volatile field plus the lock guarantee a single manager even under concurrent first
        // access.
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

        // The delegate stays null if the application is not a generated-component owner. onDestroy
        // relies on that null check.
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

        // Releases extras only if onCreate actually assigned a delegate.
        if (holder != null)
            holder.extras = null;
    }
}
