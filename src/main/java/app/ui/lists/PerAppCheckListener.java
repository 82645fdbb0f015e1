/*
 * Writes a switch's new checked state to the per-app proxy screen's preferences, under a key
 * chosen by type.
 */
package app.ui.lists;

import kotlin.jvm.internal.Intrinsics;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.selrabex.jimbo2023.app.ui.perapp.PerAppProxyActivity;

/**
 * The per-app proxy screen's switches, picked by type: 0 per-app proxy, 1 bypass the checked apps;
 * each stores the new state in the preferences.
 */
public final class PerAppCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final int type;
    /**
     * Stored as a KeyEvent.Callback but cast to PerAppProxyActivity in both handled cases, so any
     * other target throws ClassCastException on the first change.
     */
    public final KeyEvent.Callback target;

    public PerAppCheckListener(KeyEvent.Callback target, int type) {

        this.type = type;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (this.type) {

            case 0:
                PerAppProxyActivity proxyActivity = (PerAppProxyActivity) this.target;

                Intrinsics.checkNotNullParameter(proxyActivity, "this$0");
                // apply() saves in the background without blocking the UI thread. The stored value
                // is exactly the switch's new state.
                proxyActivity.getPrefs().edit().putBoolean("pref_per_app_proxy", isChecked).apply();

                return;

            case 1:
                PerAppProxyActivity bypassActivity = (PerAppProxyActivity) this.target;

                Intrinsics.checkNotNullParameter(bypassActivity, "this$0");
                bypassActivity.getPrefs().edit().putBoolean("pref_bypass_apps", isChecked).apply();

                return;


            // Any other type ignores the change.
            default:
                return;
        }
    }
}
