package cache;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The guids of the servers of the current delay-test round. */
public final class UpdateCache {
    public static final Lazy<List<String>> instance = LazyKt.lazy(ArrayList::new);

    /**
     * Clear and add run under the list's own lock, so a reader that locks it never sees a
     * half-filled round.
     */
    public static void update(List<String> guids) {
        List<String> round = instance.getValue();
        synchronized (round) {
            round.clear();
            round.addAll(guids);
        }
    }
}
