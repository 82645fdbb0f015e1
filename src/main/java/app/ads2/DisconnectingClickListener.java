package app.ads2;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.selrabex.jimbo2023.app.ui.DisConnectingActivity;
import com.selrabex.jimbo2023.app.ui.cv.ButtonRegular;
import com.selrabex.jimbo2023.app.ui.cv.TextViewRegular;

import databinding.DialogBinding;
import reporting.CrashReporter;
import app.prefs.AppSettings;

/**
 * Click handling for the disconnect screen: kind 0 finishes with an optional ad, any other kind
 * opens the exit dialog.
 */
public final class DisconnectingClickListener implements View.OnClickListener {
    // Selects which action onClick() performs.
    public final int kind;
    public final DisConnectingActivity activity;

    public DisconnectingClickListener(DisConnectingActivity disConnectingActivity, int i) {
        this.kind = i;
        this.activity = disConnectingActivity;
    }

    @Override
    public final void onClick(View view) {
        DisConnectingActivity disConnectingActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = DisConnectingActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(disConnectingActivity, "this$0");
                DialogBinding dialogBinding = disConnectingActivity.binding;
                Intrinsics.checkNotNull(dialogBinding);
                ((ButtonRegular) dialogBinding.primaryButton).setVisibility(4);
                DialogBinding dialogBinding2 = disConnectingActivity.binding;
                Intrinsics.checkNotNull(dialogBinding2);
                ((TextView) dialogBinding2.messageText).setText("Disconnected");
                // A rewarded ad is only shown when its switch is on, its unit is set and one was
                // loaded; that ends the click.
                if (AppSettings.REW_INT_DIS_ACTIVE.getBoolean() && AppSettings.REWARD_INTERSTITIAL_DIS_CONNECT_AD_UNIT.getString() != null) {
                    RewardedInterstitialAd rewardedInterstitialAd = disConnectingActivity.rewardedInterstitialAd;
                    if (rewardedInterstitialAd != null) {
                        rewardedInterstitialAd.show(disConnectingActivity, disConnectingActivity);
                        break;
                    }
                }
                // Falls back to the interstitial under the same three rules; with no ad the screen
                // is finished here, and a shown ad finishes it when it is dismissed.
                if (AppSettings.INT_DIS_ACTIVE.getBoolean() && AppSettings.INTERSTITIAL_DISCONNECT_AD_UNIT.getString() != null && disConnectingActivity.interstitialAd != null) {
                    Intrinsics.checkNotNullParameter(disConnectingActivity.TAG, "tag");
                    InterstitialAd interstitialAd = disConnectingActivity.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show(disConnectingActivity);
                    }
                } else {
                    disConnectingActivity.finish();
                }
                break;
            default:
                int i2 = DisConnectingActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(disConnectingActivity, "this$0");
                // A failure while building the dialog is reported and the click is dropped, so no
                // half-built dialog is shown.
                Dialog dialog;
                DialogBinding binding;
                try {
                    dialog = new Dialog(disConnectingActivity);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setDimAmount(0.4f);
                    }
                    Window window2 = dialog.getWindow();
                    if (window2 != null) {
                        window2.setBackgroundDrawable(new ColorDrawable(0));
                    }
                    binding = DialogBinding.inflate(dialog.getLayoutInflater());
                } catch (Exception e2) {
                    CrashReporter.report(disConnectingActivity.logTag, "showExitDialog", e2, "");
                    break;
                }
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) binding.container;
                try {
                    ((TextViewRegular) binding.messageText).setText(disConnectingActivity.getString(2131951724));
                    ((ButtonRegular) binding.secondaryButton).setOnClickListener(new DismissClickListener(dialog, 2));
                    ((ButtonRegular) binding.primaryButton).setOnClickListener(new DialogActionListener(dialog, disConnectingActivity, 0));
                    // The dialog is 90% of screen width, for example 1080 px gives 972 px.
                    int i3 = (int) (disConnectingActivity.getResources().getDisplayMetrics().widthPixels * 0.9d);
                    // Content is set before the width is changed so the container already has
                    // layout params.
                    dialog.setContentView((LinearLayoutCompat) binding.root);
                    ViewGroup.LayoutParams layoutParams = linearLayoutCompat.getLayoutParams();
                    Intrinsics.checkNotNullExpressionValue(layoutParams, "getLayoutParams(...)");
                    layoutParams.width = i3;
                    linearLayoutCompat.setLayoutParams(layoutParams);
                    dialog.setCancelable(true);
                    dialog.show();
                    break;
                } catch (Exception e) {
                    CrashReporter.report(disConnectingActivity.logTag, "showExitDialog", e, "");
                    break;
                }
        }
    }
}
