/*
 * Callback receiving an event name and its parameter bundle.
 */
package app.background;

import android.os.Bundle;

public interface EventListener {
    void onEvent(String str, Bundle bundle);
}
