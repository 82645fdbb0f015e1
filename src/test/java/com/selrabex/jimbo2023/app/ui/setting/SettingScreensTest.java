/*
 * Checks that three settings screens write their changes where the rest of the app reads them,
 * under Robolectric. The DNS test edits preferences through the settings fragment and then starts
 * the VPN service with a saved Trojan profile. It reads back the DNS servers given to the VPN
 * builder, which a shadow captures, and the JSON config handed to the core. The per-app test
 * installs a package, turns on two switches, clicks the package's row and pauses the activity,
 * then reads default shared preferences. The about test checks that the app bar's start button
 * finishes the activity.
 */
package com.selrabex.jimbo2023.app.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.VpnService;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.CheckBoxPreference;
import androidx.preference.EditTextPreference;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrabex.jimbo2023.app.R;
import com.selrabex.jimbo2023.app.ui.about.AboutActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrabex.jimbo2023.app.ui.perapp.PerAppProxyActivity;
import com.selrabex.jimbo2023.app.v2ray.dto.EConfigType;
import com.selrabex.jimbo2023.app.v2ray.dto.ProfileItem;
import com.selrabex.jimbo2023.app.v2ray.service.V2RayServiceManager;
import com.selrabex.jimbo2023.app.v2ray.service.V2RayVpnService;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import java.lang.reflect.Field;

import androidx.lifecycle.ViewModelProvider;

import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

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

    /** Keeps the DNS servers that the VPN service gives its interface. */
    @Implements(VpnService.Builder.class)
    public static class ShadowVpnBuilder {
        /**
         * Static so the test can read what the service's builder received; the assertion compares
         * it with a one-element list, so the builder must get exactly the one VPN DNS address.
         */
        static final List<String> dns = new ArrayList<>();
        /**
         * The real builder being shadowed, returned so that chained builder calls keep working.
         */
        @RealObject private VpnService.Builder builder;

        @Implementation
        protected VpnService.Builder addDnsServer(InetAddress address) {
            dns.add(address.getHostAddress());
            return builder;
        }
    }

    @Test
    @Config(shadows = ShadowVpnBuilder.class)
    public void changedDnsSettingsAreStoredAndReachTheVpnAndTheCore() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SettingActivity.SettingsFragment fragment = (SettingActivity.SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.settings_fragment);
        EditTextPreference vpnDns = fragment.findPreference("pref_vpn_dns");
        // Setting text through the preference stores it in default shared preferences; the two
        // asserts below check that the same value also reached PrefsManager storage.
        vpnDns.setText("9.9.9.9");
        ((EditTextPreference) fragment.findPreference("pref_remote_dns")).setText("8.8.8.8, 1.0.0.1");
        ((CheckBoxPreference) fragment.findPreference("pref_fake_dns_enabled")).setChecked(true);
        assertEquals("9.9.9.9", prefs.getString("pref_vpn_dns", null));
        assertEquals("9.9.9.9", PrefsManager.getStorage().getString("pref_vpn_dns", null));

        ProfileItem profile = ProfileItem.Companion.create(EConfigType.TROJAN);
        profile.setServer("127.0.0.1");
        profile.setServerPort("1");
        PrefsManager.saveProfile(profile);
        // Written directly and committed synchronously, so the value is in place before the
        // service starts.
        prefs.edit().putString("pref_socks_port", "0").commit();
        // startV2Ray only queues a service start. Robolectric does not run started services by
        // itself, so the test takes that intent from the shadow and drives create and startCommand
        // on V2RayVpnService.
        V2RayServiceManager.startV2Ray(activity);
        Robolectric.buildService(V2RayVpnService.class, shadowOf(activity).getNextStartedService()).create().startCommand(0, 1);
        // The checks that follow read what was recorded during start: the builder's DNS list and
        // the core's config text.
        V2RayServiceManager.INSTANCE.stopV2rayPoint();
        assertEquals(Collections.singletonList("9.9.9.9"), ShadowVpnBuilder.dns);
        JsonObject config = JsonParser.parseString(V2RayServiceManager.INSTANCE.getV2rayPoint().configureFileContent).getAsJsonObject();
        assertEquals("[\"8.8.8.8\",\"1.0.0.1\"]", config.getAsJsonObject("dns").get("servers").toString());
        assertEquals("198.18.0.0/15", config.getAsJsonArray("fakedns").get(0).getAsJsonObject().get("ipPool").getAsString());
    }

    @Test
    public void aCheckedAppAndTheSwitchesAreSaved() {
        // Installing a package with its application info makes the per-app screen list it as a
        // row.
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
        // Scans only the RecyclerView's attached children, so the app must be among the rows laid
        // out on screen. If no row matches, row stays null and the click below throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView pkg = list.getChildAt(i).findViewById(R.id.tv_app_package);
            if (pkg != null && info.packageName.contentEquals(pkg.getText())) row = list.getChildAt(i);
        }
        // Clicking the row selects the app for the per-app set.
        row.performClick();
        // Pausing is what the test relies on to get the switches and the selected set saved; the
        // asserts come after it.
        controller.pause();
        assertTrue(prefs.getBoolean("pref_per_app_proxy", false));
        assertTrue(prefs.getBoolean("pref_bypass_apps", false));
        // The saved set must hold only the clicked package.
        assertEquals(Collections.singleton(info.packageName), prefs.getStringSet("pref_per_app_proxy_set", null));
    }

    @Test
    public void aboutBackLeavesTheScreen() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // appbarStart is the start-side button in the screen's app bar.
        activity.binding.appbar.appbarStart.performClick();
        assertTrue(activity.isFinishing());
    }
}
