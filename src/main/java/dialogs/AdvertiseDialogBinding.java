package dialogs;

import android.view.LayoutInflater;
import android.view.View;

import com.selrabex.jimbo2023.app.R;

/**
 * View binding of the splash's one-button notice dialog: root, the box (container) and its buttons.
 */
public final class AdvertiseDialogBinding {
    public final View root;
    public final View container;
    public final View firstButton;
    public final View secondButton;
    public final View confirmButton;

    public AdvertiseDialogBinding(View root) {
        this.root = root;
        this.container = root.findViewById(R.id.advertise_container);
        this.firstButton = root.findViewById(R.id.advertise_first_button);
        this.secondButton = root.findViewById(R.id.advertise_second_button);
        this.confirmButton = root.findViewById(R.id.advertise_confirm_button);
    }

    public static AdvertiseDialogBinding inflate(LayoutInflater inflater) {
        return new AdvertiseDialogBinding(inflater.inflate(R.layout.dialog_advertise, null, false));
    }
}
