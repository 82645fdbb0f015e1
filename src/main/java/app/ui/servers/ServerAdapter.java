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
        List list = this.servers;
        return list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        List servers = this.servers;
        ServerViewHolder viewHolder = (ServerViewHolder) holder;
        try {
            viewHolder.serverName.setText(((ServerModel) servers.get(position)).getName());
            viewHolder.ping.setText(((ServerModel) servers.get(position)).getPing());
            viewHolder.selectedRadio.setChecked(((ServerModel) servers.get(position)).isSelected());
            // Type 1 makes the listener select this server on click.
            viewHolder.serverLayout.setOnClickListener(new AdapterClickListener(this, position, 1));
        } catch (Exception exception) {
            exception.printStackTrace();
            String str = "kotlin.Unit";
            Log.e("ServerRecyclerAdapter/onBindViewHolder", str);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates with the adapter's own context field, so context must be set first.
        // attachToRoot is false because RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(2131558572, parent, false);
        // Holds the id of the first required child view that is missing
        int missingId = 2131362144;
        LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362144);
        if (layout != null) {
            // For example, if the layout is found but the radio button is not, the error names
            // this id.
            missingId = 2131362280;
            RadioButton button = (RadioButton) ViewBindings.findChildViewById(view, 2131362280);
            if (button != null) {
                missingId = 2131362456;
                TextViewRegular regular = (TextViewRegular) ViewBindings.findChildViewById(view, 2131362456);
                if (regular != null) {
                    missingId = 2131362458;
                    TextViewRegular regular1 = (TextViewRegular) ViewBindings.findChildViewById(view,
                            2131362458);
                    if (regular1 != null) {
                        DialogBinding binding = new DialogBinding((MaterialCardView) view, layout, button, regular, regular1, 8);
                        return new ServerViewHolder(binding);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
