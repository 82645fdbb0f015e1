package com.google.android.gms.internal.ads;

import android.view.LayoutInflater;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.selrabex.jimbo2023.app.R;
import com.selrabex.jimbo2023.app.ui.cv.ButtonRegular;

/**
 * The app's own binding of the main screen's cancel-connection dialog, placed under this package by
 * R8: `a` root, `d` cancel button, `e` OK button, `f` container.
 */
public final class hd {
    public final LinearLayoutCompat a;
    public final ButtonRegular d;
    public final ButtonRegular e;
    public final LinearLayoutCompat f;

    public hd(LinearLayoutCompat a, ButtonRegular d, ButtonRegular e, LinearLayoutCompat f) {
        this.a = a;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    public static hd j(LayoutInflater inflater) {
        LinearLayoutCompat root = (LinearLayoutCompat) inflater.inflate(R.layout.dialog_cancel_connection, null, false);
        return new hd(root, root.findViewById(R.id.btn_cancel_connection), root.findViewById(R.id.btn_continue_connection),
                root.findViewById(R.id.cancel_container));
    }
}
