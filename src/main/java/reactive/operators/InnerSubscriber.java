/*
 * One inner listener class whose kind picks one of three roles; its AtomicReference holds the
 * upstream handle. Kind 0 wraps a MaybeListener and forwards at most one terminal signal: it swaps
 * the stored handle for DISPOSED, calls the listener only if the handle was not already disposed,
 * then disposes the old handle. Kind 1 is an inner source of a MaybeMergeSubscriber: it removes
 * itself from the merge's set, emits or queues its value or error, lowers the active count and,
 * when concurrency is bounded, requests one more upstream item. Other kinds report to a
 * MergeCompletableObserver.
 */
package reactive.operators;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.compat.ConnectionEventHelper;

import completable.MergeCompletableObserver;

import disposables.Releasable;
import disposables.ReleasableSet;

import disposal.DisposalState;

import failures.ErrorHolder;
import failures.ErrorHolders;

import flowable.MaybeMergeSubscriber;

import plugins.ErrorHooks;

import queues.LinkedQueue;

import streams.CompletableListener;
import streams.MaybeListener;
import streams.SingleListener;

import subscribers.FlowReceiver;

public final class InnerSubscriber extends AtomicReference implements SingleListener, Releasable, MaybeListener, CompletableListener {
    public final int kind;
    public final Object parent;

    /**
     * For kind 1 the signal methods cast parent to MaybeMergeSubscriber, and for other non-zero
     * kinds to MergeCompletableObserver, so the object passed must match the kind.
     */
    public InnerSubscriber(AtomicInteger atomicInteger, int kind) {
        super();
        this.kind = kind;
        this.parent = atomicInteger;
    }

    public InnerSubscriber(MaybeListener observer) {
        super();
        this.kind = 0;
        this.parent = observer;
    }

    @Override
    public final void onComplete() {
        switch (this.kind) {
            case 0:
                Object obj = get();
                DisposalState disposed = DisposalState.DISPOSED;
                // Checking get first skips the atomic swap when the observer is already disposed;
                // getAndSet then ensures only one of onSuccess, onError and onComplete reaches the
                // listener, even if they race.
                if (obj != disposed) {
                    Releasable previous = (Releasable) getAndSet(disposed);
                    if (previous != disposed) {
                        // The old upstream handle is disposed after the listener runs, and also
                        // when the listener throws, before the throwable is rethrown.
                        try {
                            ((MaybeListener) this.parent).onComplete();
                            if (previous == null) {
                                return;
                            }
                            previous.dispose();
                            return;
                        } catch (Throwable th) {
                            if (previous == null) {
                                throw th;
                            }
                            previous.dispose();
                            throw th;
                        }
                    }
                    return;
                }
                return;
            case 1:
                MaybeMergeSubscriber merge = (MaybeMergeSubscriber) this.parent;
                merge.set.delete(this);
                // The merge's own counter acts as a guard: only the thread that moves it from 0 to
                // 1 handles completion inline, and any other thread falls through to drain().
                if (merge.get() == 0) {
                    int i = 0;
                    if (merge.compareAndSet(0, 1)) {
                        AtomicInteger active = merge.active;
                        int maxConcurrency = merge.maxConcurrency;
                        if (active.decrementAndGet() == 0) {
                            i = 1;
                        }
                        LinkedQueue queue = (LinkedQueue) merge.queue.get();
                        // Terminates only when this was the last active source and nothing is
                        // queued. Example: active 1 drops to 0 with an empty queue, so downstream
                        // ends with the collected error if there is one, otherwise with
                        // onComplete.
                        if (i != 0 && (queue == null || queue.isEmpty())) {
                            ErrorHolder errors = merge.errors;
                            errors.getClass();
                            Throwable error = ErrorHolders.terminate(errors);
                            FlowReceiver downstream = merge.downstream;
                            if (error != null) {
                                downstream.onError(error);
                                return;
                            } else {
                                downstream.onComplete();
                                return;
                            }
                        } else {
                            // With bounded concurrency a finished inner source frees a slot, so
                            // one more item is requested from upstream.
                            if (maxConcurrency != Integer.MAX_VALUE) {
                                merge.upstream.request(1L);
                            }
                            // On leaving the guard, a non-zero count means other signals arrived
                            // meanwhile, and drainLoop processes their work.
                            if (merge.decrementAndGet() != 0) {
                                merge.drainLoop();
                                return;
                            }
                            return;
                        }
                    }
                }
                // Fallback when the guard is taken: count down, request a replacement if
                // concurrency is bounded, and let drain emit or finish later.
                merge.active.decrementAndGet();
                if (merge.maxConcurrency != Integer.MAX_VALUE) {
                    merge.upstream.request(1L);
                }
                merge.drain();
                return;
            default:
                MergeCompletableObserver observer = (MergeCompletableObserver) this.parent;
                observer.set.delete(this);
                observer.onComplete();
                return;
        }
    }

    @Override
    public void onSubscribe(Releasable disposable) {
        switch (this.kind) {
            case 0:
                DisposalState.setOnce(this, disposable);
                return;
            case 1:
                DisposalState.setOnce(this, disposable);
                return;
            default:
                DisposalState.setOnce(this, disposable);
                return;
        }
    }

