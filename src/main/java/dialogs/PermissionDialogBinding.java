package dialogs;

import android.view.LayoutInflater;
import android.view.View;

import com.selrabex.jimbo2023.app.R;

/**
 * View binding of the splash's VPN-permission dialog: the root, the dialog box, the cancel button
 * and the allow button.
 */
public final class PermissionDialogBinding {
    public final View root;
    public final View permissionContainer;
    public final View permissionCancel;
    public final View permissionAllow;

    public PermissionDialogBinding(View root) {
        this.root = root;
        // These lookups return null for ids missing from the layout, and nothing here checks for
        // it.
        this.permissionContainer = root.findViewById(R.id.permission_container);
        this.permissionCancel = root.findViewById(R.id.permission_cancel);
        this.permissionAllow = root.findViewById(R.id.permission_allow);
    }

    public static PermissionDialogBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout_ attributes are not applied.
        return new PermissionDialogBinding(inflater.inflate(R.layout.dialog_permission, null, false));
    }
}
