// Plain stand-in for the Google Mobile Ads SDK, which can't be had here.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
