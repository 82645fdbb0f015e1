package app.tasks;

import androidx.lifecycle.LifecycleOwnerKt;

import com.selrabex.jimbo2023.app.ui.home.MainActivity;

import app.events.ServerSelectedEvent;
import app.teltetor.ServerSelector;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Follow-up work posted on the main screen; kind 13, after a server was picked: the pick becomes the
 * selected server (ServerSelector), and a connect left pending when the picker opened goes on.
 */
public final class DeferredAction implements Runnable {
    public final MainActivity activity;
    public final int kind;
    public final Object value;

    public DeferredAction(MainActivity activity, int kind, Object value) {
        this.activity = activity;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        ServerSelectedEvent event = (ServerSelectedEvent) value;
        activity.selectedLocation = event.location;
        String key = event.location.getServers().get(event.serverIndex).getName();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getMain(), CoroutineStart.UNDISPATCHED,
                (scope, continuation) -> new ServerSelector(key, activity).select(continuation));
        if (activity.isConnectionPending && !Boolean.TRUE.equals(activity.getMainViewModel().connectionState.getValue())) {
            activity.isConnectionPending = false;
            activity.changeUiStateToConnecting();
        }
    }
}
