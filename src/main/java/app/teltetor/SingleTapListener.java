package app.teltetor;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.runtime.AppLogger;

/**
 * Reports every single tap as handled, which lets the detector confirm taps for the menu list.
 */
public final class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        AppLogger.checkNotNullParam("e", e);
        return true;
    }
}
