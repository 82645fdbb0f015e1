// Plain stand-in for the Google Mobile Ads SDK, which can't be had here.
// Base of the ad requests the load methods take.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest() {
    }
}
