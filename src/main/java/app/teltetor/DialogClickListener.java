/*
 * One click handler for several dialogs on the main activity, with its behaviour picked by kind.
 * Kinds 0 and 1 dismiss the dialog, open the configured update link in a viewer and finish the
 * activity. Kind 2 marks the rate prompt as shown and opens the rate-us dialog. Any other kind
 * dismisses the dialog, stops the connecting animation if it has started, and switches the UI to
 * disconnected.
 */
package app.teltetor;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;

import app.prefs.AppSettings;

import com.selrabex.jimbo2023.app.ui.home.MainActivity;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;

    public final Dialog dialog;

    public final MainActivity activity;

    public DialogClickListener(Dialog dialog, MainActivity activity, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        Dialog dialog = this.dialog;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                dialog.dismiss();
                // The update link is read from AppSettings at click time, not when the listener is
                // built.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(AppSettings.UPDATE_LINK.getString()));
                activity.startActivity(intent);
                // finish runs after startActivity, so the viewer is launched before the activity
                // closes.
                activity.finish();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                dialog.dismiss();
                intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(AppSettings.UPDATE_LINK.getString()));
                activity.startActivity(intent);
                activity.finish();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // The flag is set before showRateUsDialog runs, so that method already sees the
                // prompt as shown.
                activity.isRateAlreadyShown = true;
                dialog.dismiss();
                activity.showRateUsDialog();
                return;
            default:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                dialog.dismiss();
                Animation connectingAnimation = activity.connectingAnimation;
                // A null connectingAnimation raises UninitializedPropertyAccessException, so this
                // path requires the activity to have set the animation up.
                if (connectingAnimation == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("connectingAnimation");
                    throw null;
                }
                // The animation is stopped only if it has started; the switch to the disconnected
                // UI below happens either way.
                if (connectingAnimation.hasStarted()) {
                    activity.stopConnectingAnimation();
                }
                activity.changeUiStateToDisconnected();
        }
    }

    /**
     * Constructor for the rate prompt: kind is fixed at 2, and the arguments are in the reverse
     * order from the three-argument constructor.
     */
    public DialogClickListener(MainActivity activity, Dialog dialog) {
        this.kind = 2;
        this.activity = activity;
        this.dialog = dialog;
    }
}
