/*
 * Closes a dialog when its button is clicked; kind marks which dialog it belongs to. Kinds 4 and 6
 * also save the current time to LAST_UPDATE_TIME before dismissing, and every other kind,
 * including values outside 0 to 7, only dismisses.
 */
package app.ads2;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.view.View;

import app.prefs.AppSettings;

public final class DismissClickListener implements View.OnClickListener {
    // Selects which screen the click comes from.
    public final int kind;
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                break;
            case 2:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                break;
            case 3:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                break;
            case 4:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Stores wall-clock milliseconds since the epoch before the dialog closes.
                AppSettings.LAST_UPDATE_TIME.setLong(System.currentTimeMillis());
                dialog.dismiss();
                break;
            case 5:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                break;
            case 6:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Same time write as kind 4.
                AppSettings.LAST_UPDATE_TIME.setLong(System.currentTimeMillis());
                dialog.dismiss();
                break;
            case 7:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                break;
            default:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                break;
        }
    }
}
