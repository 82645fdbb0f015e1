// Plain stand-in for the consent SDK's ConsentInformation (see UserMessagingPlatform).
package com.google.android.ump;

import android.app.Activity;

public final class ConsentInformation {
    public @interface ConsentStatus {
        int UNKNOWN = 0, NOT_REQUIRED = 1, REQUIRED = 2, OBTAINED = 3;
    }

    private volatile int status = ConsentStatus.UNKNOWN;

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        // Unlike the real SDK, no server is asked: UNKNOWN becomes NOT_REQUIRED, and onFailure is
        // never called.
        if (status == ConsentStatus.UNKNOWN) status = ConsentStatus.NOT_REQUIRED;
        UserMessagingPlatform.post(onSuccess::onConsentInfoUpdateSuccess);
    }

    public int getConsentStatus() {
        return status;
    }

    public boolean canRequestAds() {
        return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
    }

    void obtained() {
        if (status == ConsentStatus.REQUIRED) status = ConsentStatus.OBTAINED;
    }
}
