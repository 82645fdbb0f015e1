package app.splash;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.os.Handler;
import android.os.Looper;

import app.ads3.DialogBinding;
import app.prefs.AppSettings;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.selrabex.jimbo2023.app.ui.cv.TextViewExtraBold;
import com.selrabex.jimbo2023.app.ui.splash.SplashActivity;

/**
 * Two roles are chosen by constructor: kind 0 is a timer tick and kind 1 updates progress. The
 * same fields are reused, so each constructor stores its arguments in different fields.
 */
public final class SplashProgressTask implements Runnable{

    public final  int kind;
    public final Object statusA;
    public final Object activity;
    public final Object counter;
    public final Object statusB;

    /**
     * Kind 0 stores timerStatus in statusA, timerCounter in counter and smartConnectStatus in
     * statusB.
     */
    public SplashProgressTask(Ref.BooleanRef timerStatus,SplashActivity splashActivity,Ref.IntRef timerCounter ,Ref.BooleanRef smartConnectStatus){
        this.kind=0;
        this.statusA=timerStatus;
        this.activity=splashActivity;
        this.counter=timerCounter;
        this.statusB=smartConnectStatus;
    }
    /**
     * Kind 1 swaps the flags: statusA holds smartConnectStatus and statusB holds timerStatus. run
     * reads them the same way.
     */
    public SplashProgressTask(Ref.IntRef timerCounter,SplashActivity splashActivity, Ref.BooleanRef smartConnectStatus,Ref.BooleanRef timerStatus){
        this.kind=1;
        this.counter=timerCounter;
        this.activity=splashActivity;
        this.statusA=smartConnectStatus;
        this.statusB=timerStatus;
    }


    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Ref.BooleanRef timerStatus = (Ref.BooleanRef) this.statusA;
                int i = SplashActivity.initialState;
                Intrinsics.checkNotNullParameter(timerStatus, "$timerStatus");
                SplashActivity splashActivity = (SplashActivity) this.activity;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                Ref.IntRef timerCounter = (Ref.IntRef) this.counter;
                Intrinsics.checkNotNullParameter(timerCounter, "$timerCounter");
                Ref.BooleanRef smartConnectStatus = (Ref.BooleanRef) this.statusB;
                Intrinsics.checkNotNullParameter(smartConnectStatus, "$smartConnectStatus");
                // Ticks do nothing once timerStatus.element is false. The counter only advances while
                // the progress view exists.
                if (timerStatus.element) {
                    Intrinsics.checkNotNull(splashActivity.binding);
                    DialogBinding binding = splashActivity.binding;
                    Intrinsics.checkNotNull(binding);
                    TextViewExtraBold textView4 = (TextViewExtraBold) binding.fourth;

                    if (textView4 != null) {
                        // The counter advances here, and kind 1 reads it on the UI thread.
                        timerCounter.element++;
                        splashActivity.runOnUiThread(new SplashProgressTask(timerCounter, splashActivity, smartConnectStatus, timerStatus));
                    }
                }
                break;

