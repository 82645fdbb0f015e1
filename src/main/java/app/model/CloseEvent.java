/*
 * Immutable pair of a close duration in milliseconds and a CloseReason, both fixed by the
 * constructor.
 */
package app.model;

public final class CloseEvent {
    public final long durationMillis;

    public final CloseReason reason;

    static {
        CloseReason defaultReason = CloseReason.REASON_UNKNOWN;
    }

    public CloseEvent(long durationMillis, CloseReason reason) {
        this.durationMillis = durationMillis;
        this.reason = reason;
    }
}
