/*
 * Binds the shared app bar's two icons from an already inflated view. bind looks up each id under
 * the root and throws if either is absent, so a binding made by bind never holds a null icon.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import com.selrabex.jimbo2023.app.R;

/**
 * View binding of the shared app-bar include (layout app_bar): appbarStart is the leading icon
 * (back or menu), appbarEnd the trailing one.
 */
public final class AppBarBinding {
    public final View root;
    public final ImageView appbarStart;
    public final ImageView appbarEnd;

    public AppBarBinding(View root, ImageView appbarStart, ImageView appbarEnd) {
        this.root = root;
        this.appbarStart = appbarStart;
        this.appbarEnd = appbarEnd;
    }

    public static AppBarBinding bind(View root) {
        // id is reassigned before each lookup, so the exception below names the first id that was
        // missing.
        int id = R.id.appbar_start;
        ImageView appbarStart = ViewBindings.findChildViewById(root, id);
        if (appbarStart != null) {
            id = R.id.appbar_end;
            ImageView appbarEnd = ViewBindings.findChildViewById(root, id);
            if (appbarEnd != null) {
                return new AppBarBinding(root, appbarStart, appbarEnd);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
