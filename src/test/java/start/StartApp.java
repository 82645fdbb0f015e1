/*
 * Drives the app screen by screen. Each started activity is built by hand, since Robolectric only
 * records the intent. The loop ends after 20 rounds in a row with the same screen and an idle
 * looper.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/**
 * The start command (README): the stand-in backend comes up on loopback, the launcher activity of
 * the manifest is created under Robolectric and the main looper runs; each screen is printed (its
 * activity and the texts it shows) whenever it comes up or changes, until the app rests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        BackendServer backend = BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = launch(intent);
        String shown = "";
        int quiet = 0;
        // Each round advances the looper clock by 500 ms, so 20 quiet rounds are about ten seconds
        // of app time; any change sets quiet back to 0.
        while (quiet < 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(25);
            Intent next = shadowOf(app).getNextStartedActivity();
            // An intent without a component names no class to build, so it is skipped and the old
            // activity stays current.
            if (next != null && next.getComponent() != null) {
                activity = launch(next);
            }
            String screen = activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : "") + ": " + texts(activity.getWindow().getDecorView(), new ArrayList<>());
            quiet = screen.equals(shown) && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            if (!screen.equals(shown)) System.out.println(screen);
            shown = screen;
        }
        backend.stop();
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static List<String> texts(View view, List<String> out) {
        // A hidden view drops its whole subtree. Texts come in tree order, with empty ones left
        // out.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
