package app.splash;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import android.os.Handler;
import android.os.Looper;

import com.selrabex.jimbo2023.app.ui.splash.SplashActivity;

/**
 * Decides after the consent form whether the splash goes on through step 9 or the delayed start.
 */
public final class ConsentChecker implements ConsentForm.OnConsentFormDismissedListener {
    public final SplashActivity activity;

    public ConsentChecker(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        SplashActivity splashActivity = this.activity;
        ConsentInformation consentInformation = splashActivity.consentInformation;
        boolean canRequestAds = false;
        // Only stored status 3 leads to step 9; every other status goes straight to the delayed
        // start.
        if (consentInformation.getConsentStatus() == 3) {
            StringBuilder sb = new StringBuilder("App can start requesting ads.");
            ConsentInformation consentInformation2 = splashActivity.consentInformation;
            int status = consentInformation2.getConsentStatus();
            if (status == 1 || status == 3) {
                canRequestAds = true;
            }
            // Status message for the consent log
            String log = sb.append(canRequestAds).toString();
            new Handler(Looper.getMainLooper()).postDelayed(new SplashStepRunnable(splashActivity, 9), 200);
        } else {
            splashActivity.startDelayed();
        }
    }
}
