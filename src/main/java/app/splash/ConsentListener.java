package app.splash;

import kotlin.jvm.internal.Intrinsics;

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
 * connectResult acts as three states here. 1 goes to step 8, -1 starts delayed, and any other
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
    public void onConsentFormLoadFailure(FormError loadAdError) {

        SplashActivity this$0 = this.activity;
        int i = SplashActivity.initialState;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Any load error counts as failure, so onActivityResult later takes the startDelayed path.
        this$0.connectResult = -1;
        Intrinsics.checkNotNullParameter("gdpr error ... " + loadAdError.getMessage() + "error code : " + loadAdError.getErrorCode(), "log");
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {

        SplashActivity this$0 = this.activity;
        int i = SplashActivity.initialState;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.connectResult = -1;
        Intrinsics.checkNotNullParameter("gdpr error ... " + formError.getMessage() + "error code : " + formError.getErrorCode(), "log");
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {

        SplashActivity this$0 = this.activity;
        int i = SplashActivity.initialState;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNull(consentForm);
        this$0.consentForm = consentForm;

        ConsentInformation consentInformation = this$0.consentInformation;

        if (consentInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
        // Only consent status 2 (required) gives 1; any other status, unknown included, gives -1.
        this$0.connectResult = consentInformation.getConsentStatus() == 2 ? 1 : -1;
    }

    @Override
    public void onActivityResult(ActivityResult it) {

        SplashActivity this$0 = this.activity;

        int i = SplashActivity.initialState;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        // Any result code other than -1 shows the permission dialog again.
        if (it.getResultCode() == -1) {
            if (this$0.connectResult == 1) {
                this$0.runOnUiThread(new SplashStepRunnable(this$0, 8));
            } else if (this$0.connectResult == -1) {
                this$0.startDelayed();
            } else {
                // connectResult is still undecided here. SplashTask kind 4 runs once after 5000 ms
                // and then goes to step 8 or startDelayed without waiting again.
                new Handler(Looper.getMainLooper()).postDelayed(new SplashTask(this$0, 4), 5000L);
            }
        } else {
            this$0.showPermissionDialog();
        }
    }
}
