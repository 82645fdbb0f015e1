/*
 * Handles taps on rows of two kinds of list, choosing its behavior by the type given at
 * construction. For type 0 it flips the expanded flag of the location at the stored position and
 * redraws that row. For any other type it marks the server at that position selected, redraws it,
 * and 200 ms later posts a SelectServerTask on the main thread.
 */
package app.ui.servers;

import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.lists.ListRecyclerAdapter;

import com.selrabex.jimbo2023.app.dto.LocationModel;
import com.selrabex.jimbo2023.app.dto.ServerModel;

import tasks.SelectServerTask;

import java.util.List;

public final class AdapterClickListener implements View.OnClickListener {

    /**
     * Adapter index fixed at construction, so the tap acts on whatever item sits at that index
     * when it is clicked.
     */
    public final int position;
    public final RecyclerView.Adapter owner;
    public final int type;

    // type 0: location list adapter, otherwise: server list adapter
    public AdapterClickListener(RecyclerView.Adapter owner, int position, int type) {
        this.type = type;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                ListRecyclerAdapter locationAdapter = (ListRecyclerAdapter) owner;
                Intrinsics.checkNotNullParameter(locationAdapter, "this$0");
                List items = locationAdapter.items;
                ((LocationModel) items.get(position)).setExpanded(!((LocationModel) items.get(position)).isExpanded());
                locationAdapter.notifyItemRangeChanged(position, 1, null);
                break;
            }
            default: {
                ServerAdapter serverAdapter = (ServerAdapter) owner;
                Intrinsics.checkNotNullParameter(serverAdapter, "this$0");
                List servers = serverAdapter.servers;
                ((ServerModel) servers.get(position)).setSelected(true);
                serverAdapter.notifyItemRangeChanged(position, 1, null);
                // Posting through a Handler on the main looper makes the task run on the UI thread
                // 200 ms after the tap, after the row redraw has already been requested.
                new Handler(Looper.getMainLooper()).postDelayed(new SelectServerTask(position, 1, serverAdapter), 200L);
                break;
            }
        }
    }
}
