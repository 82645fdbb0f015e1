/*
 * Gesture listener that reports only single taps: onSingleTapUp returns true, so the detector
 * flags that event as handled.
 */
package app.teltetor;

import kotlin.jvm.internal.Intrinsics;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        return true;
    }
}
