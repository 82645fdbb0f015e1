package handlers;

import com.selrabex.jimbo2023.app.ui.servers.ServerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Bus handler of the server picker (kind 6): a close event finishes the picker.
 */
public final class ServerHandler extends Lambda implements Function1 {
    public final int kind;
    public final ServerActivity activity;

    public ServerHandler(int kind, ServerActivity activity) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object event) {
        // Every event that reaches this handler finishes the picker; the event itself and kind are
        // not read.
        activity.finish();
        return Unit.INSTANCE;
    }
}
