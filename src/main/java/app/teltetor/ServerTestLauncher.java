/*
 * Coroutine body that asks a test service to measure each cached server. For each ServersCache in
 * the list it builds an explicit intent for V2RayTestService that carries key 7 and the server's
 * guid as content, then starts the service with the view model's context. create copies the
 * captured list and model into a fresh instance for each run. invoke runs that instance to
 * completion, since the body has no suspension points.
 */
package app.teltetor;

import kotlin.jvm.internal.Intrinsics;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

import com.selrabex.jimbo2023.app.ui.home.MainViewModel;
import com.selrabex.jimbo2023.app.v2ray.dto.ServersCache;
import com.selrabex.jimbo2023.app.v2ray.service.V2RayTestService;

import java.io.Serializable;
import java.util.List;

public final class ServerTestLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List caches;
    public final MainViewModel model;

    public ServerTestLauncher(List caches, MainViewModel model, Continuation continuation) {
        super(2, continuation);
        this.caches = caches;
        this.model = model;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ServerTestLauncher(caches, model, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A new instance for each call keeps every run bound to its own continuation.
        ServerTestLauncher launcher = (ServerTestLauncher) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        launcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any work is done.
        ResultKt.throwOnFailure(result);
        for (ServersCache cache: (List<ServersCache>)this.caches) {
            Context context = this.model.getContext();
            String guid = cache.getGuid();
            // A null guid throws here, outside the try, which stops the loop for the remaining
            // servers.
            Intrinsics.checkNotNullParameter(guid, "content");
            try {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(context, V2RayTestService.class));
                intent.putExtra("key", 7);
                // The Serializable cast selects the putExtra overload that stores the guid as a
                // serializable extra.
                intent.putExtra("content", (Serializable) guid);
                context.startService(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }
}
