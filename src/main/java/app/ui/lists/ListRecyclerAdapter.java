/*
 * Drives two different lists, chosen once by kind. Kind 0 is a checkable app list with a
 * zero-height header row at position 0. Kind 1 is a list of locations, each holding a nested list
 * of its servers. The two kinds keep different things in the shared items and payload fields.
 * getItemViewType and getItemCount shape the positions, onCreateViewHolder builds each row and
 * checks its views, and onBindViewHolder fills them.
 */
package app.ui.lists;

import kotlin.jvm.internal.Intrinsics;

import app.ads3.DialogBinding;

import com.selrabex.jimbo2023.app.R;

import android.content.Context;
import androidx.viewbinding.ViewBindings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.teltetor.ResultMapper;
import app.ui.servers.AdapterClickListener;
import app.ui.servers.LocationViewHolder;
import app.ui.servers.ServerAdapter;

import com.google.android.material.card.MaterialCardView;
import com.selrabex.jimbo2023.app.base.BaseActivity;
import com.selrabex.jimbo2023.app.dto.LocationModel;
import com.selrabex.jimbo2023.app.dto.ServerModel;
import com.selrabex.jimbo2023.app.ui.cv.TextViewMedium;
import com.selrabex.jimbo2023.app.v2ray.dto.AppInfo;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.ui.servers.LocationRowBinding;

public final class ListRecyclerAdapter extends RecyclerView.Adapter {
    /**
     * 0 for the app list built by the three-argument constructor, 1 for the location list built by
     * the no-argument one. Every overridden method switches on it.
     */
    public final int kind;

    /**
     * Holds AppInfo rows for kind 0 and LocationModel rows for kind 1. onBindViewHolder casts each
     * element to the matching type.
     */
    public List items;
    /**
     * For kind 0, the HashSet of selected package names that AppViewHolder reads and changes. For
     * kind 1, the Context used to inflate rows and load drawables.
     */
    public Object payload;

    /**
     * Leaves items and payload null. getItemCount and both bind paths read them, so a caller must
     * assign both before the RecyclerView asks for rows.
     */
    public ListRecyclerAdapter() {
        super();

        this.kind = 1;
    }

    public ListRecyclerAdapter(BaseActivity activity, ArrayList items, HashSet hashSet) {
        super();
        this.kind = 0;

        Intrinsics.checkNotNullParameter(activity, "activity");

        this.items = items;

        // Copies the given set, so clicks change only the adapter's copy. A null set starts the
        // selection empty.
        this.payload = hashSet == null ? new HashSet() : new HashSet(hashSet);
    }

