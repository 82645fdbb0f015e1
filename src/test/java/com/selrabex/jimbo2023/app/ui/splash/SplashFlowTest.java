/*
 * Runs the launcher flow under Robolectric against a local BackendServer and checks which screen
 * the splash starts. Each screen is built through launch, which keeps its controller so that stop
 * can destroy it. nextScreen then pumps the main looper while background threads work, until the
 * splash starts another activity. Assertions read AppSettings, default shared preferences,
 * PrefsManager storage and the events held by the analytics instance, often compared with the
 * backend's data file. serveSmartAd restarts the backend with an edited copy of that file to vary
 * the ad settings.
 */
package com.selrabex.jimbo2023.app.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Pair;

import androidx.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrabex.jimbo2023.app.R;
import com.selrabex.jimbo2023.app.ui.home.MainActivity;
import com.selrabex.jimbo2023.app.ui.privacy.PrivacyActivity;
import com.selrabex.jimbo2023.app.v2ray.service.V2RayVpnService;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.prefs.AppSettings;
import backend.BackendServer;
import prefs.PrefsManager;

/** The launcher as Android starts it, against the stand-in backend: where a fresh and a returning user land. */
@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {
    private BackendServer backend;
    /**
     * Controllers built during the test, so stop can tear each one down; launch appends to it, and
     * the background test adds its controller by hand.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    private <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup runs create, start and resume and makes the activity visible, so the splash begins
        // its work at once.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    @Before
    public void start() throws Exception {
        backend = BackendServer.start();
        // Clears events recorded earlier in this process, so the contains checks see only this
        // test's events.
        FirebaseAnalytics.getInstance(null).events.clear();
    }

    @After
    public void stop() {
        // Destroyed as Android destroys finished screens, so their coroutines end with the test.
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
        backend.stop();
    }

    /** Runs the main looper, while the app's network and timer threads work, until the splash routes away. */
    private static Intent nextScreen(SplashActivity splash) throws InterruptedException {
        // Up to 120 rounds of 500 ms looper time plus a 25 ms real sleep, about 60 seconds of
        // looper time in all. The sleep gives the network and timer threads real time to post
        // their results. Returns the first started intent, or null, which makes a caller's
        // getComponent throw.
        for (int i = 0; i < 120; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(25);
        }
        return null;
    }

    @Test
    public void firstLaunchShowsThePrivacyScreenAndAcceptLeadsToTheMainScreen() throws Exception {
        SplashActivity splash = launch(SplashActivity.class, null);
        Intent next = nextScreen(splash);
        // On a first launch the splash routes to PrivacyActivity and finishes itself.
        assertEquals(PrivacyActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(1, ShadowLog.getLogsForTag("CCPK").size());

        // The privacy screen is built with the exact intent the splash started, as Android would
        // deliver it.
        PrivacyActivity privacy = launch(PrivacyActivity.class, next);
        privacy.findViewById(R.id.privacy_accept).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(privacy).getNextStartedActivity().getComponent().getClassName());
        // Accepting clears the first-launch flag, which the returning-launch tests set by hand.
        assertFalse(AppSettings.IS_FIRST_TIME_LAUNCH.getBoolean());
    }

    @Test
    public void returningLaunchesStoreTheServersConfigAndEachShowsTheMainScreen() throws Exception {
        // Marks the user as returning so the splash routes straight to the main screen.
        AppSettings.IS_FIRST_TIME_LAUNCH.setBoolean(false);
        SplashActivity splash = launch(SplashActivity.class, null);
        Intent next = nextScreen(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Expected values are read from the data file instead of being written here, so each
        // assertion compares a stored setting with the matching field under config.
        JsonObject config = JsonParser.parseString(Files.readString(Paths.get("stubs/backend/data.json")))
                .getAsJsonObject().getAsJsonObject("config");
        JsonObject ads = config.getAsJsonObject("adConfigHolder").getAsJsonObject("adUnitConfig");
        JsonObject vpn = config.getAsJsonObject("vpnConfig");
        // BASE_URL ends up as the backend's root URL plus "/api/".
        assertEquals(backend.url() + "/api/", AppSettings.BASE_URL.getString());
        assertEquals(ads.get("appOpenActive").getAsBoolean(), AppSettings.APP_OPEN_ACTIVE.getBoolean());
        assertEquals(ads.get("appOpenInIran").getAsBoolean(), AppSettings.APP_OPEN_IN_IRAN.getBoolean());
        assertEquals(ads.get("showAdmobAds").getAsBoolean(), AppSettings.SHOW_ADMOB_ADS.getBoolean());
        assertEquals(ads.get("appOpenUnit").getAsString(), AppSettings.APP_OPEN_AD_UNIT.getString());
        assertEquals(ads.get("intConActive").getAsBoolean(), AppSettings.INT_CON_ACTIVE.getBoolean());
        assertEquals(ads.get("conUnit").getAsString(), AppSettings.INTERSTITIAL_CONNECT_AD_UNIT.getString());
        assertEquals(ads.get("intDisActive").getAsBoolean(), AppSettings.INT_DIS_ACTIVE.getBoolean());
        assertEquals(ads.get("disUnit").getAsString(), AppSettings.INTERSTITIAL_DISCONNECT_AD_UNIT.getString());
        assertEquals(ads.get("rewIntDisActive").getAsBoolean(), AppSettings.REW_INT_DIS_ACTIVE.getBoolean());
        assertEquals(ads.get("rewIntDisUnit").getAsString(), AppSettings.REWARD_INTERSTITIAL_DIS_CONNECT_AD_UNIT.getString());
        assertEquals(vpn.get("googlePlayLink").getAsString(), AppSettings.GOOGLE_PLAY_LINK.getString());
        // The VPN DNS from vpnConfig lands in default shared preferences under pref_vpn_dns, the
        // key the settings screen edits.
        assertEquals(vpn.get("dnsServer").getAsString(), PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("pref_vpn_dns", null));
        assertNotNull(PrefsManager.getStorage().getString("settings_config", null));
        // Only the one launch has been counted so far; the second launch comes below.
        assertEquals(1, AppSettings.APP_LAUNCH_COUNT.getInt());

        // The launcher again in the same process: its splash gets its own broadcasts, and the
        // app-open ad that the stored config names is loaded and shown before the main screen.
        splash = launch(SplashActivity.class, null);
        next = nextScreen(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The second launch must log this full-screen-shown event before routing.
        assertTrue(loggedEvents().contains("AppOpenAdShowedFullScreenContent78.1"));
    }

    @Test
    public void aLaunchInAProcessThatTheBootReceiverStartedStillMovesOn() throws Exception {
        // The boot broadcast starts the process; the launcher is tapped seconds later.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Five seconds of looper time let the receiver's work run before the launcher is tapped.
        // The first-launch flag is still set, so the expected route is the privacy screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = nextScreen(launch(SplashActivity.class, null));
        assertEquals(PrivacyActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Serves the data file with the smart ad after the given launches and the server's smart switch. */
    private void serveSmartAd(int interval, boolean smartEnabled) throws Exception {
        // Works on a parsed copy of the data file. App-open ads are turned off so only the smart
        // ad can show, both smart intervals get the given value, and the advertise section gets
        // the smart switch.
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get("stubs/backend/data.json"))).getAsJsonObject();
        JsonObject ads = data.getAsJsonObject("config").getAsJsonObject("adConfigHolder").getAsJsonObject("adUnitConfig");
        ads.addProperty("appOpenActive", false);
        ads.addProperty("smartConInterval", interval);
        ads.addProperty("smartDisInterval", interval);
        data.getAsJsonObject("advertise").addProperty("smartEnabled", smartEnabled);
        // Written to a temp file, so the data file on disk stays unchanged for other tests.
        Path file = Files.createTempFile("splash", ".json");
        Files.writeString(file, data.toString());
        // The backend is restarted to serve the edited file; the test's later calls to backend use
        // the new instance.
        backend.stop();
        backend = BackendServer.start(file, 0);
        // Both callers test returning launches, so the privacy screen is skipped.
        AppSettings.IS_FIRST_TIME_LAUNCH.setBoolean(false);
    }

    @Test
    public void theServersSmartSwitchOffSkipsTheSmartAd() throws Exception {
        // Interval 0 with the switch off: the server's switch alone must keep the smart ad away.
        serveSmartAd(0, false);
        assertEquals(MainActivity.class.getName(), nextScreen(launch(SplashActivity.class, null)).getComponent().getClassName());
        // List.contains compares whole names, so this looks for an event named exactly "78.1",
        // distinct from the app-open event checked elsewhere.
        assertFalse(loggedEvents().contains("78.1"));
        assertFalse(AppSettings.SMART_ACTIVE.getBoolean());
    }

    @Test
    public void aSplashBackFromTheBackgroundWhileConnectedOpensTheMainScreenOnce() throws Exception {
        // The shadow activity manager reports V2RayVpnService as running when the splash asks for
        // running services.
        ActivityManager.RunningServiceInfo vpn = new ActivityManager.RunningServiceInfo();
        vpn.service = new ComponentName(RuntimeEnvironment.getApplication(), V2RayVpnService.class);
        AppSettings.IS_IRANIAN_USER.setBoolean(false);
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setServices(List.of(vpn));
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        screens.add(controller);
        // Replays a return from the background after setup, so the resume path runs a second time
        // on the same splash.
        controller.pause().stop().restart().resume();
        SplashActivity splash = controller.get();
        assertEquals(MainActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
        // getNextStartedActivity consumed the first start. After five more seconds a null result
        // means the main screen was started only once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void theSmartAdComesBackOnceTheIntervalsLaunchesHavePassed() throws Exception {
        serveSmartAd(2, true);

        // With interval 2, the first returning launch must reach the main screen without the smart
        // ad.
        assertEquals(MainActivity.class.getName(), nextScreen(launch(SplashActivity.class, null)).getComponent().getClassName());
        assertFalse(loggedEvents().contains("78.1"));
        // The second launch is not routed here; the loop waits up to 100 rounds for the "78.1"
        // event instead.
        launch(SplashActivity.class, null);
        for (int i = 0; i < 100 && !loggedEvents().contains("78.1"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(25);
        }
        assertTrue(loggedEvents().contains("78.1"));
        // Two counted launches meet the interval of 2, which is when the ad must appear.
        assertEquals(2, AppSettings.APP_LAUNCH_COUNT.getInt());
    }

    private static List<String> loggedEvents() {
        List<String> names = new ArrayList<>();
        // Keeps only each recorded event's name and drops its parameters.
        for (Pair<String, Bundle> event : FirebaseAnalytics.getInstance(null).events) names.add(event.first);
        return names;
    }

    @Test
    public void noNetworkShowsTheNoConnectionToastAndStays() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Marks the default network inactive, so the splash finds no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        SplashActivity splash = launch(SplashActivity.class, null);
        // Gives the splash 12 seconds of looper time, during which it must show the no-connection
        // toast, start nothing and stay open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertEquals(app.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