            case 1:
                Ref.IntRef timerCounter2 = (Ref.IntRef) this.counter;
                int i2 = SplashActivity.initialState;
                Intrinsics.checkNotNullParameter(timerCounter2, "$timerCounter");
                SplashActivity splashActivity2 = (SplashActivity) this.activity;
                Intrinsics.checkNotNullParameter(splashActivity2, "this$0");
                Ref.BooleanRef smartConnectStatus2 = (Ref.BooleanRef) this.statusA;
                Intrinsics.checkNotNullParameter(smartConnectStatus2, "$smartConnectStatus");
                Ref.BooleanRef timerStatus2 = (Ref.BooleanRef) this.statusB;
                Intrinsics.checkNotNullParameter(timerStatus2, "$timerStatus");
                // Counter values map to text: 2 gives 29%, 3 gives 39% and so on up to 11, which
                // gives 95%. Values above 12 give 98%. 0 and 1 leave the text unchanged, and 12 is
                // handled below.
                int i3 = timerCounter2.element;
                if (i3 == 2) {
                    DialogBinding binding2 = splashActivity2.binding;
                    Intrinsics.checkNotNull(binding2);
                    ((TextViewExtraBold) binding2.fourth).setText("29%");
                } else if (i3 == 3) {
                    DialogBinding binding3 = splashActivity2.binding;
                    Intrinsics.checkNotNull(binding3);
                    ((TextViewExtraBold) binding3.fourth).setText("39%");
                } else if (i3 == 4) {
                    DialogBinding binding4 = splashActivity2.binding;
                    Intrinsics.checkNotNull(binding4);
                    ((TextViewExtraBold) binding4.fourth).setText("49%");
                } else if (i3 == 5) {
                    DialogBinding binding5 = splashActivity2.binding;
                    Intrinsics.checkNotNull(binding5);
                    ((TextViewExtraBold) binding5.fourth).setText("59%");
                } else if (i3 == 6) {
                    DialogBinding binding6 = splashActivity2.binding;
                    Intrinsics.checkNotNull(binding6);
                    ((TextViewExtraBold) binding6.fourth).setText("69%");
                } else if (i3 == 7) {
                    DialogBinding binding7 = splashActivity2.binding;
                    Intrinsics.checkNotNull(binding7);
                    ((TextViewExtraBold) binding7.fourth).setText("79%");
                } else if (i3 == 8) {
                    DialogBinding binding8 = splashActivity2.binding;
                    Intrinsics.checkNotNull(binding8);
                    ((TextViewExtraBold) binding8.fourth).setText("89%");
                } else if (i3 == 9) {
                    DialogBinding binding9 = splashActivity2.binding;
                    Intrinsics.checkNotNull(binding9);
                    ((TextViewExtraBold) binding9.fourth).setText("90%");
                } else if (i3 == 10) {
                    DialogBinding binding10 = splashActivity2.binding;
                    Intrinsics.checkNotNull(binding10);
                    ((TextViewExtraBold) binding10.fourth).setText("93%");
                } else if (i3 == 11) {
                    DialogBinding binding11 = splashActivity2.binding;
                    Intrinsics.checkNotNull(binding11);
                    ((TextViewExtraBold) binding11.fourth).setText("95%");
                } else if (i3 > 12) {
                    DialogBinding binding12 = splashActivity2.binding;
                    Intrinsics.checkNotNull(binding12);
                    ((TextViewExtraBold) binding12.fourth).setText("98%");
                }
                // When both flags are set, the timer stops and the counter resets. The
                // interstitial is shown after 1500 ms if loaded, otherwise loading finishes at
                // once.
                if (smartConnectStatus2.element && timerStatus2.element) {
                    timerStatus2.element = false;
                    timerCounter2.element = 0;
                    DialogBinding binding13 = splashActivity2.binding;
                    Intrinsics.checkNotNull(binding13);
                    ((TextViewExtraBold) binding13.fourth).setText("99%");
                    splashActivity2.finishOnPause = true;
                    InterstitialAd interstitialAd = splashActivity2.interstitialAd;
                    if (interstitialAd != null) {
                        new Handler(Looper.getMainLooper()).postDelayed(new SplashTask(splashActivity2, 2), 1500L);
                    } else {
                        splashActivity2.finishLoading();
                    }
                } else if (timerCounter2.element == 12) {
                    timerStatus2.element = false;
                    timerCounter2.element = 0;
                    DialogBinding binding15 = splashActivity2.binding;
                    Intrinsics.checkNotNull(binding15);
                    ((TextViewExtraBold) binding15.fourth).setText("99%");
                    AppSettings.SMART_ACTIVE.setBoolean(Boolean.FALSE);
                    splashActivity2.proceedAfterAd();
                }
                break;

        }
    }
}
