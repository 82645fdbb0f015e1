package app.teltetor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.N_2;

import cache.UpdateCache;

import com.selrabex.jimbo2023.app.ui.home.MainActivity;
import com.selrabex.jimbo2023.app.ui.home.MainViewModel;
import com.selrabex.jimbo2023.app.v2ray.dto.ServersCache;
import com.selrabex.jimbo2023.app.v2ray.service.V2RayTestService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.prefs.AppSettings;

import v7.u0_2;

/**
 * Starts the ad job with the saved id, then, if auto-connect ping is on, starts the test service
 * and tests all servers.
 */
public final class AutoConnectPingJob extends d7.j implements k7.p_2 {
    public final MainActivity activity;
    public final l7.p_2 holder;

    public AutoConnectPingJob(MainActivity activity, l7.p_2 objectRef, b7.d_2 completion) {
        super(2, completion);
        this.activity = activity;
        this.holder = objectRef;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((AutoConnectPingJob) create(value, (b7.d_2) completion)).invokeSuspend(X6.l_2.a);
    }

    @Override
    public final b7.d_2 create(Object value, b7.d_2 completion) {
        return new AutoConnectPingJob(this.activity, this.holder, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        c7.a_2 coroutineSingletons = c7.a_2.COROUTINE_SUSPENDED;
        W3.a_2.G(result);
        // The holder's value is read once here, so later changes to it do not reach the ad job.
        String savedId = (String) this.holder.a;
        MainActivity mainActivity = this.activity;
        int i = MainActivity.defaultCode;
        mainActivity.getClass();
        v7.A_2.q(N_2.f(mainActivity), v7.I_2.b, null, new ShowAdJob(null, mainActivity, savedId), 2);
        if (AppSettings.AUTO_CONNECT_PING.getBoolean()) {
            MainViewModel mainViewModel = mainActivity.getMainViewModel();
            Context context = mainViewModel.getContext();
            try {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(context, V2RayTestService.class));
                intent.putExtra("key", 72);
                intent.putExtra("content", (Serializable) "");
                // A failure to start the service is only printed; the server test below still
                // runs.
                context.startService(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            X6.j cacheInstance = UpdateCache.instance;
            ArrayList servers = mainViewModel.servers;
            ArrayList guids = new ArrayList(Y6.l_2.C(servers));
            for (ServersCache cache : (ArrayList<ServersCache>) servers) {
                guids.add(cache.getGuid());
            }
            // The cache is updated with every server's guid before any test starts.
            UpdateCache.update(Y6.j.S(guids));
            ((androidx.lifecycle.B_2) mainViewModel.serverIndex.getValue()).g(-1);
            List serverList = Y6.j.S(servers);
            // Reuse the view model's coroutine scope, creating it on first use
            HashMap tags = mainViewModel.a;
            Object scopeTag;
            if (tags == null) {
                scopeTag = null;
            } else {
                // The tag map is read under its own lock, the same as the other users of this map.
                synchronized (tags) {
                    scopeTag = mainViewModel.a.get("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
                }
            }
            v7.x_2 scope = (v7.x_2) scopeTag;
            if (scope == null) {
                u0_2 job = v7.A_2.b();
                C7.f_2 defaultDispatcher = v7.I_2.a;
                b7.i_2 coroutineContext = K2.f_2.t(job, ((w7.d_2) A7.n_2.a).o);
                // Stores the new scope under the job key so that later calls get the same scope
                // back.
                scope = (v7.x_2) mainViewModel.c("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY",
                        new androidx.lifecycle.e_2(coroutineContext));
            }
            v7.A_2.q(scope, v7.I_2.a, null, new TestServersJob(serverList, mainViewModel, null), 2);
        }
        return X6.l_2.a;
    }
}
