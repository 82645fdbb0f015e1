package clicks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.selrabex.jimbo2023.app.ui.home.MainActivity;

import app.prefs.AppSettings;

/**
 * Click handler of a screen's button, by kind: 2 the privacy screen's accept (the first launch is
 * over; the main screen opens), 4 the settings screen's back arrow.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public ActivityClickListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only kind 2 clears the first-launch flag and opens the main screen. Every kind then
        // finishes this screen, so back does not return to it.
        if (kind == 2) {
            AppSettings.IS_FIRST_TIME_LAUNCH.setBoolean(false);
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
        activity.finish();
    }
}
