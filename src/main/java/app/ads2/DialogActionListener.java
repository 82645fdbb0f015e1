/*
 * Handles the confirm button of two dialogs, picked by kind. Kind 0 treats the activity as
 * DisConnectingActivity: it dismisses, broadcasts the stop-and-disconnect action and finishes the
 * screen. Any other kind treats it as ServerActivity and opens the store page, using the
 * GOOGLE_PLAY_LINK setting when set, then finishes. The casts require the passed activity to match
 * the kind, or a ClassCastException is thrown on click.
 */
package app.ads2;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.selrabex.jimbo2023.app.ui.DisConnectingActivity;
import com.selrabex.jimbo2023.app.ui.servers.ServerActivity;

import reporting.CrashReporter;
import app.prefs.AppSettings;

public final class DialogActionListener implements View.OnClickListener {
    // Selects which screen the click comes from.
    public final int kind;
    public final Dialog dialog;
    public final AppCompatActivity activity;

    public DialogActionListener(Dialog dialog, AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppCompatActivity appCompatActivity = this.activity;
        Dialog dialog = this.dialog;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Cast requires the caller to pass a DisConnectingActivity with kind 0.
                DisConnectingActivity disConnectingActivity = (DisConnectingActivity) appCompatActivity;
                Intrinsics.checkNotNullParameter(disConnectingActivity, "this$0");
                // The dialog is dismissed first, so it is gone before the broadcast and finish
                // run.
                dialog.dismiss();
                disConnectingActivity.sendBroadcast(new Intent("asgarvpnStopV2rayServiceAndDisconnectIntentFilter"));
                disConnectingActivity.finish();
                break;
            default:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Any kind other than 0 must be paired with a ServerActivity.
                ServerActivity serverActivity = (ServerActivity) appCompatActivity;
                Intrinsics.checkNotNullParameter(serverActivity, "this$0");
                // Failures such as no app handling the VIEW intent are reported through
                // CrashReporter instead of crashing. The dialog has already been dismissed by
                // then, and the activity stays open.
                try {
                    dialog.dismiss();
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // Falls back to a fixed store page when no link is configured.
                    String link = "https://play.google.com/store/apps/details?id=com.example.vpnapp";
                    AppSettings googlePlayLink = AppSettings.GOOGLE_PLAY_LINK;
                    String storedLink = googlePlayLink.getString();
                    // A null or empty stored link keeps the default; a non-empty one is read again
                    // and used.
                    if (storedLink != null && storedLink.length() != 0) {
                        link = googlePlayLink.getString();
                        Intrinsics.checkNotNull(link);
                    }
                    intent.setData(Uri.parse(link));
                    serverActivity.startActivity(intent);
                    // Reached only if startActivity did not throw.
                    serverActivity.finish();
                    break;
                } catch (Exception e) {
                    CrashReporter.report(serverActivity.logTag, "showInvalidUpdateDialog", e, "btnUpdate.setOnClickListener");
                    break;
                }
        }
    }
}
