package app.ui.lists;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.ads3.DialogBinding;

import com.selrabex.jimbo2023.app.v2ray.dto.AppInfo;

import java.util.HashSet;

/**
 * Row for one app. A click toggles the app's package name in the adapter's shared selection set,
 * and the check box is updated to match.
 */
public final class AppViewHolder extends RowViewHolder implements View.OnClickListener {
    public final ListRecyclerAdapter adapter;
    public AppInfo appInfo;
    public final DialogBinding binding;

    public AppViewHolder(ListRecyclerAdapter listRecyclerAdapter, DialogBinding dialogBinding) {
        super((LinearLayout) dialogBinding.first);
        Intrinsics.checkNotNullExpressionValue((LinearLayout) dialogBinding.first, "getRoot(...)");
        this.adapter = listRecyclerAdapter;
        this.binding = dialogBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {

        HashSet hashSet = (HashSet) this.adapter.payload;
        AppInfo appInfo = this.appInfo;

        // appInfo is set only when the adapter binds the row. A click on an unbound row ends in an
        // exception.
        if (appInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appInfo");
            throw null;
        }
        DialogBinding dialogBinding = this.binding;

        // The set is the source of truth. For example, a selected package is removed and its box
        // is unchecked.
        if (hashSet.contains(appInfo.getPackageName())) {
            HashSet hashSet2 = (HashSet) this.adapter.payload;
            AppInfo appInfo2 = this.appInfo;
            if (appInfo2 != null) {
                hashSet2.remove(appInfo2.getPackageName());
                ((AppCompatCheckBox) dialogBinding.second).setChecked(false);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("appInfo");
                throw null;
            }
        }
        HashSet hashSet3 = (HashSet) this.adapter.payload;
        AppInfo appInfo3 = this.appInfo;
        if (appInfo3 != null) {
            hashSet3.add(appInfo3.getPackageName());
            ((AppCompatCheckBox) dialogBinding.second).setChecked(true);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appInfo");
        throw null;
    }
}
