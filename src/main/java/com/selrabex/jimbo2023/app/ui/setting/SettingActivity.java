/*
 * Hosts the settings screen. onCreate inflates a layout that must contain an app bar, shows only
 * the app bar's start button and gives it a click handler. It then builds the SettingViewModel and
 * registers it as a listener on the default shared preferences, so edits made in the nested
 * SettingsFragment reach it. That fragment fills itself from the pref_settings XML resource, and
 * ten small lambda classes each fetch one of its preferences by key.
 */
package com.selrabex.jimbo2023.app.ui.setting;

import kotlin.jvm.internal.Intrinsics;

import androidx.preference.PreferenceManager;

import views.ActivitySettingBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.ads.ActivityViewModelProducer;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.preference.PreferenceFragmentCompat;
import androidx.viewbinding.ViewBindings;

import databinding.AppBarBinding;

import com.selrabex.jimbo2023.app.R;

import kotlin.LazyKt;

import kotlin.jvm.internal.Reflection;

import clicks.ActivityClickListener;

import settings.SettingViewModel;

public final class SettingActivity extends Hilt_SettingActivity {
    /**
     * Assigned in onCreate only after the app bar is found; it holds the root and the app bar
     * binding.
     */
    public ActivitySettingBinding binding;
    /**
     * Typed as ViewModelLazy, so callers cast getValue() to SettingViewModel.
     */
    public final ViewModelLazy viewModel;

    /**
     * Preference screen whose entries come from pref_settings; a key missing from that XML makes
     * the lookups return null.
     */
    public static final class SettingsFragment extends PreferenceFragmentCompat {
        public SettingsFragment() {
            // Lazy preference lookups; the results are not kept
            LazyKt.lazy(new PerAppProxyPreference(this));
            LazyKt.lazy(new LocalDnsEnabledPreference(this));
            LazyKt.lazy(new FakeDnsEnabledPreference(this));
            LazyKt.lazy(new LocalDnsPortPreference(this));
            LazyKt.lazy(new VpnDnsPreference(this));
            LazyKt.lazy(new RemoteDnsPreference(this));
            LazyKt.lazy(new DomesticDnsPreference(this));
            LazyKt.lazy(new SocksPortPreference(this));
            LazyKt.lazy(new RoutingCustomPreference(this));
            LazyKt.lazy(new ModePreference(this));
        }

        @Override
        public final void onStart() {
            super.onStart();
            // The default preferences are opened; the result is not used.
            PreferenceManager.getDefaultSharedPreferences(requireActivity());
        }

        @Override
        public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // addPreferencesFromResource ignores rootKey, so the whole XML hierarchy is shown.
            addPreferencesFromResource(R.xml.pref_settings);
        }
    }

    public SettingActivity() {
        // The view model is created lazily through ViewModelLazy; it is built when getValue() is
        // first called.
        ActivityViewModelProducer factoryProducer = new ActivityViewModelProducer(this, 10);
        // Arguments follow ViewModelLazy's order of store producer, factory producer and extras
        // producer; each producer gets this activity and its own number.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SettingViewModel.class), new ActivityViewModelProducer(this, 11), factoryProducer, new ActivityViewModelProducer(this, 12));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only the appbar child is required; if it is missing, onCreate ends with a
        // NullPointerException naming its resource id.
        View root = getLayoutInflater().inflate(R.layout.activity_setting, null, false);
        View toolbarView = ViewBindings.findChildViewById(root, R.id.appbar);
        if (toolbarView != null) {
            AppBarBinding toolbarBinding = AppBarBinding.bind(toolbarView);
            this.binding = new ActivitySettingBinding((LinearLayoutCompat) root, toolbarBinding);
            setContentView(root);
            Intrinsics.checkNotNull(this.binding);
            // The end button is hidden and the start button shown, and only the start button gets
            // the click listener below.
            this.binding.toolbar.appbarEnd.setVisibility(View.GONE);
            Intrinsics.checkNotNull(this.binding);
            this.binding.toolbar.appbarStart.setVisibility(View.VISIBLE);
            Intrinsics.checkNotNull(this.binding);
            this.binding.toolbar.appbarStart.setOnClickListener(new ActivityClickListener(4, this));
            SettingViewModel settingViewModel = (SettingViewModel) this.viewModel.getValue();
            Context context = settingViewModel.getApplication();
            // Registered on the application's default shared preferences, where
            // PreferenceFragmentCompat stores values by default, so the fragment's edits reach the
            // view model.
            PreferenceManager.getDefaultSharedPreferences(context).registerOnSharedPreferenceChangeListener(settingViewModel);
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.appbar)));
    }
}
