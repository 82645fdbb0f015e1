package listeners;

import android.app.Activity;
import android.view.View;

/**
 * Back icon of a screen's app bar (kind 0 about, 3 server picker): leaves the screen.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public ClickHandler(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Every kind leaves the screen the same way; kind is not read.
        activity.finish();
    }
}
