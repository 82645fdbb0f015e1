package app.ui.servers;

import base.UnitValue;

import com.selrabex.jimbo2023.app.ui.servers.ServerActivity;

import continuations.Completion;

import intrinsics.SuspendMarker;

import lambdas.SuspendBlock;

import util.DimenReader;

import functions.TwoArgFunction;

import coroutines.TaskScope;

/**
 * Coroutine whose body only calls ServerActivity.refreshServers for the given activity. Its body
 * is the same as ReloadServersCoroutine's.
 */
public final class RefreshServersCoroutine extends SuspendBlock implements TwoArgFunction {

    public final ServerActivity activity;

    public RefreshServersCoroutine(ServerActivity serverActivity, Completion completion) {
        super(2, completion);
        this.activity = serverActivity;
    }

    @Override
    public final Completion create(Object obj, Completion completion) {
        return new RefreshServersCoroutine(activity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body directly on a fresh instance and always returns Unit.
        RefreshServersCoroutine coroutine = (RefreshServersCoroutine) create((TaskScope) obj, (Completion) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        DimenReader.throwIfFailed(obj);
        ServerActivity.refreshServers(activity);
        return UnitValue.INSTANCE;
    }
}
