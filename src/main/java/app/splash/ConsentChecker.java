/*
 * Reacts to the dismissal of the consent form shown from the splash screen. It reads the
 * activity's stored consent status and, in either branch, resumes the splash flow.
 */
package app.splash;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import android.os.Handler;
import android.os.Looper;

import com.selrabex.jimbo2023.app.ui.splash.SplashActivity;

public final class ConsentChecker implements ConsentForm.OnConsentFormDismissedListener {
    public final SplashActivity activity;

    public ConsentChecker(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        SplashActivity splashActivity = this.activity;
        boolean canRequestAds = false;
        // Only stored status OBTAINED leads to step 9; every other status goes straight to the
        // delayed start.
        if (splashActivity.consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) {
            StringBuilder sb = new StringBuilder("App can start requesting ads.");
            // The status is read a second time; since the first read was OBTAINED, canRequestAds
            // comes out true unless the status changed between the two reads.
            int status = splashActivity.consentInformation.getConsentStatus();
            if (status == ConsentInformation.ConsentStatus.NOT_REQUIRED || status == ConsentInformation.ConsentStatus.OBTAINED) {
                canRequestAds = true;
            }
            // Status message for the consent log
            String log = sb.append(canRequestAds).toString();
            // Id 9 falls to the default case of SplashStepRunnable, which calls startDelayed, so
            // this path reaches the same call as the else branch, only 200 ms later on the main
            // thread.
            new Handler(Looper.getMainLooper()).postDelayed(new SplashStepRunnable(splashActivity, 9), 200);
        } else {
            splashActivity.startDelayed();
        }
    }
}
