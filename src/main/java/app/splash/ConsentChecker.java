package app.splash;

import Q2.W_2;

import android.os.Handler;
import android.os.Looper;

import com.selrabex.jimbo2023.app.ui.splash.SplashActivity;

/**
 * Decides after the consent form whether the splash goes on through step 9 or the delayed start.
 */
public final class ConsentChecker {
    public final SplashActivity activity;

    public ConsentChecker(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    public final void checkConsentAndProceed() {
        SplashActivity splashActivity = this.activity;
        W_2 consentInformation = splashActivity.consentInformation;
        boolean ready;
        // The ready flag is read under the consent object's own lock; until it is set, the status
        // is treated as 0.
        synchronized (consentInformation.d) {
            ready = consentInformation.e;
        }
        boolean canRequestAds = false;
        // Only stored status 3 leads to step 9; every other status goes straight to the delayed
        // start.
        if ((!ready ? 0 : consentInformation.a.b.getInt("consent_status", 0)) == 3) {
            StringBuilder sb = new StringBuilder("App can start requesting ads.");
            W_2 consentInformation2 = splashActivity.consentInformation;
            int status;
            if (!consentInformation2.a()) {
                status = 0;
            } else {
                status = consentInformation2.a.b.getInt("consent_status", 0);
            }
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
