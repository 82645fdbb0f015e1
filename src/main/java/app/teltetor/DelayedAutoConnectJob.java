package app.teltetor;

import com.selrabex.jimbo2023.app.ui.home.MainActivity;

import app.prefs.AppSettings;

/**
 * Schedules the next step on the main handler, choosing the task and the delay from the
 * auto-connect setting.
 */
public final class DelayedAutoConnectJob extends d7.j implements k7.p_2 {
    public final MainActivity activity;

    public DelayedAutoConnectJob(MainActivity activity, b7.d_2 completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((DelayedAutoConnectJob) create(value, (b7.d_2) completion)).invokeSuspend(X6.l_2.a);
    }

    @Override
    public final b7.d_2 create(Object value, b7.d_2 completion) {
        return new DelayedAutoConnectJob(this.activity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        c7.a_2 coroutineSingletons = c7.a_2.COROUTINE_SUSPENDED;
        W3.a_2.G(result);
        if (AppSettings.AUTO_CONNECT_PING.getBoolean()) {
            // The delay comes from a user setting; without auto-connect the fixed delay is 1500
            // ms. The result is true only if the task was queued.
            return this.activity.mainHandler.postDelayed(new MainActivityTask(this.activity, 2), AppSettings.USER_AUTO_HANDLER.getLong());
        }
        return this.activity.mainHandler.postDelayed(new MainActivityTask(this.activity, 3), 1500L);
    }
}
