package app.teltetor;

import kotlin.jvm.internal.Intrinsics;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.continuation.ResumeHandle;
import app.coroutines.Scope;
import app.functions.TwoArgFunction;
import app.lang.UnitValue;
import app.suspend.SuspendBlock;
import app.suspension.SuspendState;
import app.util.DimenReader;

import com.selrabex.jimbo2023.app.ui.home.MainViewModel;
import com.selrabex.jimbo2023.app.v2ray.dto.ServersCache;
import com.selrabex.jimbo2023.app.v2ray.service.V2RayTestService;

import java.io.Serializable;
import java.util.List;

/**
 * Suspend block that asks the test service to measure each cached server.
 */
public final class ServerTestLauncher extends SuspendBlock implements TwoArgFunction {
    public final List caches;
    public final MainViewModel model;

    public ServerTestLauncher(List caches, MainViewModel model, ResumeHandle continuation) {
        super(2, continuation);
        this.caches = caches;
        this.model = model;
    }

    @Override
    public final ResumeHandle create(Object obj, ResumeHandle continuation) {
        // Each call creates a fresh block bound to the new continuation, sharing the same list and
        // model.
        return new ServerTestLauncher(caches, model, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ServerTestLauncher launcher = (ServerTestLauncher) create((Scope) obj, (ResumeHandle) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        // Runs the body at once; invokeSuspend never suspends, so the result is always unit.
        launcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        DimenReader.checkResult(obj);
        // One start request per cache entry, in list order; an empty list starts nothing.
        for (ServersCache cache: (List<ServersCache>)this.caches) {
            Context context = this.model.appContext();
            String guid = cache.getGuid();
            // A null guid fails here before any intent is built.
            Intrinsics.checkNotNullParameter(guid, "content");
            try {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(context, V2RayTestService.class));
                // The value 7 and the guid under "content" are what the test service reads from
                // this intent.
                intent.putExtra("key", 7);
                intent.putExtra("content", (Serializable) guid);
                context.startService(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return UnitValue.INSTANCE;
    }
}
