package databinding;

import androidx.appcompat.widget.LinearLayoutCompat;

import databinding.AppBarBinding;

/**
 * Binding of the about screen (layout about): its root and the app bar; kind 9.
 */
public final class AboutBinding {
    public final LinearLayoutCompat root;
    public final AppBarBinding appbar;
    public final int kind;

    /**
     * No views are looked up here; the caller passes views it has already found.
     */
    public AboutBinding(LinearLayoutCompat root, AppBarBinding appbar, int kind) {
        this.root = root;
        this.appbar = appbar;
        this.kind = kind;
    }
}
