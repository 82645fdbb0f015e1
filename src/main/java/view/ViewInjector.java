package view;

/**
 * The server picker's injector on the activity component (sets its helper).
 */
public interface ViewInjector {
    /**
     * Called once per picker by ActivityContextListener, guarded by its injected flag.
     */
    void injectServerActivity(com.selrabex.jimbo2023.app.ui.servers.ServerActivity activity);
}
