/*
 * When invoked, returns the pref_routing_custom preference from the settings fragment, for lazy
 * lookup.
 */
package com.selrabex.jimbo2023.app.ui.setting;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RoutingCustomPreference extends Lambda implements Function0 {
    public final SettingActivity.SettingsFragment fragment;

    public RoutingCustomPreference(SettingActivity.SettingsFragment settingsFragment) {
        super(0);
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke() {
        // Left as a plain Preference, with no cast, so any preference type under this key is
        // accepted; a missing key gives null.
        return this.fragment.findPreference("pref_routing_custom");
    }
}
