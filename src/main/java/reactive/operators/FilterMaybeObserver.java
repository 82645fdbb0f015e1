/*
 * Sits between a Maybe source and a downstream listener and forwards only values that satisfy a
 * Condition. A passing value goes to onSuccess, a failing one turns into onComplete, and a
 * predicate that throws turns into onError. onSubscribe keeps an accepted upstream handle and
 * hands this object downstream, so disposing from below disposes upstream. Every branch on kind
 * runs the same steps, so kind does not change behavior.
 */
package reactive.operators;

import callbacks.Condition;

import com.google.android.gms.internal.measurement.i1_2;

import disposables.Releasable;

import disposal.DisposalState;

import streams.MaybeListener;
import streams.ResultListener;

public final class FilterMaybeObserver implements MaybeListener, Releasable, ResultListener {
    /**
     * Null until onSubscribe accepts a handle; dispose later replaces it with DISPOSED.
     */
    public Releasable upstreamDisposable;
    public final int kind;
    public final MaybeListener downstream;
    public final Condition predicate;

    public FilterMaybeObserver(MaybeListener observer, Condition condition, int i) {
        this.kind = i;
        this.downstream = observer;
        this.predicate = condition;
    }

    @Override // streams.MaybeListener
    public void onComplete() {
        this.downstream.onComplete();
    }

    @Override // streams.MaybeListener
    public final void onSubscribe(Releasable disposable) {
        switch (this.kind) {
            case 0:
                // The incoming handle is kept, and downstream told, only when
                // DisposalState.validate accepts it against the stored one; otherwise this call
                // does nothing here.
                if (DisposalState.validate(this.upstreamDisposable, disposable)) {
                    this.upstreamDisposable = disposable;
                    this.downstream.onSubscribe(this);
                    return;
                }
                return;
            default:
                if (DisposalState.validate(this.upstreamDisposable, disposable)) {
                    this.upstreamDisposable = disposable;
                    this.downstream.onSubscribe(this);
                    return;
                }
                return;
        }
    }

    @Override // disposables.Releasable
    public final void dispose() {
        switch (this.kind) {
            case 0:
                // The old handle is read and replaced by DISPOSED first, then disposed, so later
                // reads already see the disposed marker.
                Releasable previous = this.upstreamDisposable;
                this.upstreamDisposable = DisposalState.DISPOSED;
                previous.dispose();
                return;
            default:
                Releasable previous2 = this.upstreamDisposable;
                this.upstreamDisposable = DisposalState.DISPOSED;
                previous2.dispose();
                return;
        }
    }

    @Override // streams.MaybeListener
    public final void onError(Throwable th) {
        switch (this.kind) {
            case 0:
                this.downstream.onError(th);
                return;
            default:
                this.downstream.onError(th);
                return;
        }
    }

    @Override // streams.MaybeListener
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                MaybeListener observer = this.downstream;
                boolean matches;
                // The predicate runs inside try, so a throwing test reaches downstream as onError
                // instead of escaping to the upstream source; i1_2.j receives the throwable first.
                try {
                    matches = this.predicate.test(obj);
                } catch (Throwable th) {
                    i1_2.j(th);
                    observer.onError(th);
                    return;
                }
                // Example: with the predicate x > 0, a value 5 reaches onSuccess(5), while -1 ends
                // the Maybe with onComplete and no value.
                if (matches) {
                    observer.onSuccess(obj);
                } else {
                    observer.onComplete();
                }
                return;
            default:
                MaybeListener observer2 = this.downstream;
                boolean matches2;
                try {
                    matches2 = this.predicate.test(obj);
                } catch (Throwable th2) {
                    i1_2.j(th2);
                    observer2.onError(th2);
                    return;
                }
                if (matches2) {
                    observer2.onSuccess(obj);
                } else {
                    observer2.onComplete();
                }
                return;
        }
    }
}
