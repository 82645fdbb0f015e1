package com.google.android.gms.internal.measurement;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import com.selrabex.jimbo2023.app.R;

/**
 * The app's own binding of the shared app-bar include (layout app_bar) that R8 placed under this
 * package: `d` is the leading icon (back or menu), `e` the trailing one.
 */
public final class h1_2 {
    public final View a;
    public final ImageView d;
    public final ImageView e;

    public h1_2(View root, ImageView d, ImageView e) {
        this.a = root;
        this.d = d;
        this.e = e;
    }

    public static h1_2 b(View root) {
        int id = R.id.appbar_start;
        ImageView d = (ImageView) ViewBindings.findChildViewById(root, id);
        if (d != null) {
            id = R.id.appbar_end;
            ImageView e = (ImageView) ViewBindings.findChildViewById(root, id);
            if (e != null) {
                return new h1_2(root, d, e);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
