package app.ui.lists;

import kotlin.jvm.internal.Intrinsics;

import app.ads3.DialogBinding;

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

/**
 * Serves two lists, picked by kind. In kind 0, items are AppInfo, a header row comes first, and
 * payload is the set of selected package names. In kind 1, items are LocationModel and payload
 * must be a Context. The no-argument constructor sets neither items nor payload, so the caller
 * must assign both before the list is shown.
 */
public final class ListRecyclerAdapter extends RecyclerView.Adapter {
    public final int kind;

    public List items;
    public Object payload;

    public ListRecyclerAdapter() {
        super();

        this.kind = 1;
    }

    public ListRecyclerAdapter(BaseActivity activity, ArrayList items, HashSet hashSet) {
        super();
        this.kind = 0;

        Intrinsics.checkNotNullParameter(activity, "activity");

        this.items = items;

        // The set is copied, so toggling rows never changes the caller's set. A null set starts
        // out empty.
        this.payload = hashSet == null ? new HashSet() : new HashSet(hashSet);
    }

    @Override
    public final int getItemCount() {

        switch (this.kind) {

            case 0:
                // One extra row for the header. For example, 5 apps give 6 rows.
                return this.items.size() + 1;

            default:
                return this.items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {

        switch (this.kind) {

            // Position 0 gets view type 0, the header, and every other position gets type 1. g
            // builds holders from these two types.
            case 0: return position == 0 ? 0 : 1;

            default: return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        RowViewHolder rowViewHolder;

        switch (this.kind) {

            case 0:
                rowViewHolder = (RowViewHolder) holder;
                boolean z = rowViewHolder instanceof AppViewHolder;

                if (z) {

                    // Positions are shifted by one for the header, so position 3 shows items[2].
                    AppInfo appInfo = (AppInfo) this.items.get(i - 1);

                    Intrinsics.checkNotNullParameter(appInfo, "appInfo");

                    AppViewHolder appViewHolder = (AppViewHolder) rowViewHolder;
                    appViewHolder.appInfo = appInfo;
                    DialogBinding dialogBinding = appViewHolder.binding;

                    AppCompatImageView appCompatImageView = (AppCompatImageView) dialogBinding.third;
                    appCompatImageView.setImageDrawable(appInfo.getAppIcon());

                    HashSet hashSet = (HashSet) appViewHolder.adapter.payload;
                    AppInfo appInfo2 = appViewHolder.appInfo;

                    if (appInfo2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appInfo");

                        throw null;
                    }
                    boolean contains = hashSet.contains(appInfo2.getPackageName());

                    ((AppCompatCheckBox) dialogBinding.second).setChecked(contains);
                    ((AppCompatTextView) dialogBinding.holder).setText(appInfo.getPackageName());

                    if (!appInfo.isSystemApp()) {

                        ((AppCompatTextView) dialogBinding.fourth).setText(appInfo.getAppName());

                    } else {
                        AppCompatTextView appCompatTextView = (AppCompatTextView) dialogBinding.fourth;
                        Object[] objArr = new Object[1];
                        objArr[0] = appInfo.getAppName();
                        // System apps get a "** " prefix. "%1s" sets a minimum width of 1, so the
                        // name is not padded.
                        appCompatTextView.setText(String.format("** %1s", Arrays.copyOf(objArr, 1)));
                    }
                    // Setting the listener replaces any earlier one. The holder reads appInfo at
                    // click time, so the row always toggles its current app.
                    appViewHolder.itemView.setOnClickListener(appViewHolder);

                } else {

                    return;

                }

                return;

            default:
                List model = this.items;

                LocationViewHolder locationViewHolder = (LocationViewHolder) holder;
                RecyclerView recyclerView = locationViewHolder.recyclerView;
                boolean isExpanded;

                // If setting the name, the flag or the expansion state fails, the error is logged
                // and the row is left partly bound, without its click handler or server list.
                try {

                    locationViewHolder.countryName.setText(((LocationModel) model.get(i)).getName());
                    ImageView imageView = locationViewHolder.countryFlag;
                    String flagUrl = ((LocationModel) model.get(i)).getFlagUrl();
                    ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
                    Context context = imageView.getContext();
                    ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context);
                    requestBuilder.data(flagUrl);
                    requestBuilder.target(imageView);
                    requestBuilder.placeholder(2131231587);
                    requestBuilder.decoderFactory(new ResultMapper(4));
                    requestBuilder.build();
                    imageLoader.enqueue(requestBuilder.build());

                    isExpanded = ((LocationModel) model.get(i)).isExpanded();
                } catch (Exception e2) {

                    e2.printStackTrace();
                    Log.e("LocationRecyclerAdapter/onBindViewHolder", "kotlin.Unit");
                    return;
                }

                // In kind 1, payload must be a Context, both for drawables here and for inflating
                // in g.
                Context context2 = (Context) this.payload;
                ImageView imageView2 = locationViewHolder.collapseButton;
                View expandLayout = locationViewHolder.expandableLayout;

                try {

                    // The expansion state picks both the visibility of the server list and the
                    // button icon.
                    if (isExpanded) {

                        expandLayout.setVisibility(View.VISIBLE);
                        imageView2.setImageDrawable(context2.getDrawable(2131231577));

                    } else {

                        imageView2.setImageDrawable(context2.getDrawable(2131231576));
                        expandLayout.setVisibility(View.GONE);
                    }

                    // The listener captures the position at bind time.
                    AdapterClickListener adapterClickListener = new AdapterClickListener(this, i, 0);

                    locationViewHolder.locationLayout.setOnClickListener(adapterClickListener);

                    // The nested list gets a new layout manager and a new ServerAdapter on every
                    // bind, so nothing carries over from a recycled row.
                    recyclerView.setLayoutManager(new LinearLayoutManager(context2, 1, false));
                    List<ServerModel> servers = ((LocationModel) model.get(i)).getServers();
                    ServerAdapter serverAdapter = null;
                    LocationModel locationModel2 = (LocationModel) model.get(i);

                    Intrinsics.checkNotNullParameter(context2, "mContext");
                    Intrinsics.checkNotNullParameter(servers, "servers");
                    Intrinsics.checkNotNullParameter(locationModel2, "locationModel");

                    ServerAdapter serverAdapter2 = new ServerAdapter();
                    serverAdapter2.context = context2;
                    serverAdapter2.servers = servers;
                    serverAdapter2.location = locationModel2;
                    serverAdapter = serverAdapter2;

                    recyclerView.setAdapter(serverAdapter);
                    return;

                } catch (Exception e) {

                    e.printStackTrace();
                    Log.e("LocationRecyclerAdapter/onBindViewHolder", "kotlin.Unit");
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int i2 = 0;

        switch (this.kind) {

            case 0:

                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                Context context = viewGroup.getContext();

                switch (i) {

                    case 0:
                        View view = new View(context);
                        // The header row is full width (-1 is MATCH_PARENT) and has zero height,
                        // so it takes no space.
                        context.getResources().getDimensionPixelSize(2131165272);
                        view.setLayoutParams(new ViewGroup.LayoutParams(-1, 0));

                        return new RowViewHolder(view);

                    default:
                        View inflate = LayoutInflater.from(context).inflate(2131558481, viewGroup, false);
                        // Each required child is checked in turn. i4 holds the ID being checked,
                        // so the exception names the first one that is missing.
                        int i4 = 2131361965;
                        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(inflate, 2131361965);

                        if (appCompatCheckBox != null) {
                            i4 = 2131362090;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362090);

                            if (appCompatImageView != null) {
                                i4 = 2131362217;
                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362217);

                                if (appCompatTextView != null) {
                                    i4 = 2131362251;
                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362251);

                                    if (appCompatTextView2 != null) {

                                        LinearLayout linearLayout = (LinearLayout) inflate;
                                        return new AppViewHolder(this, new DialogBinding(linearLayout, appCompatCheckBox, appCompatImageView, appCompatTextView, appCompatTextView2, 7));
                                    }
                                }
                            }
                        }
                        i2 = i4;

                        // The message carries the resource name of the missing view, read from the
                        // inflated view's resources.
                        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
                }

            default:

                Intrinsics.checkNotNullParameter(viewGroup, "parent");

                Object obj = this.payload;
                // Inflating uses the payload Context, not the parent's, so payload must be set
                // before any row is created.
                LayoutInflater from = LayoutInflater.from((Context) obj);
                View inflate2 = from.inflate(2131558569, viewGroup, false);
                int i5 = 2131361933;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate2, 2131361933);

                if (imageView != null) {
                    i5 = 2131362046;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate2, 2131362046);

                    if (relativeLayout != null) {
                        i5 = 2131362117;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate2, 2131362117);

                        if (imageView2 != null) {
                            i5 = 2131362131;
                            // This child is only checked for presence and is not kept in the
                            // holder.
                            if (((LinearLayout) ViewBindings.findChildViewById(inflate2, 2131362131)) != null) {
                                i5 = 2131362142;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate2, 2131362142);

                                if (linearLayout2 != null) {

                                    i5 = 2131362294;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate2, 2131362294);

                                    if (recyclerView != null) {

                                        i5 = 2131362449;
                                        TextViewMedium textViewMedium = (TextViewMedium) ViewBindings.findChildViewById(inflate2, 2131362449);

                                        if (textViewMedium != null) {

                                            return new LocationViewHolder(new LocationRowBinding((MaterialCardView) inflate2, imageView, relativeLayout, imageView2, linearLayout2, recyclerView, textViewMedium));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Holds the ID of the first child that was missing, for the exception message.
                i2 = i5;

                String msg = "Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i2));
                throw new NullPointerException(msg);
        }
    }
}
