package app.ui.lists;

import kotlin.jvm.internal.Intrinsics;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.selrabex.jimbo2023.app.ui.perapp.PerAppProxyActivity;

/**
 * One listener class for three switches, picked by type. Types 0 and 1 store the new state in
 * preferences. Any other type forwards the change to the Chip's own listener.
 */
public final class PerAppCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final int type;
    public final KeyEvent.Callback target;

    public PerAppCheckListener(KeyEvent.Callback target, int type) {

        this.type = type;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {

        switch (this.type) {

            case 0:
                PerAppProxyActivity activity = (PerAppProxyActivity) this.target;

                int marker = PerAppProxyActivity.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // apply() saves in the background, so the value may not be on disk yet when this
                // returns.
                activity.getPrefs().edit().putBoolean("pref_per_app_proxy", z).apply();

                return;

            case 1:
                PerAppProxyActivity activity2 = (PerAppProxyActivity) this.target;

                int marker2 = PerAppProxyActivity.initMarker;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                activity2.getPrefs().edit().putBoolean("pref_bypass_apps", z).apply();

                return;


            default:
                Chip chip = (Chip) this.target;

                // The change is forwarded only if the chip has a listener set. Otherwise it is
                // dropped.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.s;

                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);

                    return;
                }

                return;
        }
    }
}
