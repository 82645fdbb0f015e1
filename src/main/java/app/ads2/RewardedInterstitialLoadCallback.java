/*
 * Handles the outcome of loading a rewarded interstitial for the disconnect screen (loadType 0) or
 * the main screen (any other value). It logs the outcome to Firebase Analytics and stores the ad
 * or null in the screen's rewardedInterstitialAd. The disconnect path mirrors the interstitial
 * one: a loaded ad gets DisconnectFullScreenAdCallback with type 1, and both outcomes end in
 * onAdLoadFinished(). The main path works with the reward-pending dialog: a failure switches its
 * title and body to the not-available strings and makes it cancelable. A success is kept only if
 * that dialog is showing or was never created, and the ad is shown at once and the dialog
 * cancelled only when it is showing.
 */
package app.ads2;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.R;
import com.selrabex.jimbo2023.app.ui.DisConnectingActivity;
import com.selrabex.jimbo2023.app.ui.home.MainActivity;

import appcontext.AppContextHolder;
import bundles.BundleBuilder;
import app.ui.binding.DialogLayoutBinding;

import app.teltetor.DisconnectAdCallback;

public final class RewardedInterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {
    // 0 = DisConnectingActivity, anything else = MainActivity
    public final int loadType;
    /**
     * Held as the base type and cast per branch; a loadType that does not match the activity's
     * class makes the cast throw ClassCastException.
     */
    public final AppCompatActivity activity;

