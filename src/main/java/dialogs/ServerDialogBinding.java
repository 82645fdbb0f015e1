/*
 * Inflates the server dialog layout detached from any parent and passes its root, content
 * container and three buttons to the constructor. The root is cast to LinearLayout, so the
 * layout's top element must be one. Each button lookup takes the type ButtonRegular from the
 * constructor's parameters.
 */
package dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.selrabex.jimbo2023.app.R;
import com.selrabex.jimbo2023.app.ui.cv.ButtonRegular;

/**
 * Binding of the server picker's update dialog (layout dialog_server).
 */
public final class ServerDialogBinding {
    public final LinearLayout root;
    public final LinearLayout content;
    public final ButtonRegular firstButton;
    public final ButtonRegular secondButton;
    public final ButtonRegular actionButton;

    public ServerDialogBinding(LinearLayout root, LinearLayout content, ButtonRegular firstButton,
                               ButtonRegular secondButton, ButtonRegular actionButton) {
        this.root = root;
        this.content = content;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.actionButton = actionButton;
    }

    public static ServerDialogBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_server, null, false);
        // Ids not found leave null fields, since nothing here checks them.
        return new ServerDialogBinding((LinearLayout) root, root.findViewById(R.id.content),
                root.findViewById(R.id.firstButton), root.findViewById(R.id.secondButton),
                root.findViewById(R.id.actionButton));
    }
}
