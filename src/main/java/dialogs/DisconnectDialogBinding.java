package dialogs;

import android.view.LayoutInflater;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.selrabex.jimbo2023.app.R;
import com.selrabex.jimbo2023.app.ui.cv.ButtonRegular;

/**
 * Binding of the main screen's disconnect dialog: the confirm button (disabled until the ad or the
 * delay is done), its progress bar and the cancel button.
 */
public final class DisconnectDialogBinding {
    public final LinearLayoutCompat root;
    public final LinearLayoutCompat container;
    public final ButtonRegular connectButton;
    public final ButtonRegular cancelButton;
    public final ProgressBar progressBar;

    public DisconnectDialogBinding(LinearLayoutCompat root) {
        this.root = root;
        // These lookups return null for ids missing from the layout, and nothing here checks for
        // it.
        this.container = root.findViewById(R.id.disconnect_container);
        this.connectButton = root.findViewById(R.id.btn_disconnect_yes);
        this.cancelButton = root.findViewById(R.id.btn_disconnect_no);
        this.progressBar = root.findViewById(R.id.disconnect_progress);
    }

    public static DisconnectDialogBinding inflate(LayoutInflater inflater) {
        // The cast needs a LinearLayoutCompat root. With no parent, the root's layout_ attributes
        // are not applied.
        return new DisconnectDialogBinding((LinearLayoutCompat) inflater.inflate(R.layout.dialog_disconnect, null, false));
    }
}
