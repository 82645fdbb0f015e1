package app.ui.servers;

import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.j0_2;

import com.google.android.material.card.MaterialCardView;
import com.selrabex.jimbo2023.app.ui.cv.TextViewRegular;

import app.ads3.DialogBinding;

import checks.AppLogger;

/**
 * Holds the views of one server row, taken from the binding's fields.
 */
public final class ServerViewHolder extends j0_2 {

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
        AppLogger.requireNonNullValue("tvServerName", textViewRegular);
        this.serverName = textViewRegular;
        TextViewRegular textViewRegular2 = (TextViewRegular) binding.fourth;
        AppLogger.requireNonNullValue("tvPing", textViewRegular2);
        this.ping = textViewRegular2;
        RadioButton radioButton = (RadioButton) binding.third;
        AppLogger.requireNonNullValue("rbSelected", radioButton);
        this.selectedRadio = radioButton;
        LinearLayout linearLayout = (LinearLayout) binding.second;
        AppLogger.requireNonNullValue("llServer", linearLayout);
        this.serverLayout = linearLayout;
    }
}
