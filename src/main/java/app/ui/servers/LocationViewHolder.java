package app.ui.servers;

import kotlin.jvm.internal.Intrinsics;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.selrabex.jimbo2023.app.ui.cv.TextViewMedium;

import p.DialogViews;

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
    public LocationViewHolder(DialogViews binding) {
        super((MaterialCardView) binding.first);
        TextViewMedium textViewMedium = (TextViewMedium) binding.seventh;
        Intrinsics.checkNotNullExpressionValue(textViewMedium, "tvCountryName");
        this.countryName = textViewMedium;
        ImageView imageView = (ImageView) binding.fourth;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivCountryFlag");
        this.countryFlag = imageView;
        ImageView imageView2 = (ImageView) binding.second;
        Intrinsics.checkNotNullExpressionValue(imageView2, "btnCollapse");
        this.collapseButton = imageView2;
        RecyclerView recyclerView = (RecyclerView) binding.sixth;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rvServers");
        this.recyclerView = recyclerView;
        LinearLayout linearLayout = (LinearLayout) binding.fifth;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "llLocation");
        this.locationLayout = linearLayout;
        RelativeLayout relativeLayout = (RelativeLayout) binding.third;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "expandableLayout");
        this.expandableLayout = relativeLayout;
    }
}
