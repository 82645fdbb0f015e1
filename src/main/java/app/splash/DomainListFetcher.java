/*
 * Starts, as a Kotlin suspend lambda, an asynchronous download of domain.txt for the splash
 * screen, and hands the response to a DomainResponseCallback bound to the activity.
 */
package app.splash;

import com.selrabex.jimbo2023.app.ui.splash.SplashActivity;

import callbacks.DomainResponseCallback;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.misc.ProfileInstallerCallback;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class DomainListFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity activity;

    public DomainListFetcher(SplashActivity splashActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = splashActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The input value is ignored; only the activity is carried into the new instance.
        return new DomainListFetcher(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        DomainListFetcher domainListFetcher = (DomainListFetcher) create(value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        domainListFetcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The base URL comes from the backend.url system property, falling back to the built-in
        // default. A new client is built on every run, with DNS lookups delegated to
        // ProfileInstallerCallback(19). enqueue returns at once, so invokeSuspend ends before the
        // reply arrives and the callback runs on an OkHttp dispatcher thread.
        new OkHttpClient().newBuilder().dns(new ProfileInstallerCallback(19)).build().newCall(new Request.Builder().url(System.getProperty("backend.url", "https://raw.githubusercontent.com/example-owner/example-repo/main") + "/domain.txt").build()).enqueue(new DomainResponseCallback(15, this.activity));
        return Unit.INSTANCE;
    }
}
