package app.teltetor;

import android.app.Dialog;
import android.widget.Toast;

import com.selrabex.jimbo2023.app.ui.home.MainActivity;

/**
 * Hides the connecting dialog, if one exists, and then shows a long toast.
 */
public final class DismissDialogToastJob extends d7.j implements k7.p_2 {
    public final MainActivity activity;

    public DismissDialogToastJob(MainActivity activity, b7.d_2 completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((DismissDialogToastJob) create(value, (b7.d_2) completion)).invokeSuspend(X6.l_2.a);
    }

    @Override
    public final b7.d_2 create(Object value, b7.d_2 completion) {
        return new DismissDialogToastJob(this.activity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        c7.a_2 coroutineSingletons = c7.a_2.COROUTINE_SUSPENDED;
        W3.a_2.G(result);
        Dialog dialog = this.activity.connectingDialog;
        if (dialog != null) {
            // The dialog is hidden, not dismissed, so it can be shown again later.
            dialog.hide();
        }
        MainActivity mainActivity = this.activity;
        // The value 1 is Toast.LENGTH_LONG.
        Toast.makeText(mainActivity, mainActivity.getString(2131951958), 1).show();
        return X6.l_2.a;
    }
}
