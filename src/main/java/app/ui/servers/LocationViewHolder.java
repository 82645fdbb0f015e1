/*
 * Holds the views of one location row taken from a LocationRowBinding: the card root handed to
 * RecyclerView.ViewHolder, the country name and flag, a collapse button, the location layout, an
 * expandable layout and a nested RecyclerView. The constructor copies each binding field into a
 * final field, so binders reach the views without further lookups.
 */
package app.ui.servers;

import kotlin.jvm.internal.Intrinsics;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.selrabex.jimbo2023.app.ui.cv.TextViewMedium;


public final class LocationViewHolder extends RecyclerView.ViewHolder {
    public final ImageView collapseButton;

    public final ImageView countryFlag;

    public final TextViewMedium countryName;

    /**
     * Section the row can show or hide; the holder only keeps the reference and never changes its
     * visibility.
     */
    public final RelativeLayout expandableLayout;

    public final LinearLayout locationLayout;

    /**
     * Nested list inside the row; nothing in this holder sets its adapter or layout manager.
     */
    public final RecyclerView recyclerView;

    /**
     * Each binding field is checked for null before it is kept. The label passed with each check
     * names the view it guards.
     */
    public LocationViewHolder(LocationRowBinding binding) {
        // The card becomes the item view that RecyclerView measures and recycles.
        super(binding.card);
        TextViewMedium countryName = binding.tvCountryName;
        Intrinsics.checkNotNullExpressionValue(countryName, "tvCountryName");
        this.countryName = countryName;
        ImageView countryFlag = binding.ivCountryFlag;
        Intrinsics.checkNotNullExpressionValue(countryFlag, "ivCountryFlag");
        this.countryFlag = countryFlag;
        ImageView collapseButton = binding.btnCollapse;
        Intrinsics.checkNotNullExpressionValue(collapseButton, "btnCollapse");
        this.collapseButton = collapseButton;
        RecyclerView recyclerView = binding.rvServers;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rvServers");
        this.recyclerView = recyclerView;
        LinearLayout locationLayout = binding.llLocation;
        Intrinsics.checkNotNullExpressionValue(locationLayout, "llLocation");
        this.locationLayout = locationLayout;
        RelativeLayout expandableLayout = binding.expandableLayout;
        Intrinsics.checkNotNullExpressionValue(expandableLayout, "expandableLayout");
        this.expandableLayout = expandableLayout;
    }
}
