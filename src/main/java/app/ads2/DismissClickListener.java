package app.ads2;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.view.View;

import com.selrabex.jimbo2023.app.ui.ConnectingActivity;
import com.selrabex.jimbo2023.app.ui.DisConnectingActivity;
import com.selrabex.jimbo2023.app.ui.home.MainActivity;

import app.prefs.AppSettings;

/**
 * Closes a dialog for several screens; the kind only picks the screen, and every kind dismisses
 * the dialog.
 */
public final class DismissClickListener implements View.OnClickListener {
    // Selects which screen the click comes from.
    public final int kind;
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog, int i) {
        this.kind = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        switch (this.kind) {
            case 0:
                int i = ConnectingActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                break;
            case 1:
                int i2 = ConnectingActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                break;
            case 2:
                int i3 = DisConnectingActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                break;
            case 3:
                int i4 = MainActivity.defaultCode;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                break;
            case 4:
                int i5 = MainActivity.defaultCode;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Kinds 4 and 6 also store the current time as the last update time before
                // dismissing, so the update prompt is timed from this click.
                AppSettings.LAST_UPDATE_TIME.setLong(System.currentTimeMillis());
                dialog.dismiss();
                break;
            case 5:
                int i6 = MainActivity.defaultCode;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                break;
            case 6:
                int i7 = MainActivity.defaultCode;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                AppSettings.LAST_UPDATE_TIME.setLong(System.currentTimeMillis());
                dialog.dismiss();
                break;
            case 7:
                int i8 = MainActivity.defaultCode;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                break;
            // Unknown kinds still dismiss, so a new kind needs no extra case unless it has side
            // effects.
            default:
                int i9 = MainActivity.defaultCode;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                break;
        }
    }
}
