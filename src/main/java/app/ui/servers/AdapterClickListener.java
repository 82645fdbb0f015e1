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

/**
 * One listener class serves two adapters. type picks which owner cast and which action runs, and
 * position is fixed when the listener is built.
 */
public final class AdapterClickListener implements View.OnClickListener {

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
                ListRecyclerAdapter this$ = (ListRecyclerAdapter) owner;
                Intrinsics.checkNotNullParameter(this$, "this$0");
                List items = this$.items;
                int i = position;
                ((LocationModel) items.get(i)).setExpanded(!((LocationModel) items.get(i)).isExpanded());
                this$.notifyItemRangeChanged(i, 1, null);
                break;
            }
            default: {
                ServerAdapter this$2 = (ServerAdapter) owner;
                Intrinsics.checkNotNullParameter(this$2, "this$0");
                List servers = this$2.servers;
                int i2 = position;
                ((ServerModel) servers.get(i2)).setSelected(true);
                this$2.notifyItemRangeChanged(i2, 1, null);
                // The selection task runs 200 ms later on the main thread, and nothing here
                // cancels it.
                new Handler(Looper.getMainLooper()).postDelayed(new SelectServerTask(i2, 1, this$2), 200L);
                break;
            }
        }
    }
}
