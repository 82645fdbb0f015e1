/*
 * Base row holder, used as is for the app list's header.
 */
package app.ui.lists;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;


public class RowViewHolder extends RecyclerView.ViewHolder {
    public RowViewHolder(View itemView) {
        super(itemView);
    }
}
