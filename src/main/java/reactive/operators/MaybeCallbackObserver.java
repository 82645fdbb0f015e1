/*
 * One class serving two roles chosen by kind. Kind 0 is a terminal consumer built with default
 * callbacks from StreamDefaults. On each signal it marks itself DISPOSED, then runs the success
 * consumer, error callback or completion action, and sends anything they throw to ErrorHooks. Kind
 * 1 maps each success value through a Mapper to a new MaybeStream and subscribes to it. It
 * forwards onComplete and onError unchanged and hands itself downstream on subscribe, so disposal
 * reaches upstream.
 */
package reactive.operators;

import androidx.fragment.app.F_2;

import callbacks.CompletionCallback;
import callbacks.Mapper;
import callbacks.ValueCallback;

import com.google.android.gms.internal.measurement.i1_2;

import defaults.EmptyConsumer;

import disposables.Releasable;

import disposal.DisposalState;

import errors.ErrorCallback;

import helpers.StreamDefaults;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

import modules.AppModule;

import plugins.ErrorHooks;

import streams.MaybeListener;
import streams.MaybeStream;

public final class MaybeCallbackObserver extends AtomicReference implements MaybeListener, Releasable {
    public final int kind;
    public final Object downstream;
    public final Object callback;
    /**
     * For kind 0 this holds the completion action, not a handle; for kind 1 it holds the upstream
     * handle once onSubscribe accepts it. Kind 0 keeps its own handle in the AtomicReference.
     */
    public Object upstream;

    public MaybeCallbackObserver() {
        super();
        this.kind = 0;
        EmptyConsumer emptyConsumer = StreamDefaults.EMPTY_CONSUMER;
        ErrorCallback errorCallback = StreamDefaults.ERROR_CONSUMER;
        AppModule appModule = StreamDefaults.EMPTY_ACTION;
        this.downstream = emptyConsumer;
        this.callback = errorCallback;
        this.upstream = appModule;
    }

    public MaybeCallbackObserver(MaybeListener observer, Mapper mapper) {
        super();
        this.kind = 1;
        this.downstream = observer;
        this.callback = mapper;
    }

    @Override // streams.MaybeListener
    public final void onComplete() {
        switch (this.kind) {
            case 0:
                // lazySet to DISPOSED comes first, so isDisposed on this thread is already true
                // when the callback runs.
                lazySet(DisposalState.DISPOSED);
                try {
                    ((CompletionCallback) this.upstream).run();
                    return;
                } catch (Throwable th) {
                    i1_2.j(th);
                    ErrorHooks.onError(th);
                    return;
                }
            default:
                ((MaybeListener) this.downstream).onComplete();
                return;
        }
    }

    @Override // streams.MaybeListener
    public final void onSubscribe(Releasable disposable) {
        switch (this.kind) {
            case 0:
                DisposalState.setOnce(this, disposable);
                return;
            default:
                // Kind 1 keeps the upstream handle in the plain field, and its dispose releases
                // both the atomic reference and this field.
                if (DisposalState.validate((Releasable) this.upstream, disposable)) {
                    this.upstream = disposable;
                    ((MaybeListener) this.downstream).onSubscribe(this);
                    return;
                }
                return;
        }
    }

    /**
     * Reads the AtomicReference, not the upstream field, for either kind.
     */
    public boolean isDisposed() {
        return DisposalState.isDisposed((Releasable) get());
    }

    @Override // disposables.Releasable
    public final void dispose() {
        switch (this.kind) {
            case 0:
                DisposalState.dispose(this);
                return;
            default:
                DisposalState.dispose(this);
                ((Releasable) this.upstream).dispose();
                return;
        }
    }

    @Override // streams.MaybeListener
    public final void onError(Throwable th) {
        switch (this.kind) {
            case 0:
                lazySet(DisposalState.DISPOSED);
                try {
                    ((ValueCallback) this.callback).accept(th);
                    return;
                } catch (Throwable th2) {
                    i1_2.j(th2);
                    // The original error and the callback's failure are both kept by wrapping them
                    // in a CompositeException.
                    ErrorHooks.onError(new CompositeException(th, th2));
                    return;
                }
            default:
                ((MaybeListener) this.downstream).onError(th);
                return;
        }
    }

    @Override // streams.MaybeListener
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                lazySet(DisposalState.DISPOSED);
                try {
                    ((ValueCallback) this.downstream).accept(obj);
                    return;
                } catch (Throwable th) {
                    i1_2.j(th);
                    ErrorHooks.onError(th);
                    return;
                }
            default:
                MaybeStream source;
                try {
                    // The mapper's result must be non-null; if the mapper throws, or its result is
                    // rejected, the error goes downstream as onError and nothing is subscribed.
                    Object apply = ((Mapper) this.callback).apply(obj);
                    StreamDefaults.requireNonNull("The mapper returned a null MaybeSource", apply);
                    source = (MaybeStream) apply;
                } catch (Exception e) {
                    i1_2.j(e);
                    ((MaybeListener) this.downstream).onError(e);
                    return;
                }
                // If downstream disposed while the mapper ran, the new source is never subscribed.
                if (isDisposed()) {
                    return;
                }
                source.subscribe(new F_2(21, this));
                return;
        }
    }
}
