package app.teltetor;

import com.selrabex.jimbo2023.app.dto.ServerModel;
import com.selrabex.jimbo2023.app.ui.home.MainActivity;

/**
 * Pings the given server's address through the main view model and returns that call's result as
 * the job's result.
 */
public final class PingServerJob extends d7.j implements k7.p_2 {
    public final MainActivity activity;
    public final ServerModel server;

    public PingServerJob(MainActivity activity, ServerModel server, b7.d_2 completion) {
        super(2, completion);
        this.activity = activity;
        this.server = server;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((PingServerJob) create(value, (b7.d_2) completion)).invokeSuspend(X6.l_2.a);
    }

    @Override
    public final b7.d_2 create(Object value, b7.d_2 completion) {
        return new PingServerJob(this.activity, this.server, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        c7.a_2 coroutineSingletons = c7.a_2.COROUTINE_SUSPENDED;
        W3.a_2.G(result);
        // This value is read but not used.
        int pingTime = MainActivity.defaultCode;
        return this.activity.getMainViewModel().ping(this.server.getAddress());
    }
}
