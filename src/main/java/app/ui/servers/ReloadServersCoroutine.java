/*
 * Runs ServerActivity.refreshServers for the given activity as a Kotlin suspend lambda, the same
 * call RefreshServersCoroutine makes. invoke creates a fresh instance bound to the supplied
 * continuation and calls invokeSuspend directly with Unit. invokeSuspend first rethrows any
 * failure carried in its result, then refreshes and returns Unit without ever suspending.
 */
package app.ui.servers;

import kotlin.Unit;

import com.selrabex.jimbo2023.app.ui.servers.ServerActivity;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ReloadServersCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ServerActivity activity;

    public ReloadServersCoroutine(ServerActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ReloadServersCoroutine(activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ReloadServersCoroutine coroutine = (ReloadServersCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ServerActivity.refreshServers(activity);
        return Unit.INSTANCE;
    }
}