    @Override // disposables.Releasable
    public final void dispose() {
        switch (this.kind) {
            case 0:
                DisposalState.dispose(this);
                return;
            case 1:
                DisposalState.dispose(this);
                return;
            default:
                DisposalState.dispose(this);
                return;
        }
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.kind) {
            case 0:
                // A null error is replaced, so the listener always receives a non-null throwable.
                Throwable error = th == null
                        ? new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.")
                        : th;
                Object obj = get();
                DisposalState disposed = DisposalState.DISPOSED;
                if (obj != disposed) {
                    Releasable previous = (Releasable) getAndSet(disposed);
                    if (previous != disposed) {
                        try {
                            ((MaybeListener) this.parent).onError(error);
                            if (previous == null) {
                                return;
                            }
                            previous.dispose();
                            return;
                        } catch (Throwable th2) {
                            if (previous == null) {
                                throw th2;
                            }
                            previous.dispose();
                            throw th2;
                        }
                    }
                }
                // Reached when this observer was already disposed; the error goes to ErrorHooks
                // instead of being dropped.
                ErrorHooks.onError(th);
                return;
            case 1:
                MaybeMergeSubscriber merge = (MaybeMergeSubscriber) this.parent;
                ReleasableSet set = merge.set;
                set.delete(this);
                ErrorHolder errors = merge.errors;
                errors.getClass();
                // Once the error is collected without delayErrors, upstream is cancelled and every
                // other inner source in the set is disposed, so the merge stops taking new work.
                // With delayErrors the merge keeps running and requests a replacement when
                // concurrency is bounded.
                if (ErrorHolders.add(errors, th)) {
                    if (!merge.delayErrors) {
                        merge.upstream.cancel();
                        set.dispose();
                    } else if (merge.maxConcurrency != Integer.MAX_VALUE) {
                        merge.upstream.request(1L);
                    }
                    merge.active.decrementAndGet();
                    merge.drain();
                    return;
                }
                // add refused the error, so it is reported to ErrorHooks rather than downstream.
                ErrorHooks.onError(th);
                return;
            default:
                // Other kinds remove themselves from the completable merge set before forwarding,
                // so the set holds only sources still running.
                MergeCompletableObserver observer = (MergeCompletableObserver) this.parent;
                observer.set.delete(this);
                observer.onError(th);
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Kind 0 hands the value to its listener once, as its other terminal signals do.
        if (this.kind == 0) {
            if (get() != DisposalState.DISPOSED) {
                Releasable previous = (Releasable) getAndSet(DisposalState.DISPOSED);
                if (previous != DisposalState.DISPOSED) {
                    try {
                        ((MaybeListener) this.parent).onSuccess(obj);
                    } finally {
                        // finally disposes the old handle whether or not onSuccess throws, and the
                        // throwable still propagates.
                        if (previous != null) {
                            previous.dispose();
                        }
                    }
                }
            }
            return;
        }
        MaybeMergeSubscriber merge = (MaybeMergeSubscriber) this.parent;
        merge.set.delete(this);
        // Emit directly when no other drain is running, otherwise queue the value
        if (merge.get() == 0 && merge.compareAndSet(0, 1)) {
            boolean lastActive = merge.active.decrementAndGet() == 0;
            // With outstanding demand the value is emitted now; with zero demand it is queued for
            // a later drain instead.
            if (merge.requested.get() != 0L) {
                merge.downstream.onNext(obj);
                LinkedQueue queue = (LinkedQueue) merge.queue.get();
                if (lastActive && (queue == null || queue.isEmpty())) {
                    ErrorHolder errors = merge.errors;
                    errors.getClass();
                    Throwable error = ErrorHolders.terminate(errors);
                    if (error != null) {
                        merge.downstream.onError(error);
                        return;
                    } else {
                        merge.downstream.onComplete();
                        return;
                    }
                } else {
                    // One unit of demand is consumed for the emitted value, and with bounded
                    // concurrency the freed slot is refilled by requesting one more.
                    ConnectionEventHelper.produced(merge.requested, 1L);
                    if (merge.maxConcurrency != Integer.MAX_VALUE) {
                        merge.upstream.request(1L);
                    }
                }
            } else {
                LinkedQueue queue = merge.getOrCreateQueue();
                synchronized (queue) {
                    queue.offer(obj);
                }
            }
            if (merge.decrementAndGet() != 0) {
                merge.drainLoop();
                return;
            }
            return;
        }
        // Guard lost: the value is queued and the active count lowered. Only the thread whose
        // getAndIncrement sees 0 runs drainLoop; others leave their work to the thread already
        // draining.
        LinkedQueue pending = merge.getOrCreateQueue();
        synchronized (pending) {
            pending.offer(obj);
        }
        merge.active.decrementAndGet();
        if (merge.getAndIncrement() != 0) {
            return;
        }
        merge.drainLoop();
    }

    @Override
    public String toString() {
        // Kind 0 wraps the reference's text in the class name, for example InnerSubscriber{null}
        // before any handle is set.
        switch (this.kind) {
            case 0:
                return InnerSubscriber.class.getSimpleName() + "{" + super.toString() + "}";
            default:
                return super.toString();
        }
    }
}
