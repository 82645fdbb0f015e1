package app.teltetor;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.selrabex.jimbo2023.app.ui.home.MainActivity;

/**
 * Reconnects through the main view model only when the selected server's former index is positive.
 */
public final class ReconnectJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int formerIndex;
    public final MainActivity activity;

    public ReconnectJob(int formerIndex, MainActivity activity, Continuation completion) {
        super(2, completion);
        this.formerIndex = formerIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ReconnectJob) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ReconnectJob(this.formerIndex, this.activity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A former index of zero or less does nothing, and the job still finishes normally.
        if (this.formerIndex > 0) {
            this.activity.getMainViewModel().reconnect();
        }
        return Unit.INSTANCE;
    }
}
