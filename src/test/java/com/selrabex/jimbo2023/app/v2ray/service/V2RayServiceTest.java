/*
 * Runs the VPN service, the delay test service and the connection timer under Robolectric against
 * a real listening socket on loopback. Setup saves a Trojan profile aimed at that socket's port
 * and registers a receiver that records every ACTION_ACTIVITY broadcast as a "key content" string
 * in replies. awaitReply then pumps the main looper until a reply with the wanted prefix appears.
 * Commands reach the running service through ServiceMessenger by number, and teardown stops the
 * core and closes the socket.
 */
package com.selrabex.jimbo2023.app.v2ray.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import helpers.ServiceMessenger;
import com.selrabex.jimbo2023.app.services.ConnectionTimerService;
import com.selrabex.jimbo2023.app.v2ray.dto.EConfigType;
import com.selrabex.jimbo2023.app.v2ray.dto.ProfileItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import prefs.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class V2RayServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> replies = new ArrayList<>();
    private String guid;
    private ServerSocket server;
    private ServiceController<V2RayVpnService> vpn;

    @Before
    public void selectALoopbackServer() throws Exception {
        // Port 0 takes any free port. The socket is never accept()ed, but the OS still completes
        // connects to it up to the backlog of 50, so the port counts as open until close().
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        ProfileItem profile = ProfileItem.Companion.create(EConfigType.TROJAN);
        profile.setServer("127.0.0.1");
        profile.setServerPort(String.valueOf(server.getLocalPort()));
        profile.setPassword("secret");
        guid = PrefsManager.saveProfile(profile);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_socks_port", "0").commit();
        ContextCompat.registerReceiver(app, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Key 61 with content 35 is stored as "61 35"; a missing key gives 0 and a missing
                // content the text null.
                replies.add(intent.getIntExtra("key", 0) + " " + intent.getSerializableExtra("content"));
            }
        }, new IntentFilter(V2RayServiceManager.ACTION_ACTIVITY), ContextCompat.RECEIVER_EXPORTED);
    }

    private void startVpn() {
        V2RayServiceManager.startV2Ray(app);
        // Robolectric only records startService intents, so the test checks which service was
        // asked for and then builds and starts it itself.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(V2RayVpnService.class.getName(), started.getComponent().getClassName());
        vpn = Robolectric.buildService(V2RayVpnService.class, started).create().startCommand(0, 1);
    }

    @After
    public void stop() throws Exception {
        V2RayServiceManager.INSTANCE.stopV2rayPoint();
        server.close();
    }

    @Test
    public void startRunsTheSelectedServerInTheCoreAndStopEndsIt() {
        startVpn();
        assertTrue(V2RayServiceManager.isRunning());
        assertTrue(V2RayServiceManager.INSTANCE.getV2rayPoint().configureFileContent.contains("\"port\":" + server.getLocalPort()));
        ServiceMessenger.sendToService(app, 4);
        // Idling runs whatever command 4 left queued on the main looper before the checks read the
        // state.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(V2RayServiceManager.isRunning());
        assertTrue(shadowOf(vpn.get()).isStoppedBySelf());
    }

    @Test
    public void delayReplyIsMeasuredForAnOpenPortAndFailsForAClosedOne() throws Exception {
        startVpn();
        ServiceMessenger.sendToService(app, 6);
        assertTrue(Long.parseLong(awaitReply("61 ")) > 0);
        // Closing the listener makes the same delay request fail, and the reply then carries -1.
        server.close();
        ServiceMessenger.sendToService(app, 6);
        assertEquals("-1", awaitReply("61 "));
    }

    @Test
    public void testServiceStoresAndRepliesTheDelayOfOneServer() throws Exception {
        Intent test = new Intent(app, V2RayTestService.class).putExtra("key", 7).putExtra("content", guid);
        Robolectric.buildService(V2RayTestService.class, test).create().startCommand(0, 1);
        // The content is the text of a pair, so "71 (g, 42)" leaves "42)" after the prefix and
        // "42" once the bracket is dropped.
        long delay = Long.parseLong(awaitReply("71 (" + guid + ", ").replace(")", ""));
        assertTrue(delay > 0);
        assertEquals(delay, PrefsManager.getServerInfo(guid).testDelayMillis);
    }

    @Test
    public void aSecondStartOfTheTimerRestartsItsOneCount() throws Exception {
        Intent start = new Intent(app, ConnectionTimerService.class);
        ServiceController<ConnectionTimerService> timer = Robolectric.buildService(ConnectionTimerService.class,
                new Intent(start).putExtra(ConnectionTimerService.TIME_EXTRA, 100)).create().startCommand(0, 1);
        Thread.sleep(300);
        timer.withIntent(new Intent(start).putExtra(ConnectionTimerService.TIME_EXTRA, 0)).startCommand(0, 2);
        Thread.sleep(1500);
        timer.destroy();
        List<Integer> ticks = new ArrayList<>();
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (ConnectionTimerService.TIMER_UPDATED.equals(sent.getAction())) ticks.add(sent.getIntExtra(ConnectionTimerService.TIME_EXTRA, -1));
        }
        // Starting at the first 1 skips the ticks of the first start. If no 1 was sent, indexOf
        // gives -1 and subList throws instead of the assert failing.
        assertEquals(List.of(1, 2), ticks.subList(ticks.indexOf(1), ticks.size()));
    }

    /** The content of the next reply that starts with the prefix (key and content). */
    private String awaitReply(String prefix) throws InterruptedException {
        // Up to 1000 rounds of idling plus a 10 ms sleep, about ten seconds. The looper must be
        // idled because the receiver only gets broadcasts when the looper runs.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (String reply : replies) {
                if (reply.startsWith(prefix)) {
                    // All replies are cleared on a match, including older ones with other
                    // prefixes.
                    replies.clear();
                    return reply.substring(prefix.length());
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no reply " + prefix + " in " + replies);
    }
}
