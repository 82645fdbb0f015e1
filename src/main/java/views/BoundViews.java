package views;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.selrabex.jimbo2023.app.ui.cv.TextViewBold;

/**
 * Binding of the main screen's footer include: its root and its two bold texts.
 */
public final class BoundViews {
    public final LinearLayoutCompat root;
    public final TextViewBold first;
    public final TextViewBold second;
    public final int kind;

    /**
     * The caller supplies first and second. kind is kept as passed and not read here.
     */
    public BoundViews(LinearLayoutCompat root, TextViewBold first, TextViewBold second, int kind) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }
}
