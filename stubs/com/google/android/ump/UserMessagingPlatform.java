// Plain stand-in for Google's User Messaging Platform (the consent SDK), which can't be had here:
// a consent info update reports success and leaves no consent form required; a form loads, and
// when shown it reports dismissed. Every callback comes on the main looper.
package com.google.android.ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static ConsentInformation information;

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (information == null) information = new ConsentInformation();
        return information;
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
                                       OnConsentFormLoadFailureListener onFailure) {
        ConsentInformation consent = getConsentInformation(context);
        // This stub always succeeds and never calls onFailure, unlike the SDK, which can report a
        // load error.
        post(() -> onSuccess.onConsentFormLoadSuccess(new ConsentForm(consent)));
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
