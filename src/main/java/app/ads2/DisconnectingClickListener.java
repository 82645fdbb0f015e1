/*
 * Handles two buttons on the disconnecting screen. Kind 0 hides the primary button and shows
 * "Disconnected". It then shows the rewarded interstitial if enabled, configured and loaded,
 * otherwise the interstitial under the same rules, otherwise it finishes the screen. Other kinds
 * build an exit dialog at 90% of screen width. Its secondary button only dismisses
 * (DismissClickListener kind 2) and its primary button disconnects (DialogActionListener kind 0).
 */
package app.ads2;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.selrabex.jimbo2023.app.ui.DisConnectingActivity;
import com.selrabex.jimbo2023.app.R;

import databinding.DialogBinding;
import reporting.CrashReporter;
import app.prefs.AppSettings;

public final class DisconnectingClickListener implements View.OnClickListener {
    // Selects which action onClick() performs.
    public final int kind;
    public final DisConnectingActivity activity;

    public DisconnectingClickListener(DisConnectingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DisConnectingActivity disConnectingActivity = this.activity;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(disConnectingActivity, "this$0");
                DialogBinding buttonBinding = disConnectingActivity.binding;
                // binding must already be set on the activity; a null here throws.
                Intrinsics.checkNotNull(buttonBinding);
                buttonBinding.primaryButton.setVisibility(View.INVISIBLE);
                DialogBinding messageBinding = disConnectingActivity.binding;
                Intrinsics.checkNotNull(messageBinding);
                messageBinding.messageText.setText("Disconnected");
                // All three of flag, ad unit and loaded ad must hold. If any fails, control falls
                // through to the interstitial check rather than stopping.
                if (AppSettings.REW_INT_DIS_ACTIVE.getBoolean() && AppSettings.REWARD_INTERSTITIAL_DIS_CONNECT_AD_UNIT.getString() != null) {
                    RewardedInterstitialAd rewardedInterstitialAd = disConnectingActivity.rewardedInterstitialAd;
                    if (rewardedInterstitialAd != null) {
                        // The activity is passed both as the Activity and as the reward listener,
                        // as the SDK's show method takes both.
                        rewardedInterstitialAd.show(disConnectingActivity, disConnectingActivity);
                        break;
                    }
                }
                // Falls back to the interstitial under the same three rules; with no ad the screen
                // is finished here, and a shown ad finishes it when it is dismissed.
                if (AppSettings.INT_DIS_ACTIVE.getBoolean() && AppSettings.INTERSTITIAL_DISCONNECT_AD_UNIT.getString() != null && disConnectingActivity.interstitialAd != null) {
                    // Only asserts that TAG is non-null; its value is not used.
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
                Intrinsics.checkNotNullParameter(disConnectingActivity, "this$0");
                Dialog dialog;
                DialogBinding binding;
                // If creating the dialog or inflating its layout fails, the error is reported and
                // no dialog appears.
                try {
                    dialog = new Dialog(disConnectingActivity);
                    Window dimWindow = dialog.getWindow();
                    if (dimWindow != null) {
                        dimWindow.setDimAmount(0.4f);
                    }
                    Window backgroundWindow = dialog.getWindow();
                    if (backgroundWindow != null) {
                        backgroundWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    binding = DialogBinding.inflate(dialog.getLayoutInflater());
                } catch (Exception e) {
                    CrashReporter.report(disConnectingActivity.logTag, "showExitDialog", e, "");
                    break;
                }
                LinearLayoutCompat container = binding.container;
                try {
                    binding.messageText.setText(disConnectingActivity.getString(R.string.exit_disconnect_question));
                    binding.secondaryButton.setOnClickListener(new DismissClickListener(dialog, 2));
                    binding.primaryButton.setOnClickListener(new DialogActionListener(dialog, disConnectingActivity, 0));
                    // Truncating cast: 1080 pixels gives 972, and 1079 gives 971.1, stored as 971.
                    int dialogWidth = (int) (disConnectingActivity.getResources().getDisplayMetrics().widthPixels * 0.9d);
                    // Setting the content view first attaches the layout, so the container has
                    // layout params to edit; a failure here is reported by the catch below.
                    dialog.setContentView(binding.root);
                    ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
                    Intrinsics.checkNotNullExpressionValue(layoutParams, "getLayoutParams(...)");
                    layoutParams.width = dialogWidth;
                    container.setLayoutParams(layoutParams);
                    // Back or an outside tap closes the dialog without disconnecting.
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
