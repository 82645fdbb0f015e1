/*
 * Click handler on the rate dialog that closes it and resets the rate state on the main activity.
 * On click it dismisses the dialog, stops the rate button's animation, clears the activity's
 * isRateAlreadyShown flag, and sets the dialog title to the rate_title string formatted with the
 * app name.
 */
package app.teltetor;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.view.View;

import app.ui.dialog.RateDialogBinding;

import com.selrabex.jimbo2023.app.R;
import com.selrabex.jimbo2023.app.ui.home.MainActivity;

public final class AppNameClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public final RateDialogBinding binding;

    public final MainActivity activity;

    public final String appName;

    public AppNameClickListener(Dialog dialog, RateDialogBinding binding, MainActivity activity, String appName) {
        this.dialog = dialog;
        this.binding = binding;
        this.activity = activity;
        this.appName = appName;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        // Each captured reference is checked first, so a null one throws before the dialog is
        // touched.
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        RateDialogBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(binding, "$rBinding");
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String appName = this.appName;
        Intrinsics.checkNotNullParameter(appName, "$appName");
        dialog.dismiss();
        binding.rateButton.clearAnimation();
        activity.isRateAlreadyShown = false;
        // getString fills the format arguments of rate_title with appName.
        String title = activity.getString(R.string.rate_title, appName);
        binding.titleText.setText(title);
    }
}
