/*
 * Drives the connecting and disconnecting screens against a VPN service run under Robolectric. A
 * listening loopback socket gives a reachable server, and a port that was opened and then closed
 * gives one that refuses connections. Each test saves one trojan profile, starts the service the
 * way the system would, and advances the main looper in steps until the screen reaches the
 * expected state. Started activities are recorded so that teardown can finish them before the core
 * is stopped and the socket closed.
 */
package com.selrabex.jimbo2023.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.preference.PreferenceManager;

import com.selrabex.jimbo2023.app.ui.home.MainActivity;
import com.selrabex.jimbo2023.app.v2ray.dto.EConfigType;
import com.selrabex.jimbo2023.app.v2ray.dto.ProfileItem;
import com.selrabex.jimbo2023.app.v2ray.service.V2RayServiceManager;
import com.selrabex.jimbo2023.app.v2ray.service.V2RayVpnService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.events.AutoConnectEvent;
import app.prefs.AppSettings;
import events.ServiceLocator;
import io.reactivex.rxjava3.disposables.Disposable;
import prefs.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class ConnectingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Bound to port 0 so the system picks a free port; JUnit makes a new instance per test, so
     * each test has its own socket and closes it in stop.
     */
    private final ServerSocket alive;
    private final List<ActivityController<?>> started = new ArrayList<>();

    public ConnectingActivityTest() throws Exception {
        alive = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    }

    @Before
    public void settings() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_socks_port", "0").commit();
        AppSettings.BASE_URL.setString("http://127.0.0.1:1/");
        AppSettings.LOAD_ADS_BY_VPN.setBoolean(true);
        AppSettings.CONNECTION_PING.setBoolean(true);
        AppSettings.AUTO_CONNECT.setBoolean(true);
    }

    private <T extends android.app.Activity> T start(Class<T> type) {
        // setup takes the activity through create, start and resume, so it is live when returned.
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        started.add(controller);
        return controller.get();
    }

    @After
    public void stop() throws Exception {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        // Stopped after the screens so the next test starts with no core running.
        V2RayServiceManager.INSTANCE.stopV2rayPoint();
        alive.close();
    }

    /** The VPN service running the given loopback port, started as the system starts it. */
    private void connectTo(int port) {
        ProfileItem profile = ProfileItem.Companion.create(EConfigType.TROJAN);
        profile.setServer("127.0.0.1");
        profile.setServerPort(String.valueOf(port));
        profile.setPassword("secret");
        PrefsManager.saveProfile(profile);
        // This only asks for the service; Robolectric records the intent, so the next line builds
        // the service from that intent and runs its start command.
        V2RayServiceManager.startV2Ray(app);
        Robolectric.buildService(V2RayVpnService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        assertTrue(V2RayServiceManager.isRunning());
    }

    private void runUntil(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 100 ms looper time plus a 20 ms real sleep, which gives other
        // threads time to post back; the assert after the loop fails the test if done never holds.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void delayMeasuredThroughTheRunningServiceShowsSuccess() throws Exception {
        connectTo(alive.getLocalPort());
        ConnectingActivity activity = start(ConnectingActivity.class);
        runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Connected, delay "));
        assertFalse(activity.getAutoConnectFailed());
    }

    @Test
    public void deadServerShowsCannotConnectAndItsRetryStartsAutoConnect() throws Exception {
        int dead;
        // try-with-resources closes the socket at once, leaving a port number that nothing listens
        // on.
        try (ServerSocket closed = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            dead = closed.getLocalPort();
        }
        connectTo(dead);
        List<Object> events = new ArrayList<>();
        // Subscribed before the screen starts so that the event sent by the retry click is caught;
        // exactly one is expected.
        Disposable subscription = ServiceLocator.get(AutoConnectEvent.class).subscribe(events::add);
        ConnectingActivity activity = start(ConnectingActivity.class);
        runUntil(activity::getAutoConnectFailed);
        assertEquals(View.VISIBLE, activity.getBinding().primaryButton.getVisibility());
        assertEquals("Find another server", activity.getBinding().primaryButton.getText().toString());
        activity.getBinding().primaryButton.performClick();
        subscription.dispose();
        assertEquals(1, events.size());
    }

    @Test
    public void aZeroDelayAfterEveryRetryShowsCannotConnect() throws Exception {
        ConnectingActivity activity = start(ConnectingActivity.class);
        for (int i = 0; i < 5; i++) {
            // Five broadcasts with key 61 and content 0, each followed by an idle, let the screen
            // handle one before the next arrives.
            app.sendBroadcast(new Intent("com.asgarvpn.asgar2023.action.activity").putExtra("key", 61).putExtra("content", "0"));
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.getAutoConnectFailed());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void disconnectingScreenStopsTheServiceShowsItsAdAndReturns() throws Exception {
        connectTo(alive.getLocalPort());
        AppSettings.REW_INT_DIS_ACTIVE.setBoolean(false);
        AppSettings.INTERSTITIAL_DISCONNECT_AD_UNIT.setString("disconnect-unit");
        // The main screen starts first so that its status text can be checked after the
        // disconnecting screen stops the service.
        MainActivity main = start(MainActivity.class);
        DisConnectingActivity activity = start(DisConnectingActivity.class);
        runUntil(() -> !V2RayServiceManager.isRunning() && activity.binding.primaryButton.getVisibility() == View.VISIBLE);
        assertEquals("Disconnected", main.binding.statusText.getText().toString());
        activity.binding.primaryButton.performClick();
        // The screen stays while its ad shows and closes when the ad is dismissed.
        assertFalse(activity.isFinishing());
        // One second of looper time lets the ad be dismissed; after that the screen is finishing
        // and its ad field is null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
        assertEquals(null, activity.interstitialAd);
    }
}
