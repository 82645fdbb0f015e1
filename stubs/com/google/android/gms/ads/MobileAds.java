// Plain stand-in for the Google Mobile Ads SDK, which can't be had here: initialize() reports
// completion, each ad load hands an ad to its callback and show() reports shown, then (rewarded ads)
// the reward, then dismissed, all on the main looper.
// Test switch: failNextLoad(code) makes the next ad load report onAdFailedToLoad with that code;
// only a test calls it. load() and show() below are the plumbing of the ad classes.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.Collections;
import java.util.Map;

public final class MobileAds {
    private static Integer failCode;

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        long start = SystemClock.elapsedRealtime();
        new Handler(Looper.getMainLooper()).post(() -> {
            int latency = (int) (SystemClock.elapsedRealtime() - start);
            AdapterStatus status = new AdapterStatus() {
                @Override
                public String getDescription() {
                    return "Ready";
                }

                @Override
                public int getLatency() {
                    return latency;
                }
            };
            // Always one adapter here, keyed by this class and "Ready"; the SDK lists each of its
            // adapters.
            Map<String, AdapterStatus> adapters = Collections.singletonMap(MobileAds.class.getName(), status);
            listener.onInitializationComplete(() -> adapters);
        });
    }

    /** Test switch: the next ad load fails with this error code. */
    public static synchronized void failNextLoad(int code) {
        failCode = code;
    }

    /** Hands the ad, or the failure failNextLoad set, to the load callback on the main looper. */
    public static <T> void load(T ad, AdLoadCallback<T> callback) {
        Integer code;
        synchronized (MobileAds.class) {
            code = failCode;
            failCode = null;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (code == null) {
                callback.onAdLoaded(ad);
            } else {
                callback.onAdFailedToLoad(new LoadAdError(code, "Ad load failed", "com.google.android.gms.ads"));
            }
        });
    }

    /** Reports shown and impression, then the reward when a listener is given, then dismissed. */
    public static void show(FullScreenContentCallback callback, OnUserEarnedRewardListener rewardListener) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            if (rewardListener != null) {
                // The reward here is fixed at amount 1 of type "reward"; the SDK gives the ad
                // unit's own reward.
                rewardListener.onUserEarnedReward(new RewardItem() {
                    @Override
                    public int getAmount() {
                        return 1;
                    }

                    @Override
                    public String getType() {
                        return "reward";
                    }
                });
            }
        });
        main.post(() -> {
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
