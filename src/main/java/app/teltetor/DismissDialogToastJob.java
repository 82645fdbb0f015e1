package app.teltetor;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import android.app.Dialog;
import android.widget.Toast;

import com.selrabex.jimbo2023.app.ui.home.MainActivity;

/**
 * Hides the connecting dialog, if one exists, and then shows a long toast.
 */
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
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Dialog dialog = this.activity.connectingDialog;
        if (dialog != null) {
            // The dialog is hidden, not dismissed, so it can be shown again later.
            dialog.hide();
        }
        MainActivity mainActivity = this.activity;
        // The value 1 is Toast.LENGTH_LONG.
        Toast.makeText(mainActivity, mainActivity.getString(2131951958), 1).show();
        return Unit.INSTANCE;
    }
}
