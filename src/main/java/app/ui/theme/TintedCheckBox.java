/*
 * Check box that applies a default state-based tint when it is attached to a window, as long as
 * tinting is enabled and no tint is set yet. The tint list is built from three resolved colors on
 * first need and cached in tintList, so later attachments reuse it.
 */
package app.ui.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import app.compat.ButtonTints;
import app.util.DimenReader;
import app.widget.BaseCheckBox;

public final class TintedCheckBox extends BaseCheckBox {
    /**
     * Rows pair with tint colors by index. A negative attribute means that state must be absent,
     * and ColorStateList uses the first row that matches.
     */
    public static final int[][] STATE_COLORS = {{android.R.attr.state_enabled, android.R.attr.state_checked}, {android.R.attr.state_enabled, -android.R.attr.state_checked}, {-android.R.attr.state_enabled, android.R.attr.state_checked}, {-android.R.attr.state_enabled, -android.R.attr.state_checked}};

    public boolean useTint;

    public ColorStateList tintList;

    public TintedCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only the superclass work happens unless useTint is true and the button has no tint yet.
        if (this.useTint && ButtonTints.getTint(this) == null) {
            this.useTint = true;
            if (this.tintList == null) {
                // Index i colors STATE_COLORS row i: enabled and checked blends primaryColor with
                // factor 1.0, enabled and unchecked blends secondaryColor with 0.54, and both
                // disabled rows blend secondaryColor with 0.38.
                int[] iArr = new int[4];
                int primaryColor = DimenReader.resolveColor(this, 2130968827);
                int secondaryColor = DimenReader.resolveColor(this, 2130968842);
                int baseColor = DimenReader.resolveColor(this, 2130968859);
                iArr[0] = DimenReader.blendColor(baseColor, 1.0f, primaryColor);
                iArr[1] = DimenReader.blendColor(baseColor, 0.54f, secondaryColor);
                iArr[2] = DimenReader.blendColor(baseColor, 0.38f, secondaryColor);
                iArr[3] = DimenReader.blendColor(baseColor, 0.38f, secondaryColor);
                ColorStateList list = new ColorStateList(STATE_COLORS, iArr);
                this.tintList = list;
            }
            ButtonTints.setTint(this, this.tintList);
        }
    }
}
