// Plain stand-in for the Google Mobile Ads SDK, which can't be had here.
// No video ads are shown here, so no video event is ever reported.
package com.google.android.gms.ads;

public final class VideoController {
    private VideoController() {
    }

    public abstract static class VideoLifecycleCallbacks {
    }
}
