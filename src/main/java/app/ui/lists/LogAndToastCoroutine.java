package app.ui.lists;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import android.util.Log;

import com.selrabex.jimbo2023.app.ui.perapp.PerAppProxyActivity;

import helpers.ToastHelper;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that logs the message, passes it to the activity and then shows a fixed string
 * resource.
 */
public final class LogAndToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PerAppProxyActivity activity;

    public final String message;

    public LogAndToastCoroutine(String str, PerAppProxyActivity perAppProxyActivity, Continuation continuation) {
        super(2, continuation);
        this.message = str;
        this.activity = perAppProxyActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance holding the same message and activity.
        return new LogAndToastCoroutine(this.message, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LogAndToastCoroutine
                logAndToastCoroutine = (LogAndToastCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension point, so it runs to completion inside invoke.
        logAndToastCoroutine.invokeSuspend(unit);

        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        String str = this.message;

        Log.d("com.example.client", str);

        int marker = PerAppProxyActivity.initMarker;
        PerAppProxyActivity perAppProxyActivity = this.activity;

        perAppProxyActivity.reportMessage(str, true);
        ToastHelper.show(perAppProxyActivity, 2131951955);

        return Unit.INSTANCE;
    }
}
