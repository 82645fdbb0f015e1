package app.teltetor;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import io.reactivex.rxjava3.functions.Consumer;

import com.selrabex.jimbo2023.app.ui.home.MainActivity;
import com.selrabex.jimbo2023.app.ui.servers.ServerActivity;

/**
 * Adapts a one-argument function to a consumer; every kind forwards the value unchanged.
 */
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
        // The handler result is discarded.
        Function1 target = this.handler;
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
