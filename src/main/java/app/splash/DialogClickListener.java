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

/**
 * Click handler for splash dialogs. kind 0 opens the store page, 1 dismisses and finishes, and the
 * two-argument constructor's kind 2 requests VPN permission.
 */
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
     * The argument order differs from the three-argument constructor, and this one always yields
     * kind 2.
     */
    public DialogClickListener(SplashActivity activity, Dialog dialog) {
        this.kind=2;
        this.activity=activity;
        this.dialog=dialog;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0:
                Dialog dialog = this.dialog;
                SplashActivity this$0 = this.activity;
                int i = SplashActivity.initialState;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                try {
                    dialog.dismiss();

                    Intent intent = new Intent("android.intent.action.VIEW");

                    // Fallback store link. It is replaced by GOOGLE_PLAY_LINK when that setting is
                    // non-null and non-empty.
                    String packageName = "https://play.google.com/store/apps/details?id=com.example.app";


                    AppSettings setting = AppSettings.GOOGLE_PLAY_LINK;
                    String prefs = setting.getString();
                    if (prefs != null && prefs.length() != 0) {
                        packageName = AppSettings.GOOGLE_PLAY_LINK.getString();
                        Intrinsics.checkNotNull(packageName);
                    }

                    intent.setData(Uri.parse(packageName));
                    this$0.startActivity(intent);
                    this$0.finish();
                    break;
                } catch (Exception e) {

                    // A failed start, such as no app to handle the link, is only reported. The
                    // dialog is already dismissed but the activity stays open.
                    CrashReporter.report(
                            this$0.getLogTag(),
                            "showInvalidUpdateDialog",
                            e,
                            "btnUpdate.setOnClickListener"

                    );
                    break;

                }


            case 1:
                Dialog dialog2 = this.dialog;
                SplashActivity this$02 = this.activity;
                int i2 = SplashActivity.initialState;
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                dialog2.dismiss();
                this$02.finish();
                break;

            default:
                SplashActivity this$03 = this.activity;
                int i3 = SplashActivity.initialState;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                // null means permission is already held, so loading starts at once. Otherwise the
                // system permission intent is launched.
                Intent prepare = VpnService.prepare(this$03);
                if (prepare == null) {
                    this$03.startLoadingSequence();
                } else {
                    ActivityResultLauncher<Intent> requestVpnPermission =
                            this$03.permissionLauncher;
                    // The launcher must be set before this click, or throw null raises a
                    // NullPointerException.
                    if (requestVpnPermission == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("requestVpnPermission");
                        throw null;
                    }
                    requestVpnPermission.launch(prepare);
                }
                // The dialog is dismissed in both branches, after loading starts or the request
                // launches.
                this.dialog.dismiss();
                break;

        }
    }
}
