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
 * loads it. 4 and 5 act on connectResult, and any other kind starts the VPN service.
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

                SplashActivity this$0 = this.activity;
                int i = SplashActivity.initialState;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A first launch without smart connect goes to the privacy screen, and a first
                // launch with it starts loading. Every other launch goes to the main screen.
                if (AppSettings.IS_FIRST_TIME_LAUNCH.getBoolean() && !AppSettings.SMART_ACTIVE.getBoolean()) {
                    // The launch count is reset to 0 on each first-launch path.
                    AppSettings.APP_LAUNCH_COUNT.setInt(0);
                    Intent intent = new Intent(this$0, PrivacyActivity.class);

                    this$0.startActivity(intent);
                    this$0.finish();
                    // finish() does not clear the intent, so the notification link is still read
                    // here. It is opened 1000 ms later.
                    String linkFromNotf = this$0.getIntent().getStringExtra("link_from_notf");
                    if (linkFromNotf != null) {
                        new Handler(Looper.getMainLooper()).postDelayed(new DeepLinkTask(this$0, linkFromNotf, 0), 1000L);
                        break;
                    }
                } else if (AppSettings.IS_FIRST_TIME_LAUNCH.getBoolean() && AppSettings.SMART_ACTIVE.getBoolean()) {
                    AppSettings.APP_LAUNCH_COUNT.setInt(0);
                    Log.d("FLP", "Touched -- 7");
                    this$0.startLoadingSequence();
                    String linkFromNotf2 = this$0.getIntent().getStringExtra("link_from_notf");
                    if (linkFromNotf2 != null) {
                        // new Handler() binds to the calling thread's looper, unlike the
                        // main-looper handlers in the other branches.
                        new Handler().postDelayed(new DeepLinkTask(this$0, linkFromNotf2, 1), 1000L);
                        break;
                    }
                } else {
                    Intent intent2 = new Intent(this$0, MainActivity.class);

                    this$0.startActivity(intent2);
                    this$0.finish();
                    String linkFromNotf3 = this$0.getIntent().getStringExtra("link_from_notf");
                    if (linkFromNotf3 != null) {
                        new Handler(Looper.getMainLooper()).postDelayed(new DeepLinkTask(this$0, linkFromNotf3, 2), 1000L);
                        break;
                    }
                }

                break;

            case 1:
                SplashActivity this$02 = this.activity;
                int i2 = SplashActivity.initialState;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Unlike kind 0, SMART_ACTIVE is not checked, so any first launch goes to the
                // privacy screen.
                if (AppSettings.IS_FIRST_TIME_LAUNCH.getBoolean()) {
                    AppSettings.APP_LAUNCH_COUNT.setInt(0);
                    Intent intent3 = new Intent(this$02, PrivacyActivity.class);


                    this$02.startActivity(intent3);
                    this$02.finish();
                    String linkFromNotf4 = this$02.getIntent().getStringExtra("link_from_notf");
                    if (linkFromNotf4 != null) {
                        new Handler().postDelayed(new DeepLinkTask(this$02, linkFromNotf4, 3), 1000L);
                    }
                } else {
                    Intent intent4 = new Intent(this$02, MainActivity.class);

                    this$02.startActivity(intent4);
                    this$02.finish();
                    String linkFromNotf5 = this$02.getIntent().getStringExtra("link_from_notf");
                    if (linkFromNotf5 != null) {
                        new Handler().postDelayed(new DeepLinkTask(this$02, linkFromNotf5, 4), 1000L);
                    }
                }
                Log.d("ASAS", String.valueOf(AppSettings.smartAdsScenario.getBoolean()));
                this$02.finish();
                break;

            case 2:
                SplashActivity this$03 = this.activity;
                int i3 = SplashActivity.initialState;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                InterstitialAd interstitialAd = this$03.interstitialAd;
                // With no ad loaded, nothing is shown and the flow does not advance from here.
                if (interstitialAd != null) {
                    interstitialAd.show(this$03);

                    break;
                }
                break;

            case 3:

                SplashActivity this$04 = this.activity;
                int i4 = SplashActivity.initialState;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                this$04.loadInterstitialAd();
                break;

            case 4:

                SplashActivity this$05 = this.activity;
                int i5 = SplashActivity.initialState;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                // Any connectResult other than 1, including an undecided one, goes to
                // startDelayed. There is no further retry.
                if (this$05.connectResult == 1) {
                    this$05.runOnUiThread(new SplashStepRunnable(this$05, 8));
                } else {
                    this$05.startDelayed();
                }
                break;


            case 5:
                SplashActivity this$06 = this.activity;
                int i6 = SplashActivity.initialState;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                if (this$06.connectResult == 1) {
                    // On success the progress text is set to 100% before step 8 runs.
                    DialogBinding binding = this$06.binding;
                    Intrinsics.checkNotNull(binding);
                    ((TextViewExtraBold) binding.fourth).setText("100%");
                    this$06.runOnUiThread(new SplashStepRunnable(this$06, 8));
                } else {
                    this$06.proceedAfterAd();
                }
                break;


            default:

                SplashActivity this$07 = this.activity;
                int i7 = SplashActivity.initialState;
                try {
                    // prepare returns null when VPN permission is already held. Otherwise smart
                    // connect is switched off and loading finishes without the service.
                    if (VpnService.prepare(this$07) == null) {

                        this$07.startV2RayService();
                    } else {
                        // Permission not granted
                        AppSettings.SMART_ACTIVE.setBoolean(Boolean.FALSE);
                        this$07.finishLoading();
                    }
                } catch (Exception e) {
                    // A failure in prepare or startV2RayService also clears SMART_ACTIVE before
                    // loading finishes.
                    e.printStackTrace();
                    AppSettings.SMART_ACTIVE.setBoolean(Boolean.FALSE);
                    this$07.finishLoading();
                }
                break;

        }
    }
}
