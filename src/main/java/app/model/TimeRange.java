/*
 * Immutable pair of start and end times in milliseconds, stored without any check on their order.
 */
package app.model;

public final class TimeRange {
    public final long startMillis;

    public final long endMillis;

    public TimeRange(long startMillis, long endMillis) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }
}
