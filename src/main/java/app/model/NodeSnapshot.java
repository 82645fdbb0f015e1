/*
 * Immutable holder that groups a time range, a list of items, a snapshot source and a label, each
 * set once by the constructor.
 */
package app.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NodeSnapshot {
    public static final int ZERO = 0;

    public final SnapshotSource source;
    public final TimeRange range;

    public final String label;

    public final List items;

    public NodeSnapshot(TimeRange range, List items, SnapshotSource source, String label) {
        this.range = range;
        // The list reference is kept as given, not copied.
        this.items = items;
        this.source = source;
        this.label = label;
    }

    static {
        Collections.unmodifiableList(new ArrayList<>());
    }
}
