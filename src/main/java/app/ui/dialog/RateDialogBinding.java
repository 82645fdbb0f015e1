/*
 * Finds the rate dialog's title text and its two buttons by id once, in the constructor, from the
 * root of the dialog_rate layout. inflate creates that layout without a parent, so the caller must
 * set the root as the dialog's content.
 */
package app.ui.dialog;

import android.view.LayoutInflater;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.selrabex.jimbo2023.app.R;
import com.selrabex.jimbo2023.app.ui.cv.ButtonRegular;
import com.selrabex.jimbo2023.app.ui.cv.TextViewBold;

/** Binding of the rate dialog: its title, the rate button and the close button. */
public final class RateDialogBinding {
    public final LinearLayoutCompat root;
    public final TextViewBold titleText;
    public final ButtonRegular rateButton;
    public final ButtonRegular closeButton;

    public RateDialogBinding(LinearLayoutCompat root) {
        this.root = root;
        this.titleText = root.findViewById(R.id.tv_rate_title);
        this.rateButton = root.findViewById(R.id.btn_rate);
        this.closeButton = root.findViewById(R.id.btn_rate_later);
    }

    public static RateDialogBinding inflate(LayoutInflater inflater) {
        return new RateDialogBinding((LinearLayoutCompat) inflater.inflate(R.layout.dialog_rate, null, false));
    }
}
