// Plain stand-in for the consent SDK's ConsentInformation (see UserMessagingPlatform).
package com.google.android.ump;

import android.app.Activity;

public final class ConsentInformation {
    public static final int UNKNOWN = 0, NOT_REQUIRED = 1, REQUIRED = 2, OBTAINED = 3;
    private volatile int status = UNKNOWN;

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        if (status == UNKNOWN) status = NOT_REQUIRED;
        UserMessagingPlatform.post(onSuccess::onConsentInfoUpdateSuccess);
    }

    public int getConsentStatus() {
        return status;
    }

    public boolean canRequestAds() {
        return status == NOT_REQUIRED || status == OBTAINED;
    }

    void obtained() {
        if (status == REQUIRED) status = OBTAINED;
    }
}
