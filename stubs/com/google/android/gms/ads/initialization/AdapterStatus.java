// Plain stand-in for the Google Mobile Ads SDK, which can't be had here.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
