// Plain stand-in for the Google Mobile Ads SDK, which can't be had here.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

public final class AdManagerAdRequest extends AdRequest {
    private AdManagerAdRequest() {
    }

    public static final class Builder {
        // The stand-in makes no network request, so there is no timeout to apply.
        public Builder setHttpTimeoutMillis(int millis) {
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
