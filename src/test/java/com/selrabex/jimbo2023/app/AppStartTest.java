/*
 * Starts the Robolectric application and checks what it builds at start: the static app instance,
 * a single cached component able to create the main view model, and the receiver's effect on the
 * stored connection status.
 */
package com.selrabex.jimbo2023.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.selrabex.jimbo2023.app.ui.home.MainViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.SingletonComponentImpl;
import app.ads.ViewModelFactories;
import app.prefs.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startBuildsTheGraph() {
        // The ads and their init broadcast start with each splash, not here (SplashFlowTest).
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.instance);

        SingletonComponentImpl component = (SingletonComponentImpl) app.generatedComponent();
        // A second call returns the same object, so the component is built once and then reused.
        assertSame(component, app.generatedComponent());
        // The base URL points at loopback port 1 before the view model is built, so any request it
        // starts stays on the local machine.
        AppSettings.BASE_URL.setString("http://127.0.0.1:1/");
        ViewModelFactories factories = new ViewModelFactories(component, null);
        assertNotNull((MainViewModel) factories.getHiltViewModelMap().get(MainViewModel.class).get());
    }

    @Test
    public void bootCompletedMarksTheConnectionStatusAndOtherActionsDoNot() {
        App app = (App) RuntimeEnvironment.getApplication();
        AppSettings.CONNECTION_STATUS.setBoolean(false);
        // A different system action comes first, to show that the status stays false for anything
        // but boot completed.
        new MyBroadcastReceiver().onReceive(app, new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED));
        assertFalse(AppSettings.CONNECTION_STATUS.getBoolean());
        new MyBroadcastReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertTrue(AppSettings.CONNECTION_STATUS.getBoolean());
    }
}
