/*
 * Bundles the executor, settings store, connection manager and server store into one immutable
 * holder, so code that receives it reads each shared dependency from a public final field set once
 * by the constructor.
 */
package app.di;

import java.util.concurrent.Executor;

import settings.SettingsStore;
import storage.ServerStore;

public final class AppDependencies {
    public final ServerStore serverStore;
    public final SettingsStore settingsStore;
    public final ConnectionManager connectionManager;
    public final Executor executor;

    public AppDependencies(
            Executor executor,
            SettingsStore settingsStore,
            ConnectionManager connectionManager,
            ServerStore serverStore
    ) {
        this.executor = executor;
        this.settingsStore = settingsStore;
        this.connectionManager = connectionManager;
        this.serverStore = serverStore;
    }
}
