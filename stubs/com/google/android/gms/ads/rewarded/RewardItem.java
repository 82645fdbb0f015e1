// Plain stand-in for the Google Mobile Ads SDK, which can't be had here.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
