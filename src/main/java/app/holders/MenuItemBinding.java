/*
 * Holds the views of one drawer menu row: the root layout, the inner row layout, its icon and its
 * label. The caller finds these views and passes them in.
 */
package app.holders;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selrabex.jimbo2023.app.ui.cv.TextViewMedium;

/** Binding of a drawer menu row. */
public final class MenuItemBinding {
    public final LinearLayout root;
    public final LinearLayout row;
    public final ImageView icon;
    public final TextViewMedium label;

    public MenuItemBinding(LinearLayout root, LinearLayout row, ImageView icon, TextViewMedium label) {
        this.root = root;
        this.row = row;
        this.icon = icon;
        this.label = label;
    }
}
