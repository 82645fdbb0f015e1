/*
 * Activity with no layout of its own: onCreate builds the SettingViewModel through ViewModelLazy
 * and registers it as a change listener on the application's default shared preferences. It
 * extends plain BaseActivity rather than a Hilt base, so the view model comes only from the
 * producers given to ViewModelLazy.
 */
package com.selrabex.jimbo2023.app.ui.setting;

import androidx.preference.PreferenceManager;

import android.content.Context;
import android.os.Bundle;

import app.ads.ActivityViewModelProducer;

import com.selrabex.jimbo2023.app.base.BaseActivity;

import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Reflection;

import settings.SettingViewModel;

public final class SettingsActivity extends BaseActivity {
    public final ViewModelLazy viewModel;

    public SettingsActivity() {
        ActivityViewModelProducer factoryProducer = new ActivityViewModelProducer(this, 13);
        // Store, factory and extras producers in ViewModelLazy's argument order, each tied to this
        // activity by a distinct number.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SettingViewModel.class), new ActivityViewModelProducer(this, 14), factoryProducer, new ActivityViewModelProducer(this, 15));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The first getValue() here builds the view model, after the activity is attached and has
        // a view-model store.
        SettingViewModel settingViewModel = (SettingViewModel) this.viewModel.getValue();
        Context context = settingViewModel.getApplication();
        // The default preferences are registered; no matching unregister appears in this class.
        PreferenceManager.getDefaultSharedPreferences(context).registerOnSharedPreferenceChangeListener(settingViewModel);
    }
}
