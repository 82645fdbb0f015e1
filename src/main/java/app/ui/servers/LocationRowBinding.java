/*
 * Holds the views of one location row of the server picker: the card, the location header with
 * flag and country name, the collapse button, and an expandable layout with a nested RecyclerView
 * for the location's servers. It finds nothing itself, so the caller must pass every view in
 * already found.
 */
package app.ui.servers;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.selrabex.jimbo2023.app.ui.cv.TextViewMedium;

/**
 * Views of one location row (layout item_location).
 */
public final class LocationRowBinding {
    public final MaterialCardView card;
    public final ImageView btnCollapse;
    public final RelativeLayout expandableLayout;
    public final ImageView ivCountryFlag;
    public final LinearLayout llLocation;
    public final RecyclerView rvServers;
    public final TextViewMedium tvCountryName;

    public LocationRowBinding(MaterialCardView card, ImageView btnCollapse, RelativeLayout expandableLayout, ImageView ivCountryFlag,
            LinearLayout llLocation, RecyclerView rvServers, TextViewMedium tvCountryName) {
        this.card = card;
        this.btnCollapse = btnCollapse;
        this.expandableLayout = expandableLayout;
        this.ivCountryFlag = ivCountryFlag;
        this.llLocation = llLocation;
        this.rvServers = rvServers;
        this.tvCountryName = tvCountryName;
    }
}
