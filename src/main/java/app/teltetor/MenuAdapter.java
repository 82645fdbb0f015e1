/*
 * RecyclerView adapter that shows MenuItem entries as icon-and-title rows. onCreateViewHolder
 * inflates the item_menu layout, finds its icon and title views, wraps them in a MenuItemBinding
 * held by a MenuViewHolder, and sets the row direction from the default locale. onBindViewHolder
 * then fills that holder's title and icon from the item at the bound position.
 */
package app.teltetor;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.holders.MenuItemBinding;
import app.menu.MenuItem;
import com.selrabex.jimbo2023.app.R;
import com.selrabex.jimbo2023.app.ui.cv.TextViewMedium;

import java.util.ArrayList;
import java.util.Locale;

public final class MenuAdapter extends RecyclerView.Adapter {
    /**
     * Holds MenuItem objects and must be set before the RecyclerView asks for a count, because
     * getItemCount reads it without a null check.
     */
    public ArrayList items;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuViewHolder viewHolder = (MenuViewHolder) holder;
        Object item = this.items.get(position);
        // A null entry in the list throws here and never reaches the view.
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        MenuItem entry = (MenuItem) item;
        MenuItemBinding row = viewHolder.binding;
        row.label.setText(entry.title);
        // iconRes is a drawable resource ID, passed straight to setImageResource.
        row.icon.setImageResource(entry.iconRes);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullExpressionValue(parent.getContext(), "getContext(...)");
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu, parent, false);
        // The inflated root must be a LinearLayout. It is passed to the binding both as the root
        // and as the row container.
        LinearLayout layout = (LinearLayout) rootView;
        int viewId = R.id.iv_menu_icon;
        // Each required child is looked up in turn, and if one is missing control falls through to
        // the throw below.
        ImageView icon = ViewBindings.findChildViewById(rootView, viewId);
        if (icon != null) {
            viewId = R.id.tv_menu_title;
            TextViewMedium label = ViewBindings.findChildViewById(rootView, viewId);
            if (label != null) {
                MenuItemBinding binding = new MenuItemBinding(layout, layout, icon, label);
                // In a right-to-left locale the row is mirrored.
                if (android.text.TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                    layout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                } else {
                    layout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                    // Gravity.START keeps the text at the leading edge in left-to-right
                    // locales.
                    label.setGravity(Gravity.START);
                }
                return new MenuViewHolder(binding);
            }
        }
        // viewId holds the last ID looked up, so the message names the view that was missing.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
