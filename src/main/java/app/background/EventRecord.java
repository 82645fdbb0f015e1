/*
 * Holds one event's app id, origin, name, timestamp and params in final fields. Before any field
 * is set, the constructor passes the app id and then the name to a check.
 */
package app.background;

public final class EventRecord {
    public final String appId;
    public final String origin;
    public final String name;
    public final long timestamp;
    public final Object params;

    public EventRecord(String appId, String origin, String name, long timestamp, Object params) {
        com.google.android.gms.common.internal.F_2.e(appId);
        com.google.android.gms.common.internal.F_2.e(name);
        this.appId = appId;
        this.origin = origin;
        this.name = name;
        this.timestamp = timestamp;
        this.params = params;
    }
}
