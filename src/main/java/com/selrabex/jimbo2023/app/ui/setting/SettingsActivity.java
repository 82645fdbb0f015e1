package com.selrabex.jimbo2023.app.ui.setting;

import androidx.preference.PreferenceManager;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.m_2;

import com.selrabex.jimbo2023.app.base.BaseActivity;

import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Reflection;

import settings.SettingViewModel;

/**
 * Activity with no layout; it only hooks the settings view model to preference changes.
 */
public final class SettingsActivity extends BaseActivity {
    public final ViewModelLazy viewModel;

    public SettingsActivity() {
        m_2 factoryProducer = new m_2(this, 13);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SettingViewModel.class), new m_2(this, 14), factoryProducer, new m_2(this, 15));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SettingViewModel settingViewModel = (SettingViewModel) this.viewModel.getValue();
        Context context = settingViewModel.getApplication();
        // The default preferences are registered; no matching unregister appears in this class.
        PreferenceManager.getDefaultSharedPreferences(context).registerOnSharedPreferenceChangeListener(settingViewModel);
    }
}
