/*
 * Wraps the inflated reward dialog layout and looks up its two child views by id once, so callers
 * reach them through fields rather than through repeated findViewById calls.
 */
package reward;

import android.view.LayoutInflater;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.selrabex.jimbo2023.app.R;
import com.selrabex.jimbo2023.app.ui.cv.ButtonRegular;

/** Binding of the about-reward dialog: its root, the sized container and the OK button. */
public final class RewardDialogBinding {
    public final LinearLayoutCompat contentView;
    public final LinearLayoutCompat container;
    public final ButtonRegular okButton;

    public RewardDialogBinding(LinearLayoutCompat contentView) {
        this.contentView = contentView;
        this.container = contentView.findViewById(R.id.reward_container);
        this.okButton = contentView.findViewById(R.id.btn_reward_ok);
    }

    public static RewardDialogBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the layout params on the XML root are not applied here; they
        // apply once the dialog attaches the view.
        return new RewardDialogBinding((LinearLayoutCompat) inflater.inflate(R.layout.dialog_reward, null, false));
    }
}
