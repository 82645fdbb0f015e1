package bindings;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the privacy screen: its root and the accept button.
 */
public final class ActivityPrivacyBinding {
    public final ConstraintLayout root;
    /**
     * The button is held as a TextView, so only TextView methods are reachable without a cast.
     */
    public final TextView button;

    public ActivityPrivacyBinding(ConstraintLayout root, TextView button) {
        this.root = root;
        this.button = button;
    }
}
