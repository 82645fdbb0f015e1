package views;

import androidx.appcompat.widget.LinearLayoutCompat;

import databinding.AppBarBinding;

/**
 * Binding of the settings screen (layout activity_setting): its root and the app bar.
 */
public final class ActivitySettingBinding {
    public final LinearLayoutCompat root;
    public final AppBarBinding toolbar;

    /**
     * Holds the views it is given; nothing is looked up or checked here.
     */
    public ActivitySettingBinding(LinearLayoutCompat root, AppBarBinding toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }
}
