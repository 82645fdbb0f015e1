/*
 * Receives the outcome of an interstitial load for one of three screens, logs it to Firebase
 * Analytics, and stores the ad or null in that screen's field. loadType picks the screen and the
 * cast of activity, so a caller must pair the number with the matching activity class or the cast
 * throws ClassCastException. On the disconnect screen both outcomes end in onAdLoadFinished(). On
 * the main screen both outcomes enable the disconnect dialog's connect button and hide its
 * progress bar. On the splash screen the ad is also mirrored into the shared SmartAdHolder.ad, and
 * each loaded ad gets the full-screen callback that belongs to its screen.
 */
package app.ads2;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.R;
import com.selrabex.jimbo2023.app.ui.DisConnectingActivity;
import com.selrabex.jimbo2023.app.ui.home.MainActivity;
import com.selrabex.jimbo2023.app.ui.splash.SplashActivity;

import appcontext.AppContextHolder;
import bundles.BundleBuilder;
import app.smartad.SmartAdHolder;

import app.teltetor.DisconnectAdCallback;

import app.splash.InterstitialCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    // 0 = DisConnectingActivity, 1 = MainActivity, anything else = SplashActivity
    public final int loadType;
    /**
     * Stored as the common base type and cast to the concrete screen inside each branch.
     */
    public final AppCompatActivity activity;

    public InterstitialLoadCallback(AppCompatActivity activity, int loadType) {
        this.loadType = loadType;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AppCompatActivity appCompatActivity = this.activity;
        // The null check runs before the switch, so a null error fails here for every loadType.
        Intrinsics.checkNotNullParameter(loadAdError, "adError");
        switch (this.loadType) {
            case 0:
                // For domain d, code 3 and message No fill the detail becomes WithoutVPN -
                // Error:domain: d, code: 3, message: No fill, with no space after the colon in
                // this branch.
                StringBuilder errorSb = new StringBuilder("domain: ");
                errorSb.append(loadAdError.getDomain());
                errorSb.append(", code: ");
                errorSb.append(loadAdError.getCode());
                errorSb.append(", message: ");
                errorSb.append(loadAdError.getMessage());
                String error = errorSb.toString();
                StringBuilder detailSb = new StringBuilder("WithoutVPN - Error:");
                detailSb.append(error);
                String detail = detailSb.toString();
                Intrinsics.checkNotNullParameter(detail, "detail");
                Bundle bundle = BundleBuilder.bundleOf("label", "InterstitialDisconnect", "detail", detail);
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntDisAdFailedToLoad78.1", bundle);
                DisConnectingActivity disConnectingActivity = (DisConnectingActivity) appCompatActivity;
                disConnectingActivity.interstitialAd = null;
                // Called on failure as well as on success, so the screen is told the load has
                // ended either way; the null interstitialAd set just before shows that no ad is
                // available.
                disConnectingActivity.onAdLoadFinished();
                return;
            case 1:
                StringBuilder mainErrorSb = new StringBuilder("domain: ");
                mainErrorSb.append(loadAdError.getDomain());
                mainErrorSb.append(", code: ");
                mainErrorSb.append(loadAdError.getCode());
                mainErrorSb.append(", message: ");
                mainErrorSb.append(loadAdError.getMessage());
                String mainError = mainErrorSb.toString();
                // Main-screen failure reuses the disconnect label and event name, and marks the
                // detail ByVPN instead of WithoutVPN.
                StringBuilder mainDetailSb = new StringBuilder("ByVPN - Error:");
                mainDetailSb.append(mainError);
                String mainDetail = mainDetailSb.toString();
                Intrinsics.checkNotNullParameter(mainDetail, "detail");
                Bundle mainBundle = BundleBuilder.bundleOf("label", "InterstitialDisconnect", "detail", mainDetail);
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntDisAdFailedToLoad78.1", mainBundle);
                MainActivity mainActivity = (MainActivity) appCompatActivity;
                // After this the dialog's confirm button is enabled again and the progress bar
                // hidden, the same as on success.
                mainActivity.interstitialAd = null;
                mainActivity.getDisconnectDialogBinding().connectButton.setTextColor(Color.WHITE);
                mainActivity.getDisconnectDialogBinding().connectButton.setBackgroundResource(R.drawable.btn_enabled_bg);
                mainActivity.getDisconnectDialogBinding().connectButton.setEnabled(true);
                mainActivity.getDisconnectDialogBinding().connectButton.setClickable(true);
                mainActivity.getDisconnectDialogBinding().progressBar.setVisibility(View.GONE);
                return;
            default:
                StringBuilder splashErrorSb = new StringBuilder("domain: ");
                splashErrorSb.append(loadAdError.getDomain());
                splashErrorSb.append(", code: ");
                splashErrorSb.append(loadAdError.getCode());
                splashErrorSb.append(", message: ");
                splashErrorSb.append(loadAdError.getMessage());
                String splashError = splashErrorSb.toString();
                StringBuilder splashDetailSb = new StringBuilder("ByVPN - Error: ");
                splashDetailSb.append(splashError);
                String splashDetail = splashDetailSb.toString();
                Intrinsics.checkNotNullParameter(splashDetail, "detail");
                // Splash failures use their own label and event name, and the detail prefix has a
                // space after the colon.
                Bundle splashBundle = BundleBuilder.bundleOf("label", "Interstitial", "detail", splashDetail);
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("SmartDisconnectAd Failed78.1", splashBundle);
                SplashActivity splashActivity = (SplashActivity) appCompatActivity;
                // The activity field and the shared SmartAdHolder.ad are cleared together so
                // neither keeps an earlier ad, and smartConnected is reset to false.
                splashActivity.secondInterstitialAd = null;
                splashActivity.smartConnected = false;
                SmartAdHolder.ad = null;
                return;
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        AppCompatActivity appCompatActivity = this.activity;
        switch (this.loadType) {
            case 0:
                // The null check sits inside each branch, before the ad is stored or given a
                // callback.
                Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
                // Built directly with the same label and detail keys that the bundleOf calls use.
                Bundle bundle = new Bundle();
                bundle.putString("label", "InterstitialDisconnect");
                bundle.putString("detail", "WithoutVPN");
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntDisAdLoaded78.1", bundle);
                DisConnectingActivity disConnectingActivity = (DisConnectingActivity) appCompatActivity;
                // The field is set before onAdLoadFinished() runs, so the screen finds the ad in
                // place; adType 0 makes dismissal or show failure clear interstitialAd and finish
                // the screen.
                disConnectingActivity.interstitialAd = interstitialAd;
                interstitialAd.setFullScreenContentCallback(new DisconnectFullScreenAdCallback(disConnectingActivity, 0));
                disConnectingActivity.onAdLoadFinished();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
                Bundle mainBundle = new Bundle();
                mainBundle.putString("label", "InterstitialDisconnect");
                mainBundle.putString("detail", "ByVPN");
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntDisAdLoaded78.1", mainBundle);
                MainActivity mainActivity = (MainActivity) appCompatActivity;
                // Keeps the ad on the main screen and attaches DisconnectAdCallback with type 0
                // before the dialog is re-enabled.
                mainActivity.interstitialAd = interstitialAd;
                interstitialAd.setFullScreenContentCallback(new DisconnectAdCallback(mainActivity, 0));
                // Same button and progress-bar changes as the failure path, so the dialog becomes
                // usable whichever way the load ends.
                mainActivity.getDisconnectDialogBinding().connectButton.setTextColor(Color.WHITE);
                mainActivity.getDisconnectDialogBinding().connectButton.setBackgroundResource(R.drawable.btn_enabled_bg);
                mainActivity.getDisconnectDialogBinding().connectButton.setEnabled(true);
                mainActivity.getDisconnectDialogBinding().connectButton.setClickable(true);
                mainActivity.getDisconnectDialogBinding().progressBar.setVisibility(View.GONE);
                return;
            default:
                Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
                Bundle splashBundle = new Bundle();
                splashBundle.putString("label", "Interstitial");
                splashBundle.putString("detail", "ByVPN");
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("SmartDisconnectAd Loaded78.1", splashBundle);
                SplashActivity splashActivity = (SplashActivity) appCompatActivity;
                // The ad is stored in two places: the splash field and the static
                // SmartAdHolder.ad, which other classes can reach. InterstitialCallback is
                // attached with type 0.
                splashActivity.secondInterstitialAd = interstitialAd;
                interstitialAd.setFullScreenContentCallback(new InterstitialCallback(splashActivity, 0));
                SmartAdHolder.ad = interstitialAd;
                return;
        }
    }
}
