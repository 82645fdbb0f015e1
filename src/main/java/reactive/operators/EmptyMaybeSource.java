/*
 * A Maybe source that completes each subscriber through EmptyHandle.complete without emitting a
 * value. Use the shared EMPTY instance; as a ScalarSupplier its call returns null.
 */
package reactive.operators;

import disposal.EmptyHandle;

import fusion.ScalarSupplier;

import streams.MaybeListener;
import streams.MaybeStream;

public final class EmptyMaybeSource extends MaybeStream implements ScalarSupplier {
    public static final EmptyMaybeSource EMPTY;

    static {
        EmptyMaybeSource emptyMaybeSource = new EmptyMaybeSource();
        EMPTY = emptyMaybeSource;
    }

    @Override // streams.MaybeStream
    public final void subscribeActual(MaybeListener observer) {
        EmptyHandle.complete(observer);
    }

    @Override
    public final Object call() {
        return null;
    }
}
