package com.selrabex.jimbo2023.app.ui.servers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.events.ServerSelectedEvent;
import app.prefs.AppSettings;
import backend.BackendServer;

import com.google.android.material.tabs.TabLayout;

import events.ServiceLocator;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The server picker against the stand-in backend: its data as tabs and rows, and a selection. */
@RunWith(RobolectricTestRunner.class)
public class ServerActivityTest {
    private BackendServer backend;
    private ServerActivity activity;

    @Before
    public void open() throws Exception {
        backend = BackendServer.start();
        AppSettings.BASE_URL.setString(backend.url() + "/api/");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        activity = Robolectric.buildActivity(ServerActivity.class).setup().get();
        for (int i = 0; i < 100 && activity.binding.getPager().getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @After
    public void close() {
        backend.stop();
    }

    private View rowWithText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = rowWithText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void operatorsWithLocationsBecomeTabsAndRows() {
        TabLayout tabs = activity.binding.getTabLayout();
        assertEquals(1, tabs.getTabCount());
        assertEquals("Operator A", tabs.getTabAt(0).getText().toString());
        View root = activity.binding.getRoot();
        assertTrue(rowWithText(root, "Germany") != null && rowWithText(root, "Netherlands") != null);
    }

    @Test
    public void aTappedServerIsStoredPublishedAndThePickerCloses() {
        List<ServerSelectedEvent> events = new ArrayList<>();
        io.reactivex.rxjava3.disposables.Disposable d = ServiceLocator.get(ServerSelectedEvent.class).subscribe(events::add);
        View root = activity.binding.getRoot();
        ((View) rowWithText(root, "Germany").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View server = rowWithText(root, "Frankfurt 2");
        assertEquals(RecyclerView.VISIBLE, ((View) server.getParent()).getVisibility());
        ((View) server.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        d.dispose();
        assertEquals(1, events.size());
        assertEquals("Germany", events.get(0).location.getName());
        assertEquals(1, events.get(0).serverIndex);
        assertEquals(1, AppSettings.SELECTED_LOCATION_SERVER_INDEX.getInt());
        assertTrue(AppSettings.SELECTED_LOCATION.getString().contains("Frankfurt 2"));
        assertTrue(activity.isFinishing());
    }
}
