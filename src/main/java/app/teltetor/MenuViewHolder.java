/*
 * RecyclerView holder that keeps a row's MenuItemBinding and uses its root view as the holder's
 * item view.
 */
package app.teltetor;


import androidx.recyclerview.widget.RecyclerView;

import app.holders.MenuItemBinding;

public final class MenuViewHolder extends RecyclerView.ViewHolder {
    public final MenuItemBinding binding;

    public MenuViewHolder(MenuItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
