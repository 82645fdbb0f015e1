/*
 * Runs one step of the splash flow on the activity, chosen by id. Ids 0 to 2 and 4 to 7 open the
 * main activity. Id 3 schedules id 1 one second later on the main thread. Id 8 shows the consent
 * form with a ConsentChecker, and any other id calls startDelayed.
 */
package app.splash;

import android.os.Handler;
import android.os.Looper;

import com.selrabex.jimbo2023.app.ui.splash.SplashActivity;

public final class SplashStepRunnable implements Runnable {
    public final int id;
    public final SplashActivity activity;

    public SplashStepRunnable(SplashActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void run() {
        SplashActivity splashActivity = this.activity;
        switch (this.id) {
            case 0:
                splashActivity.launchMainActivity();
                return;
            case 1:
                splashActivity.launchMainActivity();
                return;
            case 2:
                splashActivity.launchMainActivity();
                return;
            case 3:
                // Id 3 therefore reaches launchMainActivity after a 1000 ms delay.
                new Handler(Looper.getMainLooper()).postDelayed(new SplashStepRunnable(splashActivity, 1), 1000);
                return;
            case 4:
                splashActivity.launchMainActivity();
                return;
            case 5:
                splashActivity.launchMainActivity();
                return;
            case 6:
                splashActivity.launchMainActivity();
                return;
            case 7:
                splashActivity.launchMainActivity();
                return;
            case 8:
                try {
                    // ConsentChecker resumes the flow when the form is dismissed; if show throws,
                    // including when consentForm is null, startDelayed is called instead, so the
                    // flow still moves on.
                    splashActivity.consentForm.show(splashActivity, new ConsentChecker(splashActivity));
                    return;
                } catch (Exception e) {
                    splashActivity.startDelayed();
                    return;
                }
            // Id 9, posted by ConsentChecker, ends up here.
            default:
                splashActivity.startDelayed();
                return;
        }
    }
}
