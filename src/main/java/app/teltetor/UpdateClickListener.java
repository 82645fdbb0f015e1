/*
 * Click handler on the rate dialog that sends the user to the update link. It clears the
 * activity's rate-shown flag, opens the configured UPDATE_LINK in a viewer, stops the rate
 * button's animation, dismisses the dialog and calls the activity's onStop directly.
 */
package app.teltetor;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.prefs.AppSettings;
import app.ui.dialog.RateDialogBinding;

import com.selrabex.jimbo2023.app.ui.home.MainActivity;

public final class UpdateClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public final RateDialogBinding binding;

    public final Dialog dialog;

    public UpdateClickListener(MainActivity activity, RateDialogBinding binding, Dialog dialog) {
        this.activity = activity;
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        RateDialogBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(binding, "$rBinding");
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        activity.isRateAlreadyShown = false;
        // startActivity runs before the dialog is dismissed, so if the launch throws, the dialog
        // stays open and the exception goes to the caller.
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppSettings.UPDATE_LINK.getString())));
        binding.rateButton.clearAnimation();
        dialog.dismiss();
        activity.onStop();
    }
}
