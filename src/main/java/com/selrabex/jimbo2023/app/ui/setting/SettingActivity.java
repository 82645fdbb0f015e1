package com.selrabex.jimbo2023.app.ui.setting;

import kotlin.jvm.internal.Intrinsics;

import prefstore.PreferenceController;

import views.ActivitySettingBinding;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.f_2;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.m_2;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import com.google.android.gms.internal.measurement.h1_2;

import viewmodel.DialogBinding;

import delegates.ResourceFlags;

import runtime.ReflectionHelper;

import clicks.ActivityClickListener;

import preferences.BasePreferenceFragment;

import preferences.PreferenceXmlInflater;

import settings.SettingViewModel;

/**
 * Settings screen: a toolbar with only one icon visible, and a view model that is registered for
 * shared-preference changes.
 */
public final class SettingActivity extends Hilt_SettingActivity {
    public static final int NO_FLAGS = 0;
    public ActivitySettingBinding binding;
    public final DialogBinding viewModel;

    /**
     * Preference fragment that inflates its screen from XML into the controller's default shared
     * preferences.
     */
    public static final class SettingsFragment extends BasePreferenceFragment {
        public SettingsFragment() {
            // Lazy preference lookups; the results are not kept
            ResourceFlags.lazy(new PerAppProxyPreference(this));
            ResourceFlags.lazy(new LocalDnsEnabledPreference(this));
            ResourceFlags.lazy(new FakeDnsEnabledPreference(this));
            ResourceFlags.lazy(new LocalDnsPortPreference(this));
            ResourceFlags.lazy(new VpnDnsPreference(this));
            ResourceFlags.lazy(new RemoteDnsPreference(this));
            ResourceFlags.lazy(new DomesticDnsPreference(this));
            ResourceFlags.lazy(new SocksPortPreference(this));
            ResourceFlags.lazy(new RoutingCustomPreference(this));
            ResourceFlags.lazy(new ModePreference(this));
        }

        @Override
        public final void H() {
            super.H();
            Context context = N();
            // The preferences are opened under the controller's default name in private mode (0);
            // the result is not used.
            SharedPreferences sharedPreferences = context.getSharedPreferences(PreferenceController.defaultSharedPreferencesName(context), 0);
        }

        @Override
        public final void onCreatePreferences() {
            PreferenceController controller = this.preferenceController;
            if (controller != null) {
                Context context = O();
                PreferenceScreen currentScreen = (PreferenceScreen) this.preferenceController.preferenceScreen;
                // Edits are batched while inflating so defaults are written by one apply instead
                // of one per preference.
                controller.batchEdits = true;
                PreferenceXmlInflater inflater = new PreferenceXmlInflater(context, controller);
                XmlResourceParser xml = context.getResources().getXml(2132148228);
                PreferenceGroup preferenceGroup;
                try {
                    preferenceGroup = (PreferenceScreen) inflater.inflate(xml, currentScreen);
                } finally {
                    xml.close();
                }
                preferenceGroup.j(controller);
                SharedPreferences.Editor editor = (SharedPreferences.Editor) controller.editor;
                if (editor != null) {
                    editor.apply();
                }
                controller.batchEdits = false;
                PreferenceController controller2 = this.preferenceController;
                PreferenceGroup preferenceGroup2 = (PreferenceScreen) controller2.preferenceScreen;
                // The root is replaced only when it differs; the old root is detached first.
                if (preferenceGroup != preferenceGroup2) {
                    if (preferenceGroup2 != null) {
                        preferenceGroup2.m();
                    }
                    controller2.preferenceScreen = preferenceGroup;
                    this.hasPreferences = true;
                    if (this.initialized) {
                        Handler handler = this.handler;
                        // Checking hasMessages(1) first keeps at most one pending rebind message
                        // when this runs repeatedly.
                        if (!handler.hasMessages(1)) {
                            handler.obtainMessage(1).sendToTarget();
                        }
                    }
                }
            } else {
                // With no preference controller yet, this must not run, so it fails loudly.
                throw new RuntimeException("This should be called after super.onCreate.");
            }
        }
    }

    public SettingActivity() {
        // The view model is created lazily through DialogBinding; it is built when getValue() is
        // first called.
        m_2 factoryProducer = new m_2(this, 10);
        this.viewModel = new DialogBinding(ReflectionHelper.getKotlinClass(SettingViewModel.class), new m_2(this, 11), factoryProducer, new m_2(this, 12));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(2131558438, null, false);
        int i = 2131361844;
        View toolbarView = f_2.j(inflate, 2131361844);
        if (toolbarView != null) {
            h1_2 toolbarBinding = h1_2.b(toolbarView);
            this.binding = new ActivitySettingBinding((LinearLayoutCompat) inflate, toolbarBinding);
            setContentView(inflate);
            ActivitySettingBinding activitySettingBinding = this.binding;
            Intrinsics.checkNotNull(activitySettingBinding);
            ((ImageView) ((h1_2) activitySettingBinding.toolbar).e).setVisibility(8);
            ActivitySettingBinding activitySettingBinding2 = this.binding;
            Intrinsics.checkNotNull(activitySettingBinding2);
            ((ImageView) ((h1_2) activitySettingBinding2.toolbar).d).setVisibility(0);
            ActivitySettingBinding activitySettingBinding3 = this.binding;
            Intrinsics.checkNotNull(activitySettingBinding3);
            ((ImageView) ((h1_2) activitySettingBinding3.toolbar).d).setOnClickListener(new ActivityClickListener(4, this));
            SettingViewModel settingViewModel = (SettingViewModel) this.viewModel.getValue();
            Context context = settingViewModel.d();
            // This registration is not undone in this class, so the view model keeps receiving
            // changes after the activity is destroyed.
            context.getSharedPreferences(PreferenceController.defaultSharedPreferencesName(context), 0).registerOnSharedPreferenceChangeListener(settingViewModel);
            return;
        }
        // Reached only when the toolbar view is missing; the message names its id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
