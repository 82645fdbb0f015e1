package com.google.android.gms.internal.measurement;

import android.view.View;
import android.widget.ImageView;

import com.selrabex.jimbo2023.app.R;

/**
 * Binding of the app-bar include (layout app_bar): d is the back icon, e the second icon.
 */
public final class h1_2 {
    public final View root;
    public final ImageView d;
    public final ImageView e;

    public h1_2(View root, ImageView d, ImageView e) {
        this.root = root;
        this.d = d;
        this.e = e;
    }

    public static h1_2 b(View view) {
        return new h1_2(view, view.findViewById(R.id.appbar_back), view.findViewById(R.id.appbar_end));
    }
}
