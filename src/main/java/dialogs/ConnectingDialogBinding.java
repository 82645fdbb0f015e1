/*
 * Inflates the searching layout with no parent and finds its text and cancel button by id in the
 * constructor. Passing false for attach leaves placement to the dialog that shows the root; a
 * missing id leaves that field null.
 */
package dialogs;

import android.view.LayoutInflater;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.selrabex.jimbo2023.app.R;
import com.selrabex.jimbo2023.app.ui.cv.ButtonRegular;
import com.selrabex.jimbo2023.app.ui.cv.TextViewRegular;

/** Binding of the main screen's server-search dialog: its text and its cancel button. */
public final class ConnectingDialogBinding {
    public final LinearLayoutCompat root;
    public final TextViewRegular textView;
    public final ButtonRegular cancelButton;

    public ConnectingDialogBinding(LinearLayoutCompat root) {
        this.root = root;
        this.textView = root.findViewById(R.id.tv_searching);
        this.cancelButton = root.findViewById(R.id.btn_searching_cancel);
    }

    public static ConnectingDialogBinding inflate(LayoutInflater inflater) {
        return new ConnectingDialogBinding((LinearLayoutCompat) inflater.inflate(R.layout.dialog_searching, null, false));
    }
}
