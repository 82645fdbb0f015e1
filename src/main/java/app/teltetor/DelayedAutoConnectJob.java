/*
 * Schedules a MainActivityTask on the activity's mainHandler. When auto-connect ping is on, it
 * posts variant 2 after the user-set delay; otherwise it posts variant 3 after a fixed 1.5
 * seconds. The job's result is whatever postDelayed returns, not Unit.
 */
package app.teltetor;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.selrabex.jimbo2023.app.ui.home.MainActivity;

import app.prefs.AppSettings;

public final class DelayedAutoConnectJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public DelayedAutoConnectJob(MainActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((DelayedAutoConnectJob) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DelayedAutoConnectJob(this.activity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (AppSettings.AUTO_CONNECT_PING.getBoolean()) {
            // USER_AUTO_HANDLER is used as the delay in milliseconds; for example, 3000 waits
            // three seconds before the task runs.
            return this.activity.mainHandler.postDelayed(new MainActivityTask(this.activity, 2), AppSettings.USER_AUTO_HANDLER.getLong());
        }
        return this.activity.mainHandler.postDelayed(new MainActivityTask(this.activity, 3), 1500L);
    }
}
