/*
 * Keeps a path, four paints and three colors derived from one base color. updateColors computes
 * start, middle and end colors with d_2.d using 68, 20 and 0 and puts the start color on
 * colorPaint. The constructor calls it with ViewCompat.MEASURED_STATE_MASK, gives clearPaint color
 * 0 and builds a fill-style blurPaint with Paint(4), which cornerPaint copies.
 */
package app.ui.shadow;

import L.d_2;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.view.ViewCompat;

public final class ShadowPainter {
    public static final float[] THREE_STOP_POSITIONS = new float[]{0.0f, 0.5f, 1.0f};
    public static final float[] FOUR_STOP_POSITIONS = new float[]{0.0f, 0.0f, 0.5f, 1.0f};
    
    public int endColor;

    public int middleColor;

    public int startColor;

    public final Paint blurPaint;

    public final Path shadowPath = new Path();

    public final Paint clearPaint;

    public final Paint colorPaint;

    public final Paint cornerPaint;

    public static final int[] FOUR_STOP_COLORS = new int[4];

    public static final int[] THREE_STOP_COLORS = new int[3];

    public ShadowPainter() {
        super();
        clearPaint = new Paint();
        colorPaint = new Paint();
        updateColors(ViewCompat.MEASURED_STATE_MASK);
        clearPaint.setColor(0);
        Paint paint = new Paint(4);
        blurPaint = paint;
        paint.setStyle(Paint.Style.FILL);
        // The copy is made after blurPaint's style is set, so cornerPaint also starts as a fill
        // paint; later changes to either paint do not affect the other.
        cornerPaint = new Paint(blurPaint);
    }

    public final void updateColors(int shadowColor) {
        this.startColor = d_2.d(shadowColor, 68);
        this.middleColor = d_2.d(shadowColor, 20);
        this.endColor = d_2.d(shadowColor, 0);
        this.colorPaint.setColor(this.startColor);
    }
}
