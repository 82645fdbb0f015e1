/*
 * Handles button clicks in the splash activity's dialogs, with the action chosen by kind. Kind 0
 * dismisses the dialog, opens the store page and finishes the activity. Kind 1 dismisses and
 * finishes. Any other kind, including the 2 set by the two-argument constructor, either starts
 * loading or asks for VPN permission. Each path reads the dialog and activity given at
 * construction.
 */
package app.splash;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.net.VpnService;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import app.prefs.AppSettings;

import com.selrabex.jimbo2023.app.ui.splash.SplashActivity;

import reporting.CrashReporter;

public final class DialogClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public final SplashActivity activity;

    public final int kind;

    public DialogClickListener(Dialog dialog, SplashActivity activity, int kind) {
        this.kind=kind;
        this.dialog=dialog;
        this.activity=activity;
    }

    /**
     * The argument order is reversed from the three-argument constructor, and this form always
     * builds the VPN-permission listener.
     */
    public DialogClickListener(SplashActivity activity, Dialog dialog) {
        this.kind=2;
        this.activity=activity;
        this.dialog=dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try {
                    dialog.dismiss();

                    Intent intent = new Intent("android.intent.action.VIEW");

                    // Fallback store address, used when the GOOGLE_PLAY_LINK setting is null or
                    // empty.
                    String storeLink = "https://play.google.com/store/apps/details?id=com.example.app";


                    // The setting is read twice, once for the check and once for the value;
                    // checkNotNull throws if the second read returns null.
                    String storedLink = AppSettings.GOOGLE_PLAY_LINK.getString();
                    if (storedLink != null && storedLink.length() != 0) {
                        storeLink = AppSettings.GOOGLE_PLAY_LINK.getString();
                        Intrinsics.checkNotNull(storeLink);
                    }

                    intent.setData(Uri.parse(storeLink));
                    activity.startActivity(intent);
                    // finish runs only if startActivity succeeds. On an exception, such as no app
                    // handling the intent, the error is only reported, and the splash stays open
                    // with its dialog already dismissed.
                    activity.finish();
                    break;
                } catch (Exception e) {

                    CrashReporter.report(
                            activity.getLogTag(),
                            "showInvalidUpdateDialog",
                            e,
                            "btnUpdate.setOnClickListener"

                    );
                    break;

                }


            case 1:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                dialog.dismiss();
                activity.finish();
                break;

            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // VpnService.prepare returns null when permission is already held, so loading
                // starts at once; otherwise the returned intent goes to permissionLauncher.
                Intent permissionIntent = VpnService.prepare(activity);
                if (permissionIntent == null) {
                    activity.startLoadingSequence();
                } else {
                    ActivityResultLauncher<Intent> requestVpnPermission =
                            activity.permissionLauncher;
                    // An unset launcher throws here, before dismiss runs, so the dialog stays on
                    // screen.
                    if (requestVpnPermission == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("requestVpnPermission");
                        throw null;
                    }
                    requestVpnPermission.launch(permissionIntent);
                }
                // Runs after either branch, so the dialog closes whether loading started or the
                // system prompt was launched.
                dialog.dismiss();
                break;

        }
    }
}
