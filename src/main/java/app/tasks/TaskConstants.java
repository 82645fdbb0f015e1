/*
 * Holds shared static instances: a kind-0 MaintenanceTask, which does nothing when run, and three
 * objects each constructed with the argument 4.
 */
package app.tasks;

import app.misc.IndexedCallback;
import app.misc.ProfileInstallerCallback;

import modules.AppModule;

public abstract class TaskConstants {
    public static final MaintenanceTask emptyTask = new MaintenanceTask(0);
    public static final ProfileInstallerCallback primaryQueue = new ProfileInstallerCallback(4);
    public static final IndexedCallback secondaryQueue = new IndexedCallback(4);
    public static final AppModule tertiaryQueue = new AppModule(4);

}