    @Override
    public final int getItemCount() {

        switch (this.kind) {

            case 0:
                // Adds one row for the header: with 3 apps the count is 4, and positions 1 to 3
                // hold the apps.
                return this.items.size() + 1;

            default:
                return this.items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {

        switch (this.kind) {

            // Position 0 gets view type 0, the header, and every other position gets type 1.
            // onCreateViewHolder builds holders from these two types.
            case 0: return position == 0 ? 0 : 1;

            // Kind 1 keeps the default view type for every row, and onCreateViewHolder ignores it
            // for that kind.
            default: return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        RowViewHolder rowViewHolder;

        switch (this.kind) {

            case 0:
                rowViewHolder = (RowViewHolder) holder;
                // The header holder is a plain RowViewHolder, so it fails this check and is left
                // unbound.
                boolean isAppRow = rowViewHolder instanceof AppViewHolder;

                if (isAppRow) {

                    // Shifts past the header: position 1 binds items[0] and position 3 binds
                    // items[2].
                    AppInfo appInfo = (AppInfo) this.items.get(position - 1);

                    Intrinsics.checkNotNullParameter(appInfo, "appInfo");

                    AppViewHolder appViewHolder = (AppViewHolder) rowViewHolder;
                    appViewHolder.appInfo = appInfo;
                    DialogBinding dialogBinding = appViewHolder.binding;

                    AppCompatImageView iconView = (AppCompatImageView) dialogBinding.third;
                    iconView.setImageDrawable(appInfo.getAppIcon());

                    HashSet selectedPackages = (HashSet) appViewHolder.adapter.payload;
                    AppInfo boundApp = appViewHolder.appInfo;

                    if (boundApp == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appInfo");

                        throw null;
                    }
                    // The checkbox is set from the selection on every bind, because a recycled
                    // holder may still show the previous app's state.
                    boolean isSelected = selectedPackages.contains(boundApp.getPackageName());

                    ((AppCompatCheckBox) dialogBinding.second).setChecked(isSelected);
                    ((AppCompatTextView) dialogBinding.holder).setText(appInfo.getPackageName());

                    if (!appInfo.isSystemApp()) {

                        ((AppCompatTextView) dialogBinding.fourth).setText(appInfo.getAppName());

                    } else {
                        // System apps get a prefix: an app named Settings shows as "** Settings".
                        // %1s only pads to width one, so any non-empty name is unchanged.
                        AppCompatTextView nameView = (AppCompatTextView) dialogBinding.fourth;
                        Object[] formatArgs = new Object[1];
                        formatArgs[0] = appInfo.getAppName();
                        nameView.setText(String.format("** %1s", Arrays.copyOf(formatArgs, 1)));
                    }
                    // The holder handles its own clicks and toggles the selection through the
                    // appInfo set above.
                    appViewHolder.itemView.setOnClickListener(appViewHolder);

                } else {

                    return;

                }

                return;

            default:
                List locations = this.items;

                LocationViewHolder locationViewHolder = (LocationViewHolder) holder;
                RecyclerView recyclerView = locationViewHolder.recyclerView;
                boolean isExpanded;

                // Any exception while setting the name or starting the flag load is printed and
                // logged. The row is then left without its expand state, click listener or server
                // list.
                try {

                    locationViewHolder.countryName.setText(((LocationModel) locations.get(position)).getName());
                    ImageView flagView = locationViewHolder.countryFlag;
                    String flagUrl = ((LocationModel) locations.get(position)).getFlagUrl();
                    // Coil loads the flag from its URL into the view in the background and shows
                    // the placeholder drawable until it arrives.
                    ImageLoader imageLoader = Coil.imageLoader(flagView.getContext());
                    Context context = flagView.getContext();
                    ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context);
                    requestBuilder.data(flagUrl);
                    requestBuilder.target(flagView);
                    requestBuilder.placeholder(R.drawable.flag_placeholder);
                    requestBuilder.decoderFactory(new ResultMapper(4));
                    requestBuilder.build();
                    imageLoader.enqueue(requestBuilder.build());

                    // This is read inside the try, so a bad position or model ends the bind here,
                    // before the second block runs.
                    isExpanded = ((LocationModel) locations.get(position)).isExpanded();
                } catch (Exception e) {

                    e.printStackTrace();
                    Log.e("LocationRecyclerAdapter/onBindViewHolder", "kotlin.Unit");
                    return;
                }

                // In kind 1, payload must be a Context, both for drawables here and for inflating
                // in onCreateViewHolder.
                Context context = (Context) this.payload;
                ImageView collapseButton = locationViewHolder.collapseButton;
                View expandLayout = locationViewHolder.expandableLayout;

                try {

                    // Expanded rows show the server area with an up arrow. Collapsed rows hide it
                    // with GONE, so it takes no space, and show a down arrow.
                    if (isExpanded) {

                        expandLayout.setVisibility(View.VISIBLE);
                        collapseButton.setImageDrawable(context.getDrawable(R.drawable.ic_arrow_up));

                    } else {

                        collapseButton.setImageDrawable(context.getDrawable(R.drawable.ic_arrow_down));
                        expandLayout.setVisibility(View.GONE);
                    }

                    // The listener gets this adapter and the row's position. It is attached to the
                    // location row itself, not to the nested server list.
                    AdapterClickListener clickListener = new AdapterClickListener(this, position, 0);

                    locationViewHolder.locationLayout.setOnClickListener(clickListener);

                    // The nested list gets a new vertical layout manager and a new ServerAdapter
                    // on each bind, filled with this location's servers, so a recycled row never
                    // keeps another location's servers.
                    recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                    List<ServerModel> servers = ((LocationModel) locations.get(position)).getServers();
                    LocationModel location = (LocationModel) locations.get(position);

                    Intrinsics.checkNotNullParameter(context, "mContext");
                    Intrinsics.checkNotNullParameter(servers, "servers");
                    Intrinsics.checkNotNullParameter(location, "locationModel");

                    ServerAdapter serverAdapter = new ServerAdapter();
                    serverAdapter.context = context;
                    serverAdapter.servers = servers;
                    serverAdapter.location = location;

                    recyclerView.setAdapter(serverAdapter);
                    return;

                } catch (Exception e) {

                    // Failures while setting up the expand state or server list are printed and
                    // logged, not thrown, which leaves the row partly bound.
                    e.printStackTrace();
                    Log.e("LocationRecyclerAdapter/onBindViewHolder", "kotlin.Unit");
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (this.kind) {

            case 0:

                Intrinsics.checkNotNullParameter(parent, "parent");
                Context context = parent.getContext();

                switch (viewType) {

                    // View type 0 only comes from position 0, through getItemViewType.
                    case 0:
                        View header = new View(context);
                        // The header row is full width (MATCH_PARENT) and has zero height, so it
                        // takes no space.
                        context.getResources().getDimensionPixelSize(R.dimen.per_app_header_height);
                        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

                        return new RowViewHolder(header);

                    default:
                        // The row is inflated with parent but not attached, so the RecyclerView
                        // adds it itself. Its root must be a LinearLayout for the cast below.
                        View row = LayoutInflater.from(context).inflate(R.layout.item_app, parent, false);
                        // Each required child is checked in turn. missingId holds the ID being
                        // checked, so the exception names the first one that is missing.
                        int missingId = R.id.cb_app;
                        AppCompatCheckBox checkBox = ViewBindings.findChildViewById(row, R.id.cb_app);

                        if (checkBox != null) {
                            missingId = R.id.iv_app_icon;
                            AppCompatImageView iconView = ViewBindings.findChildViewById(row, R.id.iv_app_icon);

                            if (iconView != null) {
                                missingId = R.id.tv_app_name;
                                AppCompatTextView appNameView = ViewBindings.findChildViewById(row, R.id.tv_app_name);

                                if (appNameView != null) {
                                    missingId = R.id.tv_app_package;
                                    AppCompatTextView packageNameView = ViewBindings.findChildViewById(row, R.id.tv_app_package);

                                    if (packageNameView != null) {

                                        LinearLayout rowLayout = (LinearLayout) row;
                                        // The holder keeps this adapter so its clicks reach the
                                        // shared selection in payload.
                                        return new AppViewHolder(this, new DialogBinding(rowLayout, checkBox, iconView, appNameView, packageNameView, 7));
                                    }
                                }
                            }
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(row.getResources().getResourceName(missingId)));
                }

            default:

                Intrinsics.checkNotNullParameter(parent, "parent");

                // Inflates with the Context in payload, not the parent's, so payload must hold a
                // Context before the first row is created.
                LayoutInflater inflater = LayoutInflater.from((Context) this.payload);
                View row = inflater.inflate(R.layout.item_location, parent, false);
                int missingId = R.id.btnCollapse;
                ImageView collapseButton = ViewBindings.findChildViewById(row, R.id.btnCollapse);

                if (collapseButton != null) {
                    missingId = R.id.expandableLayout;
                    RelativeLayout expandableLayout = ViewBindings.findChildViewById(row, R.id.expandableLayout);

                    if (expandableLayout != null) {
                        missingId = R.id.ivCountryFlag;
                        ImageView countryFlag = ViewBindings.findChildViewById(row, R.id.ivCountryFlag);

                        if (countryFlag != null) {
                            missingId = R.id.linearLayout;
                            // linearLayout is only checked for presence. The binding below does
                            // not take it.
                            if (((LinearLayout) ViewBindings.findChildViewById(row, R.id.linearLayout)) != null) {
                                missingId = R.id.llLocation;
                                LinearLayout locationLayout = ViewBindings.findChildViewById(row, R.id.llLocation);

                                if (locationLayout != null) {

                                    missingId = R.id.rvServers;
                                    RecyclerView serverList = ViewBindings.findChildViewById(row, R.id.rvServers);

                                    if (serverList != null) {

                                        missingId = R.id.tvCountryName;
                                        TextViewMedium countryName = ViewBindings.findChildViewById(row, R.id.tvCountryName);

                                        if (countryName != null) {

                                            // The row root must be a MaterialCardView. The binding
                                            // holds the six children found above.
                                            return new LocationViewHolder(new LocationRowBinding((MaterialCardView) row, collapseButton, expandableLayout, countryFlag, locationLayout, serverList, countryName));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // missingId holds the ID of the first child that was missing, for the exception
                // message.
                String msg = "Missing required view with ID: ".concat(row.getResources().getResourceName(missingId));
                throw new NullPointerException(msg);
        }
    }
}
