/*
 * Runs the main screen end to end against a local backend that serves one operator with one
 * location holding two servers: a vless JSON config on a port that refuses connections and a
 * trojan link to a listening loopback socket. The runUntil helper acts for the system and the
 * user: it answers the VPN consent, runs each service the app starts, and polls the backend for
 * stored FCM tokens. The tests cover picking a server and connecting, disconnecting through the
 * dialog and the disconnecting screen, auto-connect choosing the tested server, and the drawer's
 * share row.
 */
package com.selrabex.jimbo2023.app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.selrabex.jimbo2023.app.dto.LocationModel;
import com.selrabex.jimbo2023.app.dto.ServerModel;
import com.selrabex.jimbo2023.app.ui.ConnectingActivity;
import com.selrabex.jimbo2023.app.ui.DisConnectingActivity;
import com.selrabex.jimbo2023.app.ui.servers.ServerActivity;
import com.selrabex.jimbo2023.app.v2ray.service.V2RayServiceManager;
import com.selrabex.jimbo2023.app.v2ray.service.V2RayTestService;
import com.selrabex.jimbo2023.app.v2ray.service.V2RayVpnService;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.config.AppConfigBundle;
import app.events.ServerSelectedEvent;
import app.prefs.AppSettings;
import backend.BackendServer;
import datasource.SettingsConfigLocalDataSourceImpl;
import events.ServiceLocator;
import prefs.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ServerSocket alive;
    /**
     * A port that was bound and then released, so connections to it are refused until a test
     * listens on it again.
     */
    private int dead;
    private String deadConfig;
    private String aliveLink;
    private BackendServer backend;
    private ServiceController<V2RayTestService> tests;
    /**
     * Body of the backend's fcm-token endpoint, fetched again on every runUntil round so that a
     * condition can check that the app's token arrived there.
     */
    private String storedTokens = "";
    private MainActivity activity;
    private ActivityController<MainActivity> controller;

    public MainActivityTest() throws Exception {
        alive = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    }

    @Before
    public void startBackend() throws Exception {
        try (ServerSocket closed = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            dead = closed.getLocalPort();
        }
        Path data = Files.createTempFile("main", ".json");
        // A full JSON config rather than a share link, so both server forms go through the app.
        deadConfig = "{\"remarks\":\"Dead\",\"outbounds\":[{\"protocol\":\"vless\",\"settings\":{\"vnext\":[{\"address\":\"127.0.0.1\",\"port\":" + dead + "}]}}]}";
        aliveLink = "trojan://secret@127.0.0.1:" + alive.getLocalPort() + "?security=none&type=tcp#Alive";
        Gson gson = new Gson();
        // Servers carry their config or link in the address field; Gson escapes them so that the
        // quotes inside deadConfig survive inside the data file.
        Files.writeString(data, "{\"operators\":[{\"name\":\"A\",\"countries\":[{\"name\":\"Germany\",\"flagUrl\":\"\",\"servers\":["
                + "{\"name\":\"Dead\",\"address\":" + gson.toJson(deadConfig) + "},{\"name\":\"Alive\",\"address\":" + gson.toJson(aliveLink) + "}]}]}]}");
        backend = BackendServer.start(data, 0);
        // The app's base URL becomes wherever the backend listens, plus /api/.
        AppSettings.BASE_URL.setString(backend.url() + "/api/");
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_socks_port", "0").commit();
        AppSettings.smartAdsScenario.setBoolean(false);
        AppSettings.SHOW_ADMOB_ADS.setBoolean(false);
        AppSettings.USER_AUTO_HANDLER.setLong(1000L);
        // One test service is created here and reused for every intent that runUntil routes to it.
        tests = Robolectric.buildService(V2RayTestService.class).create();
        // Starts from an empty server list, so the first guid after a run is one that this test
        // saved.
        PrefsManager.saveServerList(new ArrayList<>());
    }

    @After
    public void stop() throws Exception {
        // Every test sets controller before this runs; the screen is destroyed before the core and
        // the backend are stopped.
        controller.pause().stop().destroy();
        V2RayServiceManager.INSTANCE.stopV2rayPoint();
        backend.stop();
        alive.close();
    }

    /**
     * Runs the main looper until done, and plays the system's and the user's parts: runs the
     * services the app starts and grants the VPN permission it asks for.
     */
    private void runUntil(BooleanSupplier done) throws Exception {
        // Up to 300 rounds: each answers any pending consent, fetches storedTokens again, advances
        // the looper 100 ms, then runs every service start queued meanwhile.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            // Any activity started for a result gets RESULT_OK, the answer a user gives by
            // approving the VPN prompt.
            ShadowActivity.IntentForResult consent = activity == null ? null : shadowOf(activity).getNextStartedActivityForResult();
            if (consent != null) {
                shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, null);
            }
            storedTokens = new OkHttpClient().newCall(new Request.Builder().url(backend.url() + "/api/fcm-token").build()).execute().body().string();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent started;
            // Drains every queued service intent: a VPN intent gets a fresh service each time, and
            // all others go to the single test service.
            while ((started = shadowOf(app).getNextStartedService()) != null) {
                if (started.getComponent().getClassName().equals(V2RayVpnService.class.getName())) {
                    Robolectric.buildService(V2RayVpnService.class, started).create().startCommand(0, 1);
                } else {
                    tests.withIntent(started).startCommand(0, 1);
                }
            }
            // A short real sleep so that background threads can post their results before the next
            // round.
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Bytes sent through the core's local port reach the server's listening socket. */
    private void assertRelaysTo(ServerSocket server) throws Exception {
        String running = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("V2RayServiceManager")) {
            // Later matching lines overwrite earlier ones, so after a reconnect the newer port is
            // the one used.
            running = item.msg.startsWith("running on 127.0.0.1:") ? item.msg : running;
        }
        try (Socket client = new Socket(InetAddress.getLoopbackAddress(), Integer.parseInt(running.substring(running.lastIndexOf(':') + 1)))) {
            client.getOutputStream().write("hello".getBytes());
            // Bounds the wait for the relayed connection; readNBytes below then blocks until all
            // five bytes arrive or the stream ends.
            server.setSoTimeout(5000);
            try (Socket relayed = server.accept()) {
                assertEquals("hello", new String(relayed.getInputStream().readNBytes(5)));
            }
        }
    }

    @Test
    public void pickedServerConnectsThroughTheVpnServiceAndTheDisconnectDialogStopsIt() throws Exception {
        // Off, so the connect button opens the picker instead of choosing a server itself.
        AppSettings.AUTO_CONNECT.setBoolean(false);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Waits until the app holds a token and the backend has stored that same token.
        runUntil(() -> AppSettings.FCM_TOKEN.getString() != null && storedTokens.contains(AppSettings.FCM_TOKEN.getString()));

        activity.binding.connectButton.performClick();
        assertEquals(ServerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The same location the backend serves, built by hand so that the picker's selection can
        // be posted straight to the bus; index 1 is Alive.
        LocationModel germany = new LocationModel("Germany", "", Arrays.asList(new ServerModel("Dead", deadConfig, "", false), new ServerModel("Alive", aliveLink, "", false)), false);
        ServiceLocator.publisher.onNext(new ServerSelectedEvent(germany, 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Germany", activity.binding.countryName.getText().toString());
        assertEquals("Alive", activity.binding.serverName.getText().toString());
        // Becomes true only after runUntil has answered the consent and started the VPN service.
        runUntil(() -> Boolean.TRUE.equals(activity.getMainViewModel().connectionState.getValue()));
        assertEquals(ConnectingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertRelaysTo(alive);

        // the served config's ad settings, as the splash stores them for a user outside Iran: the
        // disconnect opens the disconnecting screen
        AppSettings.LOAD_ADS_BY_VPN.setBoolean(false);
        new SettingsConfigLocalDataSourceImpl().processAndSaveConfig(new Gson().fromJson(JsonParser.parseString(
                Files.readString(Path.of("stubs/backend/data.json"))).getAsJsonObject().get("config"), AppConfigBundle.class));
        // Clears earlier starts so that the next activity read is the disconnecting screen.
        shadowOf(activity).clearNextStartedActivities();
        activity.binding.connectButton.performClick();
        // The first click opens the disconnect dialog, and the dialog's own button confirms.
        activity.getDisconnectDialogBinding().connectButton.performClick();
        Intent disconnecting = shadowOf(activity).getNextStartedActivity();
        assertEquals(DisConnectingActivity.class.getName(), disconnecting.getComponent().getClassName());
        // Robolectric only records the intent, so the screen is built from it here to run the
        // stop.
        ActivityController<DisConnectingActivity> screen = Robolectric.buildActivity(DisConnectingActivity.class, disconnecting).setup();
        runUntil(() -> !V2RayServiceManager.isRunning() && "Disconnected".contentEquals(activity.binding.statusText.getText()));
        screen.pause().stop().destroy();
        assertFalse(activity.getMainViewModel().connectionState.getValue());
        // After the disconnect a dialog is left showing and the rate flag is set.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(activity.isRateAlreadyShown);

        // another server picked from the location row (its port listened on now) is the one that connects
        try (ServerSocket revived = new ServerSocket(dead, 50, InetAddress.getLoopbackAddress())) {
            // The row, like the connect button, opens the picker, whose selection is then posted
            // directly.
            activity.binding.locationRow.performClick();
            assertEquals(ServerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // Cleared so that the ad-loaded check below sees only this connection's events.
            FirebaseAnalytics.getInstance(app).events.clear();
            ServiceLocator.publisher.onNext(new ServerSelectedEvent(germany, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // without ads by VPN the connecting screen comes first, loads its connect ad, then asks for the tunnel
            Intent connecting = shadowOf(activity).getNextStartedActivity();
            assertEquals(ConnectingActivity.class.getName(), connecting.getComponent().getClassName());
            ActivityController<ConnectingActivity> connectingScreen = Robolectric.buildActivity(ConnectingActivity.class, connecting).setup();
            ConnectingActivity connectingActivity = connectingScreen.get();
            runUntil(() -> connectingActivity.getBinding().primaryButton.getVisibility() == View.VISIBLE);
            connectingActivity.getBinding().primaryButton.performClick();
            // The remarks name the profile the core runs, which shows that the second pick
            // replaced the first.
            runUntil(() -> V2RayServiceManager.isRunning() && "Dead".equals(V2RayServiceManager.INSTANCE.getCurrentRemarks()));
            connectingScreen.pause().stop().destroy();
            assertTrue(FirebaseAnalytics.getInstance(app).events.stream().anyMatch(event -> event.first.equals("IntConAdLoaded78.1")));
            assertRelaysTo(revived);
        }
    }

    @Test
    public void autoConnectFetchesTestsAndConnectsTheFastestServer() throws Exception {
        AppSettings.AUTO_CONNECT.setBoolean(true);
        // With both flags on, one click fetches, tests and connects without opening the picker.
        AppSettings.AUTO_CONNECT_PING.setBoolean(true);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        activity.binding.connectButton.performClick();
        // The connecting dialog appears at once and must be gone once the core runs.
        assertTrue(activity.connectingDialog.isShowing());
        runUntil(V2RayServiceManager::isRunning);
        // The chosen server is saved first with a positive delay; Dead refuses connections, so
        // only Alive can pass the test.
        String first = PrefsManager.getServerGuids().get(0);
        assertEquals("Alive", PrefsManager.loadProfile(first).getRemarks());
        assertTrue(PrefsManager.getServerInfo(first).testDelayMillis > 0);
        assertFalse(activity.connectingDialog.isShowing());
    }

    @Test
    public void menuShareRowOpensTheChooserAndClosesTheDrawer() throws Exception {
        // A fixed store link, looked for at the end of the shared text.
        AppSettings.GOOGLE_PLAY_LINK.setString("https://store.example/app");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The app bar's start icon opens the drawer; a second of looper time lets it finish
        // opening.
        activity.binding.appbar.appbarStart.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The third child of the menu list is the share row.
        View share = activity.binding.menuList.getChildAt(2);
        float x = share.getX() + 5, y = share.getY() + 5;
        long now = SystemClock.uptimeMillis();
        // A down and up pair 5 px inside the row, dispatched to the list, goes through the list's
        // own touch handling the way a tap would.
        activity.binding.menuList.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.binding.menuList.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://store.example/app"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After more looper time the drawer has closed following the tap.
        assertFalse(activity.binding.contentDrawer.isDrawerVisible(GravityCompat.START));
    }
}
