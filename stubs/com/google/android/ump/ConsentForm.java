// Plain stand-in for the consent SDK's ConsentForm (see UserMessagingPlatform): showing it
// records consent where it was required and reports the form dismissed.
package com.google.android.ump;

import android.app.Activity;

public final class ConsentForm {
    private final ConsentInformation information;

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }

    ConsentForm(ConsentInformation information) {
        this.information = information;
    }

    public void show(Activity activity, OnConsentFormDismissedListener onDismissed) {
        // The form is never displayed and the activity is ignored; consent simply counts as given,
        // unlike the SDK, which shows a form to the user.
        information.obtained();
        UserMessagingPlatform.post(() -> onDismissed.onConsentFormDismissed(null));
    }
}
