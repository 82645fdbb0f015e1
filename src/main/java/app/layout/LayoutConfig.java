/*
 * Reads a flag and three integer sizes from theme attributes, plus the screen density, once at
 * construction and holds them in final fields. Attributes that are not found give false or 0.
 */
package app.layout;

import attrs.ResourceFlags;
import dimens.DimenReader;

import android.content.Context;

public final class LayoutConfig {
    /**
     * Math.round on a double returns the long 5, which the cast makes the int 5.
     */
    public static final int SCALE_FACTOR = (int) Math.round(5.1000000000000005);

    public final boolean enabled;
    public final int sizeOne;
    public final int sizeTwo;
    public final int sizeThree;
    public final float density;

    public LayoutConfig(Context context) {
        // The numbers are theme attribute ids.
        boolean enabled = ResourceFlags.getBoolean(
                context,
                2130968989,
                false);

        int sizeOne = DimenReader.getInt(
                context,
                2130968988,
                0);

        int sizeTwo = DimenReader.getInt(
                context,
                2130968987,
                0);

        int sizeThree = DimenReader.getInt(
                context,
                2130968859,
                0);

        // Display scale factor, for example 2.0 on a 320 dpi screen, read from the context's
        // current resources.
        float density = context.getResources().getDisplayMetrics().density;

        this.enabled = enabled;
        this.sizeOne = sizeOne;
        this.sizeTwo = sizeTwo;
        this.sizeThree = sizeThree;
        this.density = density;
    }
}
