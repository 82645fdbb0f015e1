/*
 * When invoked, fetches the pref_remote_dns preference from the settings fragment, for lazy
 * lookup.
 */
package com.selrabex.jimbo2023.app.ui.setting;

import androidx.preference.EditTextPreference;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RemoteDnsPreference extends Lambda implements Function0 {
    public final SettingActivity.SettingsFragment fragment;

    public RemoteDnsPreference(SettingActivity.SettingsFragment settingsFragment) {
        super(0);
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke() {
        // Returns null for a missing key; another preference type under this key breaks the cast.
        return (EditTextPreference) this.fragment.findPreference("pref_remote_dns");
    }
}
