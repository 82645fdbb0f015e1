/*
 * When invoked, returns the pref_mode preference from the settings fragment, for lazy lookup.
 */
package com.selrabex.jimbo2023.app.ui.setting;

import androidx.preference.ListPreference;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ModePreference extends Lambda implements Function0 {
    public final SettingActivity.SettingsFragment fragment;

    public ModePreference(SettingActivity.SettingsFragment settingsFragment) {
        super(0);
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke() {
        // A missing key gives null; a preference of another type under this key fails the cast.
        return (ListPreference) this.fragment.findPreference("pref_mode");
    }
}
