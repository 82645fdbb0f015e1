package com.selrabex.jimbo2023.app.ui.setting;

import functions.ZeroArgFunction;

import runtime.FunctionLambda;

/**
 * Lazy lookup of "pref_routing_custom"; unlike the others, the result is not cast to a type.
 */
public final class RoutingCustomPreference extends FunctionLambda implements ZeroArgFunction {
    public final SettingActivity.SettingsFragment fragment;

    public RoutingCustomPreference(SettingActivity.SettingsFragment settingsFragment) {
        super(0);
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.findPreference("pref_routing_custom");
    }
}
