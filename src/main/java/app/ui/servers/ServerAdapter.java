/*
 * Binds a list of ServerModel items to cards inflated from item_server. onCreateViewHolder looks
 * up the four required child views, wraps them in a DialogBinding and a ServerViewHolder, and
 * fails with the name of the first view it cannot find. onBindViewHolder copies name, ping and
 * selected state into the holder and attaches a type 1 AdapterClickListener for that position. The
 * servers list and the context must be set before the adapter is shown, because getItemCount and
 * inflation read them.
 */
package app.ui.servers;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.selrabex.jimbo2023.app.R;
import com.selrabex.jimbo2023.app.dto.LocationModel;
import com.selrabex.jimbo2023.app.dto.ServerModel;
import com.selrabex.jimbo2023.app.ui.cv.TextViewRegular;

import app.ads3.DialogBinding;

import java.util.List;

public final class ServerAdapter extends RecyclerView.Adapter {

    public Context context;

    public List servers;
    public LocationModel location;

    @Override
    public final int getItemCount() {
        return this.servers.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        List servers = this.servers;
        ServerViewHolder viewHolder = (ServerViewHolder) holder;
        // Any exception while binding, such as an index outside servers or a failed cast, is
        // logged and the row keeps its old content, so binding never throws to RecyclerView.
        try {
            viewHolder.serverName.setText(((ServerModel) servers.get(position)).getName());
            viewHolder.ping.setText(((ServerModel) servers.get(position)).getPing());
            viewHolder.selectedRadio.setChecked(((ServerModel) servers.get(position)).isSelected());
            // A new listener per bind ties the click to the position bound now, so a recycled
            // holder acts on its current item.
            viewHolder.serverLayout.setOnClickListener(new AdapterClickListener(this, position, 1));
        } catch (Exception exception) {
            exception.printStackTrace();
            Log.e("ServerRecyclerAdapter/onBindViewHolder", "kotlin.Unit");
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(context).inflate(R.layout.item_server, parent, false);
        // Holds the id of the first required child view that is missing
        int missingId = R.id.llServer;
        // The lookups are nested so missingId always names the lookup that failed: if llServer and
        // rbSelected are found but tvPing is not, missingId is R.id.tvPing when control falls
        // through to the throw.
        LinearLayout serverLayout = ViewBindings.findChildViewById(view, R.id.llServer);
        if (serverLayout != null) {
            missingId = R.id.rbSelected;
            RadioButton selectedRadio = ViewBindings.findChildViewById(view, R.id.rbSelected);
            if (selectedRadio != null) {
                missingId = R.id.tvPing;
                TextViewRegular pingText = ViewBindings.findChildViewById(view, R.id.tvPing);
                if (pingText != null) {
                    missingId = R.id.tvServerName;
                    TextViewRegular serverNameText = ViewBindings.findChildViewById(view,
                            R.id.tvServerName);
                    if (serverNameText != null) {
                        // ServerViewHolder casts DialogBinding's first, second, third, fourth and
                        // holder fields to the card, layout, radio button and two text views, so
                        // these arguments must fill those fields in that order.
                        DialogBinding binding = new DialogBinding((MaterialCardView) view, serverLayout, selectedRadio, pingText, serverNameText, 8);
                        return new ServerViewHolder(binding);
                    }
                }
            }
        }
        // Reached only when one lookup returned null; getResourceName turns the id into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