    public RewardedInterstitialLoadCallback(AppCompatActivity activity, int loadType) {
        this.loadType = loadType;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AppCompatActivity appCompatActivity = this.activity;
        Intrinsics.checkNotNullParameter(loadAdError, "adError");
        switch (this.loadType) {
            case 0:
                StringBuilder errorSb = new StringBuilder("domain: ");
                errorSb.append(loadAdError.getDomain());
                errorSb.append(", code: ");
                errorSb.append(loadAdError.getCode());
                errorSb.append(", message: ");
                errorSb.append(loadAdError.getMessage());
                String error = errorSb.toString();
                // Example: domain d, code 3 and message No fill give WithoutVPN - Error: domain:
                // d, code: 3, message: No fill.
                StringBuilder detailSb = new StringBuilder("WithoutVPN - Error: ");
                detailSb.append(error);
                String detail = detailSb.toString();
                Intrinsics.checkNotNullParameter(detail, "detail");
                Bundle bundle = BundleBuilder.bundleOf("label", "RewardedInterstitialDisconnect", "detail", detail);
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("RewIntDisAdFailedToLoad78.1", bundle);
                DisConnectingActivity disConnectingActivity = (DisConnectingActivity) appCompatActivity;
                disConnectingActivity.rewardedInterstitialAd = null;
                // Runs on failure too, after the field is nulled, so the screen learns the load
                // ended without an ad.
                disConnectingActivity.onAdLoadFinished();
                return;
            default:
                StringBuilder mainErrorSb = new StringBuilder("domain: ");
                mainErrorSb.append(loadAdError.getDomain());
                mainErrorSb.append(", code: ");
                mainErrorSb.append(loadAdError.getCode());
                mainErrorSb.append(", message: ");
                mainErrorSb.append(loadAdError.getMessage());
                String mainError = mainErrorSb.toString();
                StringBuilder mainDetailSb = new StringBuilder("ByVPN - Error: ");
                mainDetailSb.append(mainError);
                String mainDetail = mainDetailSb.toString();
                Intrinsics.checkNotNullParameter(mainDetail, "detail");
                Bundle mainBundle = BundleBuilder.bundleOf("label", "RewardedInterstitialDisconnect", "detail", mainDetail);
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("RewIntDisAdFailedToLoad78.1", mainBundle);
                MainActivity mainActivity = (MainActivity) appCompatActivity;
                // Cleared before the dialog update, so the field is null even if the update below
                // throws.
                mainActivity.rewardedInterstitialAd = null;
                // Errors while changing the dialog are printed rather than thrown out of the SDK
                // callback.
                try {
                    // The binding and each view are null-checked because the dialog may not have
                    // been built yet.
                    DialogLayoutBinding views = mainActivity.rewardPendingBinding;
                    if (views != null) {
                        TextView messageView = views.bodyRegular;
                        if (messageView != null) {
                            messageView.setText(R.string.reward_not_available);
                        }
                    }
                    DialogLayoutBinding titleViews = mainActivity.rewardPendingBinding;
                    if (titleViews != null) {
                        TextView titleView = titleViews.titleBold;
                        if (titleView != null) {
                            titleView.setText(R.string.reward_not_available_title);
                        }
                    }
                    // Making the dialog cancelable lets the user close it, since this load
                    // produced no ad to show.
                    Dialog dialog = mainActivity.rewardPendingDialog;
                    if (dialog != null) {
                        dialog.setCancelable(true);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
        }
    }

    @Override
    public void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
        AppCompatActivity appCompatActivity = this.activity;
        switch (this.loadType) {
            case 0:
                // The null check on the ad happens inside the branch, before the ad is stored.
                Intrinsics.checkNotNullParameter(rewardedInterstitialAd, "rewardInterstitialAd");
                Bundle bundle = new Bundle();
                bundle.putString("label", "RewardedInterstitialDisconnect");
                bundle.putString("detail", "WithoutVPN");
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("RewIntDisAdLoaded78.1", bundle);
                DisConnectingActivity disConnectingActivity = (DisConnectingActivity) appCompatActivity;
                // Stored before onAdLoadFinished() so the screen finds it; type 1 makes dismissal
                // or show failure clear rewardedInterstitialAd and finish the screen.
                disConnectingActivity.rewardedInterstitialAd = rewardedInterstitialAd;
                rewardedInterstitialAd.setFullScreenContentCallback(new DisconnectFullScreenAdCallback(disConnectingActivity, 1));
                disConnectingActivity.onAdLoadFinished();
                return;
            default:
                Intrinsics.checkNotNullParameter(rewardedInterstitialAd, "rewardInterstitialAd");
                MainActivity mainActivity = (MainActivity) appCompatActivity;
                // Read once for the keep-or-drop choice; the show step below reads the field
                // again.
                Dialog dialog = mainActivity.rewardPendingDialog;
                // A dialog that exists but is no longer showing means the ad is not used
                if (dialog == null || dialog.isShowing()) {
                    // Logging sits inside the condition, so a dropped ad is never reported as
                    // loaded.
                    Bundle mainBundle = BundleBuilder.bundleOf("label", "RewardedInterstitialDisconnect", "detail", "ByVPN");
                    FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("RewIntDisAdLoaded78.1", mainBundle);
                    mainActivity.rewardedInterstitialAd = rewardedInterstitialAd;
                    rewardedInterstitialAd.setFullScreenContentCallback(new DisconnectAdCallback(mainActivity, 1));
                    try {
                        // The ad is shown only if the dialog is showing at this point. With no
                        // dialog the ad stays stored but unshown, and the other branches only
                        // null-check adsLogTag.
                        if (mainActivity.rewardedInterstitialAd != null) {
                            Dialog shownDialog = mainActivity.rewardPendingDialog;
                            if (shownDialog != null && shownDialog.isShowing()) {
                                RewardedInterstitialAd loadedAd = mainActivity.rewardedInterstitialAd;
                                if (loadedAd != null) {
                                    // MainActivity is passed twice: as the Activity that hosts the
                                    // ad and as the OnUserEarnedRewardListener told of the reward.
                                    loadedAd.show(mainActivity, mainActivity);
                                }
                            } else {
                                Intrinsics.checkNotNullParameter(mainActivity.adsLogTag, "tag");
                            }
                        } else {
                            Intrinsics.checkNotNullParameter(mainActivity.adsLogTag, "tag");
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    // Cancelled after the show attempt, even when show threw; cancel() also runs
                    // any cancel listener set on the dialog, which dismiss() would not.
                    Dialog dialogToCancel = mainActivity.rewardPendingDialog;
                    if (dialogToCancel != null) {
                        dialogToCancel.cancel();
                    }
                }
                return;
        }
    }
}
