package com.selrabex.jimbo2023.app.ui.setting;

import kotlin.jvm.internal.Intrinsics;

import androidx.preference.PreferenceManager;

import views.ActivitySettingBinding;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.ads.ActivityViewModelProducer;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.preference.PreferenceFragmentCompat;
import androidx.viewbinding.ViewBindings;

import databinding.AppBarBinding;

import kotlin.LazyKt;

import kotlin.jvm.internal.Reflection;

import clicks.ActivityClickListener;

import settings.SettingViewModel;

/**
 * Settings screen: a toolbar with only one icon visible, and a view model that is registered for
 * shared-preference changes.
 */
public final class SettingActivity extends Hilt_SettingActivity {
    public static final int NO_FLAGS = 0;
    public ActivitySettingBinding binding;
    public final ViewModelLazy viewModel;

    /**
     * Preference fragment that inflates its screen from XML into the controller's default shared
     * preferences.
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
            Context context = requireActivity();
            // The default preferences are opened; the result is not used.
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }

        @Override
        public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            addPreferencesFromResource(2132148228);
        }
    }

    public SettingActivity() {
        // The view model is created lazily through ViewModelLazy; it is built when getValue() is
        // first called.
        ActivityViewModelProducer factoryProducer = new ActivityViewModelProducer(this, 10);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SettingViewModel.class), new ActivityViewModelProducer(this, 11), factoryProducer, new ActivityViewModelProducer(this, 12));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(2131558438, null, false);
        int i = 2131361844;
        View toolbarView = ViewBindings.findChildViewById(inflate, 2131361844);
        if (toolbarView != null) {
            AppBarBinding toolbarBinding = AppBarBinding.bind(toolbarView);
            this.binding = new ActivitySettingBinding((LinearLayoutCompat) inflate, toolbarBinding);
            setContentView(inflate);
            ActivitySettingBinding activitySettingBinding = this.binding;
            Intrinsics.checkNotNull(activitySettingBinding);
            activitySettingBinding.toolbar.appbarEnd.setVisibility(8);
            ActivitySettingBinding activitySettingBinding2 = this.binding;
            Intrinsics.checkNotNull(activitySettingBinding2);
            activitySettingBinding2.toolbar.appbarStart.setVisibility(0);
            ActivitySettingBinding activitySettingBinding3 = this.binding;
            Intrinsics.checkNotNull(activitySettingBinding3);
            activitySettingBinding3.toolbar.appbarStart.setOnClickListener(new ActivityClickListener(4, this));
            SettingViewModel settingViewModel = (SettingViewModel) this.viewModel.getValue();
            Context context = settingViewModel.getApplication();
            // This registration is not undone in this class, so the view model keeps receiving
            // changes after the activity is destroyed.
            PreferenceManager.getDefaultSharedPreferences(context).registerOnSharedPreferenceChangeListener(settingViewModel);
            return;
        }
        // Reached only when the toolbar view is missing; the message names its id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
