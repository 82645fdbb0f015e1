package app.teltetor;

import com.selrabex.jimbo2023.app.ui.home.MainActivity;

/**
 * Reconnects through the main view model only when the level is positive.
 */
public final class ReconnectJob extends d7.j implements k7.p_2 {
    public final int level;
    public final MainActivity activity;

    public ReconnectJob(int level, MainActivity activity, b7.d_2 completion) {
        super(2, completion);
        this.level = level;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ReconnectJob) create(value, (b7.d_2) completion)).invokeSuspend(X6.l_2.a);
    }

    @Override
    public final b7.d_2 create(Object value, b7.d_2 completion) {
        return new ReconnectJob(this.level, this.activity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        c7.a_2 coroutineSingletons = c7.a_2.COROUTINE_SUSPENDED;
        W3.a_2.G(result);
        int level = this.level;
        // A level of zero or less does nothing, and the job still finishes normally.
        if (level > 0) {
            int i = MainActivity.defaultCode;
            this.activity.getMainViewModel().reconnect();
        }
        return X6.l_2.a;
    }
}
