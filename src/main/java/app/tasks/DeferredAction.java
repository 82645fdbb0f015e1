package app.tasks;

import androidx.lifecycle.LifecycleOwnerKt;

import com.selrabex.jimbo2023.app.dto.ServerModel;
import com.selrabex.jimbo2023.app.ui.home.MainActivity;
import com.selrabex.jimbo2023.app.ui.home.MainViewModel;

import app.events.ServerSelectedEvent;
import app.teltetor.PingServerJob;
import app.teltetor.ServerSelector;
import app.teltetor.ShowAdJob;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Follow-up work posted on the main screen; kind 13, after a server was picked: the pick (imported
 * when not stored yet) becomes the selected server (ServerSelector), and a connect left pending when
 * the picker opened goes on.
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
        // run does not check kind. value must be a ServerSelectedEvent, or the cast throws.
        ServerSelectedEvent event = (ServerSelectedEvent) value;
        activity.selectedLocation = event.location;
        // serverIndex must lie inside the location's server list, or get throws.
        ServerModel server = event.location.getServers().get(event.serverIndex);
        String key = server.getName();
        MainViewModel model = activity.getMainViewModel();
        // A server not stored yet is imported as the server search imports it; it is then the
        // first stored server, the one the VPN connects to.
        if (model.servers.stream().noneMatch(cache -> key.equals(cache.getProfile().getRemarks()))) {
            // An address containing '{' goes to PingServerJob. Any other address is imported by
            // ShowAdJob as share links.
            if (server.getAddress().contains("{")) {
                new PingServerJob(activity, server, null).invoke(null, null);
            } else {
                new ShowAdJob(null, activity, server.getAddress()).invoke(null, null);
            }
            // The list is reloaded before the selection runs, so the new profile can be found by
            // its name.
            model.reloadServers();
        }
        // UNDISPATCHED: select starts at once on this thread and runs until its first suspension.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getMain(), CoroutineStart.UNDISPATCHED,
                (scope, continuation) -> new ServerSelector(key, activity).select(continuation));
        // The pending connect goes on only when the state is not already true. The flag is cleared
        // first so this runs once.
        if (activity.isConnectionPending && !Boolean.TRUE.equals(activity.getMainViewModel().connectionState.getValue())) {
            activity.isConnectionPending = false;
            activity.changeUiStateToConnecting();
        }
    }
}
