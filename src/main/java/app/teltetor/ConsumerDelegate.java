/*
 * Adapts a one-argument Kotlin function to an RxJava Consumer so it can receive stream values.
 * accept passes each value to the stored handler and discards its return value. Every kind,
 * including unlisted values, takes the same path of a null check followed by an invoke.
 */
package app.teltetor;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import io.reactivex.rxjava3.functions.Consumer;


public final class ConsumerDelegate implements Consumer {
    public final int kind;

    public final Function1 handler;

    /**
     * The function must also implement Function1 or the cast throws here.
     */
    public ConsumerDelegate(Lambda function, int kind) {
        this.kind = kind;
        this.handler = (Function1) function;
    }

    @Override
    public final void accept(Object obj) {
        Function1 target = this.handler;
        switch (this.kind) {
            case 0:
                // Throws NullPointerException if the handler is null, before it is invoked.
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            default:
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
        }
    }
}
