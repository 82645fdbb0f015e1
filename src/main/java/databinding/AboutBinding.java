package databinding;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.gms.internal.measurement.h1_2;

/**
 * Binding of the about screen (layout about): its root and the app bar; kind 9.
 */
public final class AboutBinding {
    public final LinearLayoutCompat root;
    public final h1_2 appbar;
    public final int kind;

    public AboutBinding(LinearLayoutCompat root, h1_2 appbar, int kind) {
        this.root = root;
        this.appbar = appbar;
        this.kind = kind;
    }
}
