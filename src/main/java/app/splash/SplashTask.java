/*
 * Runs one step of the splash flow, chosen by kind, on the SplashActivity it was given. The
 * routing steps read IS_FIRST_TIME_LAUNCH and, for kind 0, SMART_ACTIVE from AppSettings, and
 * reset APP_LAUNCH_COUNT on first launch. They also hand any link_from_notf extra to a
 * DeepLinkTask posted 1000 ms later. The other steps show or load the interstitial, branch on the
 * consentResult written by ConsentListener, or start the V2Ray service when VPN permission is
 * already held.
 */
package app.splash;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.net.VpnService;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.ads3.DialogBinding;
import app.prefs.AppSettings;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.selrabex.jimbo2023.app.ui.cv.TextViewExtraBold;
import com.selrabex.jimbo2023.app.ui.home.MainActivity;
import com.selrabex.jimbo2023.app.ui.privacy.PrivacyActivity;
import com.selrabex.jimbo2023.app.ui.splash.SplashActivity;

/**
 * The action is chosen by kind. 0 and 1 route away from the splash, 2 shows the interstitial and 3
 * loads it. 4 and 5 act on consentResult, and any other kind starts the VPN service.
 */
public final class SplashTask implements Runnable {

    public final int kind;

    public final SplashActivity activity;


    public SplashTask(SplashActivity activity, int kind) {
        this.kind=kind;
        this.activity=activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:

                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Three-way split: a first launch with smart mode off goes to PrivacyActivity, a
                // first launch with it on stays here and starts loading, and every later launch
                // goes to MainActivity.
                if (AppSettings.IS_FIRST_TIME_LAUNCH.getBoolean() && !AppSettings.SMART_ACTIVE.getBoolean()) {
                    AppSettings.APP_LAUNCH_COUNT.setInt(0);
                    Intent intent = new Intent(activity, PrivacyActivity.class);

                    activity.startActivity(intent);
                    activity.finish();
                    // getIntent still returns the launching intent after finish, so the link extra
                    // can be read after the activity has finished.
                    String notificationLink = activity.getIntent().getStringExtra("link_from_notf");
                    if (notificationLink != null) {
                        // The DeepLinkTask holds the finished activity and opens the link through
                        // it 1000 ms later.
                        new Handler(Looper.getMainLooper()).postDelayed(new DeepLinkTask(activity, notificationLink, 0), 1000L);
                        break;
                    }
                } else if (AppSettings.IS_FIRST_TIME_LAUNCH.getBoolean() && AppSettings.SMART_ACTIVE.getBoolean()) {
                    AppSettings.APP_LAUNCH_COUNT.setInt(0);
                    Log.d("FLP", "Touched -- 7");
                    // This branch neither finishes the activity nor opens another screen; the
                    // loading sequence continues the flow.
                    activity.startLoadingSequence();
                    String notificationLink = activity.getIntent().getStringExtra("link_from_notf");
                    if (notificationLink != null) {
                        // new Handler() with no argument binds to the current thread's looper,
                        // which must exist when this runs.
                        new Handler().postDelayed(new DeepLinkTask(activity, notificationLink, 1), 1000L);
                        break;
                    }
                } else {
                    Intent intent = new Intent(activity, MainActivity.class);

                    activity.startActivity(intent);
                    activity.finish();
                    String notificationLink = activity.getIntent().getStringExtra("link_from_notf");
                    if (notificationLink != null) {
                        new Handler(Looper.getMainLooper()).postDelayed(new DeepLinkTask(activity, notificationLink, 2), 1000L);
                        break;
                    }
                }

                break;

            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Unlike kind 0, SMART_ACTIVE is ignored here: every first launch goes to
                // PrivacyActivity.
                if (AppSettings.IS_FIRST_TIME_LAUNCH.getBoolean()) {
                    AppSettings.APP_LAUNCH_COUNT.setInt(0);
                    Intent intent = new Intent(activity, PrivacyActivity.class);


                    activity.startActivity(intent);
                    activity.finish();
                    String notificationLink = activity.getIntent().getStringExtra("link_from_notf");
                    if (notificationLink != null) {
                        new Handler().postDelayed(new DeepLinkTask(activity, notificationLink, 3), 1000L);
                    }
                } else {
                    Intent intent = new Intent(activity, MainActivity.class);

                    activity.startActivity(intent);
                    activity.finish();
                    String notificationLink = activity.getIntent().getStringExtra("link_from_notf");
                    if (notificationLink != null) {
                        new Handler().postDelayed(new DeepLinkTask(activity, notificationLink, 4), 1000L);
                    }
                }
                Log.d("ASAS", String.valueOf(AppSettings.smartAdsScenario.getBoolean()));
                activity.finish();
                break;

            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                InterstitialAd interstitialAd = activity.interstitialAd;
                // If no ad is set when this runs, the task returns without calling any further
                // step.
                if (interstitialAd != null) {
                    interstitialAd.show(activity);

                    break;
                }
                break;

            case 3:

                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.loadInterstitialAd();
                break;

            case 4:

                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Any consentResult other than 1, including an undecided one, goes to
                // startDelayed. There is no further retry.
                if (activity.consentResult == 1) {
                    activity.runOnUiThread(new SplashStepRunnable(activity, 8));
                } else {
                    activity.startDelayed();
                }
                break;


            case 5:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Follows the same consentResult rule as kind 4, but first sets the label to 100%,
                // and on any value other than 1 calls proceedAfterAd instead of startDelayed.
                if (activity.consentResult == 1) {
                    DialogBinding binding = activity.binding;
                    Intrinsics.checkNotNull(binding);
                    ((TextViewExtraBold) binding.fourth).setText("100%");
                    activity.runOnUiThread(new SplashStepRunnable(activity, 8));
                } else {
                    activity.proceedAfterAd();
                }
                break;


            default:

                try {
                    // A null result means VPN permission is already held. A non-null intent is not
                    // launched here; smart mode is turned off and loading finishes.
                    if (VpnService.prepare(activity) == null) {

                        activity.startV2RayService();
                    } else {
                        // Permission not granted
                        AppSettings.SMART_ACTIVE.setBoolean(Boolean.FALSE);
                        activity.finishLoading();
                    }
                } catch (Exception e) {
                    // An exception from prepare or startV2RayService takes the same fallback as
                    // missing permission.
                    e.printStackTrace();
                    AppSettings.SMART_ACTIVE.setBoolean(Boolean.FALSE);
                    activity.finishLoading();
                }
                break;

        }
    }
}
