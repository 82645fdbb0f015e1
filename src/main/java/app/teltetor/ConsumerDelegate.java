package app.teltetor;

import kotlin.jvm.internal.Intrinsics;

import app.functions.OneArgFunction;
import app.runtime.LambdaBase;
import app.rx.ValueConsumer;

import com.selrabex.jimbo2023.app.ui.home.MainActivity;
import com.selrabex.jimbo2023.app.ui.servers.ServerActivity;

/**
 * Adapts a one-argument function to a consumer; every kind forwards the value unchanged.
 */
public final class ConsumerDelegate implements ValueConsumer {
    public final int kind;

    public final OneArgFunction handler;

    /**
     * The function must also implement OneArgFunction or the cast throws here.
     */
    public ConsumerDelegate(LambdaBase function, int kind) {
        this.kind = kind;
        this.handler = (OneArgFunction) function;
    }

    @Override
    public final void accept(Object obj) {
        // The handler result is discarded.
        OneArgFunction target = this.handler;
        switch (this.kind) {
            case 0:
                int i = MainActivity.defaultCode;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            case 1:
                int i2 = MainActivity.defaultCode;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            case 2:
                int i3 = MainActivity.defaultCode;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            default:
                int i4 = ServerActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
        }
    }
}
