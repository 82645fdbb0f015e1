/*
 * Inflates the cancel-connection layout detached from any parent and passes the root and three
 * views found by id to the constructor. The root must be a LinearLayoutCompat for the cast to
 * succeed. Ids absent from the layout leave their fields null, since nothing checks the lookups.
 */
package dialogs;

import android.view.LayoutInflater;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.selrabex.jimbo2023.app.R;
import com.selrabex.jimbo2023.app.ui.cv.ButtonRegular;

/**
 * View binding of the main screen's cancel-connection dialog: the root, the cancel and continue
 * buttons and the container.
 */
public final class CancelConnectionDialogBinding {
    public final LinearLayoutCompat root;
    public final ButtonRegular btnCancelConnection;
    public final ButtonRegular btnContinueConnection;
    public final LinearLayoutCompat cancelContainer;

    public CancelConnectionDialogBinding(LinearLayoutCompat root, ButtonRegular btnCancelConnection,
            ButtonRegular btnContinueConnection, LinearLayoutCompat cancelContainer) {
        this.root = root;
        this.btnCancelConnection = btnCancelConnection;
        this.btnContinueConnection = btnContinueConnection;
        this.cancelContainer = cancelContainer;
    }

    public static CancelConnectionDialogBinding inflate(LayoutInflater inflater) {
        LinearLayoutCompat root = (LinearLayoutCompat) inflater.inflate(R.layout.dialog_cancel_connection, null, false);
        // findViewById's generic result takes each parameter's type, so a view of another class at
        // that id throws ClassCastException here.
        return new CancelConnectionDialogBinding(root, root.findViewById(R.id.btn_cancel_connection),
                root.findViewById(R.id.btn_continue_connection), root.findViewById(R.id.cancel_container));
    }
}
