/*
 * Value object that pairs a server guid with a measured test delay in milliseconds; equality and
 * hashing cover both fields.
 */
package app.teltetor;

import kotlin.jvm.internal.Intrinsics;

public final class ServerDelay {

    public String guid;

    public long testDelayMillis;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServerDelay)) {
            return false;
        }
        ServerDelay other = (ServerDelay) obj;
        // areEqual treats two null guids as equal.
        if (!Intrinsics.areEqual(this.guid, other.guid)) {
            return false;
        }
        return this.testDelayMillis == other.testDelayMillis;
    }

    @Override
    public final int hashCode() {
        // A null guid hashes as 0, and the long delay is folded into an int by XOR-ing its two
        // halves, as Long.hashCode does.
        int result = (guid == null ? 0 : guid.hashCode()) * 31;
        long delay = this.testDelayMillis;
        return result + (int) (delay ^ (delay >>> 32));
    }

    @Override
    public final String toString() {
        return "ServerDelay(guid=" + guid + ", testDelayMillis=" + testDelayMillis + ")";
    }
}
