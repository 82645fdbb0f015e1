package app.splash;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import android.os.Handler;
import android.os.Looper;

import com.selrabex.jimbo2023.app.ui.splash.SplashActivity;

/**
 * consentResult acts as three states here. 1 goes to step 8, -1 starts delayed, and any other
 * value is checked again after 5000 ms.
 */
public final class ConsentListener implements ActivityResultCallback<ActivityResult>, UserMessagingPlatform.OnConsentFormLoadSuccessListener,
        UserMessagingPlatform.OnConsentFormLoadFailureListener, ConsentInformation.OnConsentInfoUpdateSuccessListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final SplashActivity activity;

    public ConsentListener(SplashActivity activity) {
        this.activity=activity;
    }

    /**
     * The consent info is up to date: the form is loaded, and this listener gets it.
     */
    @Override
    public void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadConsentForm(this.activity, this, this);
    }

    @Override
    public void onConsentFormLoadFailure(FormError formError) {

        SplashActivity splashActivity = this.activity;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        // Any load error counts as failure, so onActivityResult later takes the startDelayed path.
        splashActivity.consentResult = -1;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {

        SplashActivity splashActivity = this.activity;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        splashActivity.consentResult = -1;
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {

        SplashActivity splashActivity = this.activity;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        Intrinsics.checkNotNull(consentForm);
        splashActivity.consentForm = consentForm;

        ConsentInformation consentInformation = splashActivity.consentInformation;

        if (consentInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
        // Only consent status REQUIRED gives 1; any other status, unknown included, gives -1.
        splashActivity.consentResult = consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED ? 1 : -1;
    }

    @Override
    public void onActivityResult(ActivityResult result) {

        SplashActivity splashActivity = this.activity;

        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        Intrinsics.checkNotNullParameter(result, "it");
        // Any result code other than RESULT_OK shows the permission dialog again.
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (splashActivity.consentResult == 1) {
                splashActivity.runOnUiThread(new SplashStepRunnable(splashActivity, 8));
            } else if (splashActivity.consentResult == -1) {
                splashActivity.startDelayed();
            } else {
                // consentResult is still undecided here. SplashTask kind 4 runs once after 5000 ms
                // and then goes to step 8 or startDelayed without waiting again.
                new Handler(Looper.getMainLooper()).postDelayed(new SplashTask(splashActivity, 4), 5000L);
            }
        } else {
            splashActivity.showPermissionDialog();
        }
    }
}
