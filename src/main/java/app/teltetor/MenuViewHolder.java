package app.teltetor;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.j0_2;

import app.holders.MenuItemBinding;

/**
 * Holds the row binding so binding does not look views up again.
 */
public final class MenuViewHolder extends j0_2 {
    public final MenuItemBinding binding;

    public MenuViewHolder(MenuItemBinding binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
