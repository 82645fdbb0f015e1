/*
 * Coroutine body that hides the activity's connecting dialog, if there is one, and shows a long
 * toast with the connection_failed string. Both calls act on the UI, so the job needs to run on
 * the main thread, as Android dialogs and toasts require.
 */
package app.teltetor;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import android.app.Dialog;
import android.widget.Toast;

import com.selrabex.jimbo2023.app.R;
import com.selrabex.jimbo2023.app.ui.home.MainActivity;

public final class DismissDialogToastJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public DismissDialogToastJob(MainActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((DismissDialogToastJob) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DismissDialogToastJob(this.activity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Dialog dialog = this.activity.connectingDialog;
        if (dialog != null) {
            // hide makes the dialog invisible without dismissing it, so the same dialog can be
            // shown again; a null dialog is skipped and the toast still appears.
            dialog.hide();
        }
        MainActivity activity = this.activity;
        Toast.makeText(activity, activity.getString(R.string.connection_failed), Toast.LENGTH_LONG).show();
        return Unit.INSTANCE;
    }
}
