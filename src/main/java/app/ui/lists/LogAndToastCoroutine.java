package app.ui.lists;

import X6.l_2;

import android.util.Log;

import com.selrabex.jimbo2023.app.ui.perapp.PerAppProxyActivity;

import d7.j;

import k7.p_2;

import v7.x_2;

/**
 * Coroutine body that logs the message, passes it to the activity and then shows a fixed string
 * resource.
 */
public final class LogAndToastCoroutine extends j implements p_2 {
    public final PerAppProxyActivity activity;

    public final String message;

    public LogAndToastCoroutine(String str, PerAppProxyActivity perAppProxyActivity, b7.d_2 continuation) {
        super(2, continuation);
        this.message = str;
        this.activity = perAppProxyActivity;
    }

    @Override
    public final b7.d_2 create(Object obj, b7.d_2 continuation) {
        // Each run gets a fresh instance holding the same message and activity.
        return new LogAndToastCoroutine(this.message, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LogAndToastCoroutine
                logAndToastCoroutine = (LogAndToastCoroutine) create((x_2) obj, (b7.d_2) obj2);
        l_2 unit = l_2.a;
        // The body has no suspension point, so it runs to completion inside invoke.
        logAndToastCoroutine.invokeSuspend(unit);

        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        c7.a_2 coroutineSuspended = c7.a_2.COROUTINE_SUSPENDED;
        W3.a_2.G(obj);

        String str = this.message;

        Log.d("com.example.client", str);

        int marker = PerAppProxyActivity.initMarker;
        PerAppProxyActivity perAppProxyActivity = this.activity;

        perAppProxyActivity.reportMessage(str, true);
        D6.g.w(perAppProxyActivity, 2131951955);

        return l_2.a;
    }
}
