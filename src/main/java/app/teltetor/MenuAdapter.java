package app.teltetor;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.holders.MenuItemBinding;
import app.menu.MenuItem;
import com.selrabex.jimbo2023.app.ui.cv.TextViewMedium;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Adapter listing menu rows, each with a title and icon.
 */
public final class MenuAdapter extends RecyclerView.Adapter {
    public ArrayList items;

    @Override
    public final int getItemCount() {
        // Count comes straight from items, which must be set before the list is shown.
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuViewHolder viewHolder = (MenuViewHolder) holder;
        // Position is expected within items; the cast assumes every element is a MenuItem.
        Object item = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        MenuItem entry = (MenuItem) item;
        MenuItemBinding row = viewHolder.binding;
        ((TextViewMedium) row.label).setText(entry.title);
        int imageRes = entry.iconRes;
        ((ImageView) row.icon).setImageResource(imageRes);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullExpressionValue(parent.getContext(), "getContext(...)");
        // Inflated without attaching, as the recycler adds the row itself.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(2131558570, parent, false);
        LinearLayout layout = (LinearLayout) rootView;
        int rootId = 2131362227;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, rootId);
        // Both child views are required; a missing one falls through to the exception naming its
        // ID.
        if (icon != null) {
            rootId = 2131362230;
            TextViewMedium medium = (TextViewMedium) ViewBindings.findChildViewById(rootView, rootId);
            if (medium != null) {
                MenuItemBinding binding = new MenuItemBinding(layout, layout, icon, medium);
                // Direction value 1 is right-to-left; in that case the row is mirrored.
                if (android.text.TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1) {
                    layout.setLayoutDirection(1); /* RTL */
                } else {
                    layout.setLayoutDirection(0);
                    // 8388611 is Gravity.START, keeping text at the leading edge in left-to-right
                    // locales.
                    medium.setGravity(8388611);
                }
                return new MenuViewHolder(binding);
            }
        }
        // rootId holds the last ID looked up, so the message names the view that was missing.
        String resourceName = rootView.getResources().getResourceName(rootId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
