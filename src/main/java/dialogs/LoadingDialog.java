package dialogs;

import android.app.Activity;
import android.app.Dialog;

/** A plain dialog of the main screen whose content its caller sets (the reward-pending dialog). */
public final class LoadingDialog extends Dialog {
    public LoadingDialog(Activity activity) {
        // Tied to the activity's window, so it can be shown only while the activity is alive.
        super(activity);
    }
}
