/*
 * A Kotlin suspend lambda that, when run, logs a message, passes it to the per-app proxy screen
 * and shows a success toast. invoke uses create to build a new instance bound to the given
 * continuation, then runs its body at once. The body has no suspension point, so it finishes in
 * that single call.
 */
package app.ui.lists;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import android.util.Log;

import com.selrabex.jimbo2023.app.R;
import com.selrabex.jimbo2023.app.ui.perapp.PerAppProxyActivity;

import helpers.ToastHelper;

import kotlinx.coroutines.CoroutineScope;

public final class LogAndToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PerAppProxyActivity activity;

    public final String message;

    public LogAndToastCoroutine(String message, PerAppProxyActivity activity, Continuation continuation) {
        super(2, continuation);
        this.message = message;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LogAndToastCoroutine(this.message, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // create ignores the scope value and copies only the message and activity, so each
        // invocation runs on its own instance.
        LogAndToastCoroutine
                coroutine = (LogAndToastCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);

        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        // Rethrows if the result passed in carries a failure. invoke passes Unit here.
        ResultKt.throwOnFailure(result);

        String message = this.message;

        Log.d("com.example.client", message);

        PerAppProxyActivity activity = this.activity;

        activity.reportMessage(message, true);
        ToastHelper.show(activity, R.string.per_app_toast_success);

        return Unit.INSTANCE;
    }
}
