package app.splash;

import kotlin.jvm.internal.Intrinsics;

import Q2.W_2;
import Q2.k_2;

import android.os.Handler;
import android.os.Looper;

import com.selrabex.jimbo2023.app.ui.splash.SplashActivity;

/**
 * connectResult acts as three states here. 1 goes to step 8, -1 starts delayed, and any other
 * value is checked again after 5000 ms.
 */
public final class ConsentListener implements f.b_2, B3.d_2, B3.c_2 {
    public final SplashActivity activity;

    public ConsentListener(SplashActivity activity) {
        this.activity=activity;
    }

    @Override
    public void a(B3.b_2 loadAdError) {

        SplashActivity this$0 = this.activity;
        int i = SplashActivity.initialState;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Any load error counts as failure, so g later takes the startDelayed path.
        this$0.connectResult = -1;
        Intrinsics.checkNotNullParameter("gdpr error ... " + loadAdError.b + "error code : " + loadAdError.a, "log");
    }

    public void onConsentError(B3.b_2 formError) {

        SplashActivity this$0 = this.activity;
        int i = SplashActivity.initialState;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.connectResult = -1;
        Intrinsics.checkNotNullParameter("gdpr error ... " + formError.b + "error code : " + formError.a, "log");
    }

    @Override
    public void o(k_2 consentForm) {

        SplashActivity this$0 = this.activity;
        int i = SplashActivity.initialState;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNull(consentForm);
        this$0.consentForm = consentForm;

        W_2 consentInformation = this$0.consentInformation;

        if (consentInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
        boolean canRequestAds;
        // canRequestAds is read under the lock on consentInformation.d.
        synchronized (consentInformation.d) {
            canRequestAds = consentInformation.e;
        }

        // Only a stored consent_status of 2, while ads may be requested, gives 1. A missing key
        // reads as 0 and gives -1.
        this$0.connectResult = (canRequestAds ? consentInformation.a.b.getInt("consent_status", 0) : 0) == 2 ? 1 : -1;
    }

    @Override
    public void g(Object o) {

        f.a_2 it = (f.a_2) o;
        SplashActivity this$0 = this.activity;

        int i = SplashActivity.initialState;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        // Any result code other than -1 shows the permission dialog again.
        if (it.a == -1) {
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
