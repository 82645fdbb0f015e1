/*
 * Coroutine body that gives every run its own continuation, because create copies the activity and
 * server into a new job. invokeSuspend first rethrows a failed resume, then runs the view model's
 * importServer on whichever dispatcher launched the job.
 */
package app.teltetor;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.selrabex.jimbo2023.app.dto.ServerModel;
import com.selrabex.jimbo2023.app.ui.home.MainActivity;

/**
 * Imports the given server's address through the main view model and returns that call's result as
 * the job's result.
 */
public final class PingServerJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final ServerModel server;

    public PingServerJob(MainActivity activity, ServerModel server, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.server = server;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((PingServerJob) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PingServerJob(this.activity, this.server, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Whatever importServer returns, including null, becomes the coroutine's result; no Unit
        // is substituted.
        return this.activity.getMainViewModel().importServer(this.server.getAddress());
    }
}
