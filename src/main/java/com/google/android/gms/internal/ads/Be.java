package com.google.android.gms.internal.ads;

import android.view.LayoutInflater;
import android.view.View;

import com.selrabex.jimbo2023.app.R;

/**
 * View binding of the splash's VPN-permission dialog: a root, the dialog box f, the cancel button d
 * and the allow button e.
 */
public final class Be {
    public final View a;
    public final View f;
    public final View d;
    public final View e;

    public Be(View root) {
        this.a = root;
        this.f = root.findViewById(R.id.permission_container);
        this.d = root.findViewById(R.id.permission_cancel);
        this.e = root.findViewById(R.id.permission_allow);
    }

    public static Be i(LayoutInflater inflater) {
        return new Be(inflater.inflate(R.layout.dialog_permission, null, false));
    }
}
