package tasks;

import app.events.ServerSelectedEvent;
import app.prefs.AppSettings;
import app.ui.servers.ServerAdapter;

import com.google.gson.Gson;

import events.CloseServerActivityEvent;
import events.ServiceLocator;

/**
 * Runs after a tap on a server row (kind 1): stores the chosen location and server index,
 * announces the selection on the bus and asks the server picker to close.
 */
public final class SelectServerTask implements Runnable {
    public final int position;
    public final int kind;
    public final ServerAdapter adapter;

    public SelectServerTask(int position, int kind, ServerAdapter adapter) {
        this.position = position;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        // Saved before any event goes out, so handlers that read these settings see the new
        // choice.
        AppSettings.SELECTED_LOCATION.setString(new Gson().toJson(adapter.location));
        AppSettings.SELECTED_LOCATION_SERVER_INDEX.setInt(position);
        ServiceLocator.publisher.onNext(new ServerSelectedEvent(adapter.location, position));
        // The close request is published only after the selection event.
        ServiceLocator.publisher.onNext(new CloseServerActivityEvent());
    }
}
