/*
 * Runs one of three jobs chosen by kind, with the owner, data, value, extra and timestamp fields
 * holding that job's inputs. Kind 0 updates the measurement service's current screen key and
 * screen info on its worker thread. Kind 1 stores a property with the timestamp. Every other kind
 * rebuilds a bundle as screen_view parameters and reports the screen change to a tracker.
 */
package app.background;

import android.os.Bundle;

/**
 * Runnable that performs one of several tasks, selected by {@code kind}.
 */
public final class DispatchRunnable implements Runnable {
    public final long timestamp;
    public final Object owner;
    public final Object data;
    public final Object value;
    public final Object extra;
    public final int kind;

    public DispatchRunnable(Object owner, Object data, Object value, Object object, long timestamp, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.value = value;
        this.extra = object;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                String L = (String) value;
                ServiceAccess access = (ServiceAccess) owner;
                if (data == null) {
                    MeasurementService service = access.service;

                    // Both paths of this case check the worker thread before touching screenKey
                    // and screen.
                    service.scheduler().checkOnWorkerThread();
                    String uPrevious = service.screenKey;
                    // Without data, the screen is cleared only when no key is set yet or the key
                    // equals L; a different existing key leaves both fields unchanged.
                    if (uPrevious == null || uPrevious.equals(L)) {
                        service.screenKey = L;
                        service.screen = null;
                    }
                } else {
                    String nData = (String) data;
                    String info = (String) extra;
                    long value = timestamp;

                    ScreenInfo screenInfo = new ScreenInfo(value, info, nData);
                    MeasurementService service = access.service;

                    service.scheduler().checkOnWorkerThread();
                    String uPrevious = service.screenKey;
                    if (uPrevious != null) uPrevious.equals(L);
                    // With data, the key and screen are always replaced, whatever key was set
                    // before.
                    service.screenKey = L;
                    service.screen = screenInfo;
                }
                break;
            case 1:
                ((PropertyStore) owner).setProperty(timestamp, extra, (String) data, (String) value);
                break;
            default:
                // Screen name and class are removed before the parameters are built.
                Bundle bundle = (Bundle) data;
                bundle.remove("screen_name");
                bundle.remove("screen_class");

                ScreenTracker tracker = (ScreenTracker) this.owner;
                EventProcessor processor = ((AnalyticsContext) tracker.host).eventProcessor;
                AnalyticsContext.checkInitialized(processor);
                bundle = processor.buildParams("screen_view", bundle, null, false);
                ScreenInfo extraScreen = (ScreenInfo) extra;
                long value = timestamp;

                // Passes value and extra as screen info along with the timestamp and true.
                tracker.onScreenChanged((ScreenInfo) this.value, extraScreen, value, true, bundle);
        }
    }
}
