package views;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.gms.internal.measurement.h1_2;

/**
 * Binding of the settings screen (layout 0x7f0d0026): its root and the app bar.
 */
public final class ActivitySettingBinding {
    public final LinearLayoutCompat root;
    public final h1_2 toolbar;

    public ActivitySettingBinding(LinearLayoutCompat root, h1_2 toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }
}
