package app.ui.servers;

import kotlin.jvm.internal.Intrinsics;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.selrabex.jimbo2023.app.ui.cv.TextViewMedium;


/**
 * Holds the views of one location row, taken from the binding's fields.
 */
public final class LocationViewHolder extends RecyclerView.ViewHolder {
    public final ImageView collapseButton;

    public final ImageView countryFlag;

    public final TextViewMedium countryName;

    public final RelativeLayout expandableLayout;

    public final LinearLayout locationLayout;

    public final RecyclerView recyclerView;

    /**
     * Each binding field is cast to a fixed view type, so a field holding another type throws
     * ClassCastException here. The label passed with each check names the view it guards.
     */
    public LocationViewHolder(LocationRowBinding binding) {
        super(binding.card);
        TextViewMedium textViewMedium = binding.tvCountryName;
        Intrinsics.checkNotNullExpressionValue(textViewMedium, "tvCountryName");
        this.countryName = textViewMedium;
        ImageView imageView = binding.ivCountryFlag;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivCountryFlag");
        this.countryFlag = imageView;
        ImageView imageView2 = binding.btnCollapse;
        Intrinsics.checkNotNullExpressionValue(imageView2, "btnCollapse");
        this.collapseButton = imageView2;
        RecyclerView recyclerView = binding.rvServers;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rvServers");
        this.recyclerView = recyclerView;
        LinearLayout linearLayout = binding.llLocation;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "llLocation");
        this.locationLayout = linearLayout;
        RelativeLayout relativeLayout = binding.expandableLayout;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "expandableLayout");
        this.expandableLayout = relativeLayout;
    }
}
