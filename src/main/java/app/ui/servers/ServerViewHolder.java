/*
 * Keeps the card, server layout, name, ping and radio views for one server row, taking them from a
 * DialogBinding built by ServerAdapter. Each binding field is cast to its view type and checked
 * for null under the label of the view it holds. A missing or mistyped field therefore fails here,
 * when the holder is created, not later during binding.
 */
package app.ui.servers;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RadioButton;


import com.google.android.material.card.MaterialCardView;
import com.selrabex.jimbo2023.app.ui.cv.TextViewRegular;

import app.ads3.DialogBinding;

public final class ServerViewHolder extends RecyclerView.ViewHolder {

    public final LinearLayout serverLayout;

    public final TextViewRegular serverName;

    public final TextViewRegular ping;

    public final RadioButton selectedRadio;

    public ServerViewHolder(DialogBinding binding) {
        super((MaterialCardView) binding.first);
        TextViewRegular serverName = (TextViewRegular) binding.holder;
        Intrinsics.checkNotNullExpressionValue(serverName, "tvServerName");
        this.serverName = serverName;
        TextViewRegular ping = (TextViewRegular) binding.fourth;
        Intrinsics.checkNotNullExpressionValue(ping, "tvPing");
        this.ping = ping;
        RadioButton selectedRadio = (RadioButton) binding.third;
        Intrinsics.checkNotNullExpressionValue(selectedRadio, "rbSelected");
        this.selectedRadio = selectedRadio;
        LinearLayout serverLayout = (LinearLayout) binding.second;
        Intrinsics.checkNotNullExpressionValue(serverLayout, "llServer");
        this.serverLayout = serverLayout;
    }
}
