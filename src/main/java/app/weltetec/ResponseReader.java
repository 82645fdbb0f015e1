/*
 * Holds one closeable resource behind an integer kind and an untyped target, casting the target on
 * use, and releases it on close. For a connection target it can also turn a failed HTTP reply into
 * a readable message.
 */
package app.weltetec;

import logging.Logger;

import storage.SnapshotHandle;

import streams.BufferedInput;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class ResponseReader implements Closeable {
    public final int kind;
    public final Object target;

    public ResponseReader(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Requires an HttpURLConnection target. Returns null for any 2xx status. Otherwise returns the
     * URL and status code, then each error-body line with a newline appended. An IOException while
     * reading is logged, and its message is returned instead.
     */
    public String readErrorMessage() {
        HttpURLConnection conn = (HttpURLConnection) this.target;
        try {
            // Integer division groups status codes by hundreds: 204 / 100 is 2, so null is
            // returned, while 404 / 100 is 4 and falls through.
            if (conn.getResponseCode() / 100 == 2) {
                return null;
            }
        } catch (IOException ignored) { }
        try {
            StringBuilder sb = new StringBuilder(
                    "Unable to fetch " + conn.getURL() + ". Failed with " + conn.getResponseCode() + "\n");
            // A reply with no error body, such as an empty error response, gives the status line alone.
            if (conn.getErrorStream() == null) {
                return sb.toString();
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getErrorStream()));
            try {
                StringBuilder content = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    content.append(line).append('\n');
                }
                sb.append(content.toString());
            } finally {
                try {
                    reader.close();
                } catch (Exception ignored) { }
            }
            return sb.toString();
        } catch (IOException e) {
            Logger.warn("get error failed ", e);
            return e.getMessage();
        }
    }

    @Override
    public final void close() throws IOException {
        switch (kind) {
            case 0:
                ((HttpURLConnection) target).disconnect();
                break;
            case 1:
                ((BufferedInput) target).close();
                break;
            // Any kind other than 0 or 1 is treated as a SnapshotHandle.
            default:
                ((SnapshotHandle) target).close();
                break;
        }
    }
}
