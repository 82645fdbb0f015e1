package com.selrabex.jimbo2023.app.ui.setting;

import prefstore.PreferenceController;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.m_2;

import com.selrabex.jimbo2023.app.base.BaseActivity;

import viewmodel.DialogBinding;

import runtime.ReflectionHelper;

import settings.SettingViewModel;

/**
 * Activity with no layout; it only hooks the settings view model to preference changes.
 */
public final class SettingsActivity extends BaseActivity {
    public final DialogBinding viewModel;

    public SettingsActivity() {
        m_2 factoryProducer = new m_2(this, 13);
        this.viewModel = new DialogBinding(ReflectionHelper.getKotlinClass(SettingViewModel.class), new m_2(this, 14), factoryProducer, new m_2(this, 15));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SettingViewModel settingViewModel = (SettingViewModel) this.viewModel.getValue();
        Context context = settingViewModel.d();
        // The preferences are registered under the controller's default name in private mode; no
        // matching unregister appears in this class.
        context.getSharedPreferences(PreferenceController.defaultSharedPreferencesName(context), 0).registerOnSharedPreferenceChangeListener(settingViewModel);
    }
}
