/*
 * Holds one row of the app list and flips that app's selection when the row is clicked.
 * onBindViewHolder sets appInfo and makes this holder the row's click listener. onClick then adds
 * the package name to the adapter's payload set, or removes it, and checks or unchecks the
 * checkbox to match, so the set and the checkbox stay in step.
 */
package app.ui.lists;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.ads3.DialogBinding;

import com.selrabex.jimbo2023.app.v2ray.dto.AppInfo;

import java.util.HashSet;

public final class AppViewHolder extends RowViewHolder implements View.OnClickListener {
    public final ListRecyclerAdapter adapter;
    /**
     * Set on each bind. Every read in onClick throws UninitializedPropertyAccessException while it
     * is still null, for example when a click comes before any bind.
     */
    public AppInfo appInfo;
    public final DialogBinding binding;

    public AppViewHolder(ListRecyclerAdapter adapter, DialogBinding binding) {
        super((LinearLayout) binding.first);
        Intrinsics.checkNotNullExpressionValue(binding.first, "getRoot(...)");
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {

        // This is the adapter's own copy of the selection, shared by all rows, so changes here
        // never reach the set passed to the adapter's constructor.
        HashSet selectedPackages = (HashSet) this.adapter.payload;
        AppInfo clickedApp = this.appInfo;

        if (clickedApp == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appInfo");
            throw null;
        }
        DialogBinding rowBinding = this.binding;

        if (selectedPackages.contains(clickedApp.getPackageName())) {
            HashSet selection = (HashSet) this.adapter.payload;
            AppInfo boundApp = this.appInfo;
            if (boundApp != null) {
                selection.remove(boundApp.getPackageName());
                ((AppCompatCheckBox) rowBinding.second).setChecked(false);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("appInfo");
                throw null;
            }
        }
        HashSet selection = (HashSet) this.adapter.payload;
        AppInfo boundApp = this.appInfo;
        if (boundApp != null) {
            selection.add(boundApp.getPackageName());
            ((AppCompatCheckBox) rowBinding.second).setChecked(true);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appInfo");
        throw null;
    }
}
