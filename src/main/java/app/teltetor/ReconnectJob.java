package app.teltetor;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.selrabex.jimbo2023.app.ui.home.MainActivity;

/**
 * Reconnects through the main view model only when the level is positive.
 */
public final class ReconnectJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int level;
    public final MainActivity activity;

    public ReconnectJob(int level, MainActivity activity, Continuation completion) {
        super(2, completion);
        this.level = level;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ReconnectJob) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ReconnectJob(this.level, this.activity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        int level = this.level;
        // A level of zero or less does nothing, and the job still finishes normally.
        if (level > 0) {
            int i = MainActivity.defaultCode;
            this.activity.getMainViewModel().reconnect();
        }
        return Unit.INSTANCE;
    }
}
