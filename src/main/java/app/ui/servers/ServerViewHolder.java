package app.ui.servers;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RadioButton;


import com.google.android.material.card.MaterialCardView;
import com.selrabex.jimbo2023.app.ui.cv.TextViewRegular;

import app.ads3.DialogBinding;

/**
 * Holds the views of one server row, taken from the binding's fields.
 */
public final class ServerViewHolder extends RecyclerView.ViewHolder {

    public final LinearLayout serverLayout;

    public final TextViewRegular serverName;

    public final TextViewRegular ping;

    public final RadioButton selectedRadio;

    /**
     * Fields are cast in a fixed order: holder, fourth, third, second. A field of another type
     * throws ClassCastException, and each label names the view being checked.
     */
    public ServerViewHolder(DialogBinding binding) {
        super((MaterialCardView) binding.first);
        TextViewRegular textViewRegular = (TextViewRegular) binding.holder;
        Intrinsics.checkNotNullExpressionValue(textViewRegular, "tvServerName");
        this.serverName = textViewRegular;
        TextViewRegular textViewRegular2 = (TextViewRegular) binding.fourth;
        Intrinsics.checkNotNullExpressionValue(textViewRegular2, "tvPing");
        this.ping = textViewRegular2;
        RadioButton radioButton = (RadioButton) binding.third;
        Intrinsics.checkNotNullExpressionValue(radioButton, "rbSelected");
        this.selectedRadio = radioButton;
        LinearLayout linearLayout = (LinearLayout) binding.second;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "llServer");
        this.serverLayout = linearLayout;
    }
}
