package com.selrabex.jimbo2023.app.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.EditTextPreference;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrabex.jimbo2023.app.R;
import com.selrabex.jimbo2023.app.ui.about.AboutActivity;
import com.selrabex.jimbo2023.app.ui.perapp.PerAppProxyActivity;

import java.lang.reflect.Field;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import java.lang.reflect.Field;

import androidx.lifecycle.ViewModelProvider;

import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import prefs.PrefsManager;

/** The settings, per-app proxy and about screens: their changes stored where the app reads them. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Before
    public void freshViewModelFactory() throws Exception {
        // Robolectric makes a new App for each test, while AndroidViewModelFactory keeps the first
        // one in a static: clear it so the view model gets this test's App.
        Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void aChangedSettingIsStoredAndKeptByTheViewModel() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SettingActivity.SettingsFragment fragment = (SettingActivity.SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.settings_fragment);
        EditTextPreference vpnDns = fragment.findPreference("pref_vpn_dns");
        vpnDns.setText("9.9.9.9");
        assertEquals("9.9.9.9", prefs.getString("pref_vpn_dns", null));
        assertEquals("9.9.9.9", PrefsManager.getStorage().getString("pref_vpn_dns", null));
    }

    @Test
    public void aCheckedAppAndTheSwitchesAreSaved() {
        PackageInfo info = new PackageInfo();
        info.packageName = "org.example.browser";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        ActivityController<PerAppProxyActivity> controller = Robolectric.buildActivity(PerAppProxyActivity.class).setup();
        PerAppProxyActivity activity = controller.get();
        ((SwitchCompat) activity.findViewById(R.id.switch_per_app_proxy)).setChecked(true);
        ((SwitchCompat) activity.findViewById(R.id.switch_bypass_apps)).setChecked(true);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView pkg = list.getChildAt(i).findViewById(R.id.tv_app_package);
            if (pkg != null && info.packageName.contentEquals(pkg.getText())) row = list.getChildAt(i);
        }
        row.performClick();
        controller.pause();
        assertTrue(prefs.getBoolean("pref_per_app_proxy", false));
        assertTrue(prefs.getBoolean("pref_bypass_apps", false));
        assertEquals(Collections.singleton(info.packageName), prefs.getStringSet("pref_per_app_proxy_set", null));
    }

    @Test
    public void aboutBackLeavesTheScreen() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        activity.binding.appbar.d.performClick();
        assertTrue(activity.isFinishing());
    }
}
