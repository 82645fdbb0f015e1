/*
 * Advances the splash screen's percentage label until smartConnectStatus is set or twelve ticks
 * pass. Each kind 0 run increments the shared IntRef counter and posts a kind 1 task to the UI
 * thread with the same refs. The kind 1 task turns the counter into a label. When
 * smartConnectStatus and timerStatus are both true it finishes, showing the ad or calling
 * finishLoading. At tick 12 it instead clears SMART_ACTIVE and calls proceedAfterAd. Both outcomes
 * clear timerStatus and reset the counter, so later kind 0 runs do nothing.
 */
package app.splash;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.os.Handler;
import android.os.Looper;

import app.ads3.DialogBinding;
import app.prefs.AppSettings;

import com.selrabex.jimbo2023.app.ui.cv.TextViewExtraBold;
import com.selrabex.jimbo2023.app.ui.splash.SplashActivity;

/**
 * Two roles are chosen by constructor: kind 0 is a timer tick and kind 1 updates progress. The
 * same fields are reused, so each constructor stores its arguments in different fields.
 */
public final class SplashProgressTask implements Runnable{

    public final  int kind;
    /**
     * Holds timerStatus for kind 0 but smartConnectStatus for kind 1.
     */
    public final Object statusA;
    public final Object activity;
    public final Object counter;
    /**
     * Holds smartConnectStatus for kind 0 but timerStatus for kind 1.
     */
    public final Object statusB;

    public SplashProgressTask(Ref.BooleanRef timerStatus,SplashActivity splashActivity,Ref.IntRef timerCounter ,Ref.BooleanRef smartConnectStatus){
        this.kind=0;
        this.statusA=timerStatus;
        this.activity=splashActivity;
        this.counter=timerCounter;
        this.statusB=smartConnectStatus;
    }
    /**
     * Kind 0 calls this as (timerCounter, activity, smartConnectStatus, timerStatus), which puts
     * each ref in the field that case 1 reads.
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
                    // A null binding throws here rather than skipping the tick.
                    Intrinsics.checkNotNull(splashActivity.binding);
                    DialogBinding binding = splashActivity.binding;
                    Intrinsics.checkNotNull(binding);
                    // fourth is the label that case 1 writes percentages into; if it is null, the
                    // counter stays put and nothing is posted.
                    TextViewExtraBold progressText = (TextViewExtraBold) binding.fourth;

                    if (progressText != null) {
                        // The ref is shared, so the kind 1 task reads the counter's value when it
                        // runs, not the value at posting time.
                        timerCounter.element++;
                        splashActivity.runOnUiThread(new SplashProgressTask(timerCounter, splashActivity, smartConnectStatus, timerStatus));
                    }
                }
                break;

            case 1:
                Ref.IntRef tickCounter = (Ref.IntRef) this.counter;
                Intrinsics.checkNotNullParameter(tickCounter, "$timerCounter");
                SplashActivity splash = (SplashActivity) this.activity;
                Intrinsics.checkNotNullParameter(splash, "this$0");
                Ref.BooleanRef adLoadDone = (Ref.BooleanRef) this.statusA;
                Intrinsics.checkNotNullParameter(adLoadDone, "$smartConnectStatus");
                Ref.BooleanRef timerRunning = (Ref.BooleanRef) this.statusB;
                Intrinsics.checkNotNullParameter(timerRunning, "$timerStatus");
                // Example: a counter of 5 shows 59% and 11 shows 95%. A counter of 13 or more
                // shows 98%. Counters 1 and 12 leave the label unchanged here; 12 is handled by
                // the timeout branch below.
                int tick = tickCounter.element;
                if (tick == 2) {
                    DialogBinding binding = splash.binding;
                    Intrinsics.checkNotNull(binding);
                    ((TextViewExtraBold) binding.fourth).setText("29%");
                } else if (tick == 3) {
                    DialogBinding binding = splash.binding;
                    Intrinsics.checkNotNull(binding);
                    ((TextViewExtraBold) binding.fourth).setText("39%");
                } else if (tick == 4) {
                    DialogBinding binding = splash.binding;
                    Intrinsics.checkNotNull(binding);
                    ((TextViewExtraBold) binding.fourth).setText("49%");
                } else if (tick == 5) {
                    DialogBinding binding = splash.binding;
                    Intrinsics.checkNotNull(binding);
                    ((TextViewExtraBold) binding.fourth).setText("59%");
                } else if (tick == 6) {
                    DialogBinding binding = splash.binding;
                    Intrinsics.checkNotNull(binding);
                    ((TextViewExtraBold) binding.fourth).setText("69%");
                } else if (tick == 7) {
                    DialogBinding binding = splash.binding;
                    Intrinsics.checkNotNull(binding);
                    ((TextViewExtraBold) binding.fourth).setText("79%");
                } else if (tick == 8) {
                    DialogBinding binding = splash.binding;
                    Intrinsics.checkNotNull(binding);
                    ((TextViewExtraBold) binding.fourth).setText("89%");
                } else if (tick == 9) {
                    DialogBinding binding = splash.binding;
                    Intrinsics.checkNotNull(binding);
                    ((TextViewExtraBold) binding.fourth).setText("90%");
                } else if (tick == 10) {
                    DialogBinding binding = splash.binding;
                    Intrinsics.checkNotNull(binding);
                    ((TextViewExtraBold) binding.fourth).setText("93%");
                } else if (tick == 11) {
                    DialogBinding binding = splash.binding;
                    Intrinsics.checkNotNull(binding);
                    ((TextViewExtraBold) binding.fourth).setText("95%");
                } else if (tick > 12) {
                    DialogBinding binding = splash.binding;
                    Intrinsics.checkNotNull(binding);
                    ((TextViewExtraBold) binding.fourth).setText("98%");
                }
                // Both flags must be true. The first task to get here clears timerRunning, so a
                // second queued kind 1 task cannot run this finish path again.
                if (adLoadDone.element && timerRunning.element) {
                    timerRunning.element = false;
                    // Resetting to 0 also keeps the tick-12 timeout branch from firing for tasks
                    // that are still queued.
                    tickCounter.element = 0;
                    DialogBinding binding = splash.binding;
                    Intrinsics.checkNotNull(binding);
                    ((TextViewExtraBold) binding.fourth).setText("99%");
                    splash.keepOnPause = true;
                    if (splash.interstitialAd != null) {
                        // With an ad loaded, SplashTask kind 2 runs 1500 ms later and shows it
                        // only if interstitialAd is still non-null then; with no ad, finishLoading
                        // runs at once.
                        new Handler(Looper.getMainLooper()).postDelayed(new SplashTask(splash, 2), 1500L);
                    } else {
                        splash.finishLoading();
                    }
                } else if (tickCounter.element == 12) {
                    timerRunning.element = false;
                    tickCounter.element = 0;
                    DialogBinding binding = splash.binding;
                    Intrinsics.checkNotNull(binding);
                    ((TextViewExtraBold) binding.fourth).setText("99%");
                    AppSettings.SMART_ACTIVE.setBoolean(Boolean.FALSE);
                    splash.proceedAfterAd();
                }
                break;

        }
    }
}
