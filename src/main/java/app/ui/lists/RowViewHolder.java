package app.ui.lists;

import android.view.View;

import androidx.recyclerview.widget.j0_2;

/**
 * Plain holder, used for the zero-height header row and as the base class of app rows.
 */
public class RowViewHolder extends j0_2 {
    public RowViewHolder(View itemView) {
        super(itemView);
    }
}
