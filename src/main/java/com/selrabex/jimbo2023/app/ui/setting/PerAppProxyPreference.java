/*
 * When invoked, looks up the pref_per_app_proxy preference in the settings fragment, for lazy
 * lookup.
 */
package com.selrabex.jimbo2023.app.ui.setting;

import androidx.preference.CheckBoxPreference;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PerAppProxyPreference extends Lambda implements Function0 {
    public final SettingActivity.SettingsFragment fragment;

    public PerAppProxyPreference(SettingActivity.SettingsFragment settingsFragment) {
        super(0);
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke() {
        // Null if the key is absent; the cast throws when a non-checkbox preference has this key.
        return (CheckBoxPreference) this.fragment.findPreference("pref_per_app_proxy");
    }
}
