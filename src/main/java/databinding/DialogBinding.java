/*
 * Inflates the disconnecting layout with no parent and finds its container, message and two
 * buttons by id. The lookups are unchecked, so a field stays null when the layout lacks that id.
 */
package databinding;

import android.view.LayoutInflater;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.selrabex.jimbo2023.app.R;
import com.selrabex.jimbo2023.app.ui.cv.ButtonRegular;
import com.selrabex.jimbo2023.app.ui.cv.TextViewRegular;

/** Binding of the disconnecting screen, whose layout also serves as its exit dialog. */
public final class DialogBinding {
    public final LinearLayoutCompat root;
    public final LinearLayoutCompat container;
    public final TextViewRegular messageText;
    public final ButtonRegular primaryButton;
    public final ButtonRegular secondaryButton;

    public DialogBinding(LinearLayoutCompat root) {
        this.root = root;
        this.container = root.findViewById(R.id.disconnecting_container);
        this.messageText = root.findViewById(R.id.tv_disconnecting_message);
        this.primaryButton = root.findViewById(R.id.btn_disconnecting_primary);
        this.secondaryButton = root.findViewById(R.id.btn_disconnecting_secondary);
    }

    public static DialogBinding inflate(LayoutInflater inflater) {
        // With no parent and attach false, the caller decides where the root goes, such as dialog
        // content. The cast needs the layout's top element to be a LinearLayoutCompat.
        return new DialogBinding((LinearLayoutCompat) inflater.inflate(R.layout.activity_disconnecting, null, false));
    }
}
