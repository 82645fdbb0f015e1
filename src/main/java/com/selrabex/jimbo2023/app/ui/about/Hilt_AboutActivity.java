package com.selrabex.jimbo2023.app.ui.about;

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
 * Hilt base for the About screen, built on BaseActivity.
 */
public abstract class Hilt_AboutActivity extends BaseActivity implements GeneratedComponentOwner {
    public SavedStateHolder delegate;
    public volatile b_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_AboutActivity() {
        // The callback's selector 3 distinguishes this screen from the other Hilt bases, which use
        // 1 and 2.
        j(new ContextAvailableCallback(this, 3));
    }

    public final b_2 getComponentManager() {
        // The manager is created once under the lock and published through the volatile field.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null)
                    componentManager = new b_2((Activity)this);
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

        // Injection state is wired only when the application owns a generated component.
        if (getApplication() instanceof GeneratedComponentOwner) {
            SavedStateHolder holder = getComponentManager().c();
            delegate = holder;

            if (holder.needsExtras())
                delegate.extras = c();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        SavedStateHolder holder = delegate;

        // The delegate may be null if onCreate skipped wiring it, so it is guarded before clearing
        // extras.
        if (holder != null)
            holder.extras = null;
    }
}
