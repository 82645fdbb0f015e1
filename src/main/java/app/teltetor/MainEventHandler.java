/*
 * Routes main-screen events to MainActivity and returns Unit as the function result. For a
 * selected server it shows the location name and flag and the chosen server's name, flushes
 * preferences, and schedules a DeferredAction on the main thread 600 ms later. A disconnect only
 * resets the UI. An auto-connect also shows the reward-pending dialog and restarts the server
 * search.
 */
package app.teltetor;

import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import app.events.DisconnectedEvent;
import app.events.ServerSelectedEvent;
import app.events.AutoConnectEvent;
import kotlin.jvm.functions.Function1;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import kotlin.Unit;
import prefs.PrefsManager;
import kotlin.jvm.internal.Lambda;
import app.tasks.DeferredAction;
import app.ui.binding.DrawerBinding;

import com.selrabex.jimbo2023.app.dto.LocationModel;
import com.selrabex.jimbo2023.app.R;
import com.selrabex.jimbo2023.app.ui.home.MainActivity;

/**
 * One callback class serving three event types, chosen by kind: 0 server selected, 1 disconnected,
 * anything else auto-connect (search the servers and connect the fastest).
 */
public final class MainEventHandler extends Lambda implements Function1 {
    public final int kind;

    public final MainActivity activity;

    public MainEventHandler(MainActivity activity, int kind) {
        // The 1 passed to Lambda is the function's arity, which matches the single event argument.
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object event) {
        Unit unit = Unit.INSTANCE;
        MainActivity activity = this.activity;
        // Every kind first puts the UI into the disconnected state and then does its own work.
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if the event type does not match the kind.
                ServerSelectedEvent selected = (ServerSelectedEvent) event;
                activity.getClass();
                activity.changeUiStateToDisconnected();
                DrawerBinding binding = activity.binding;
                // binding is read again and null-checked before each use, so a null binding throws
                // at the first access.
                Intrinsics.checkNotNull(binding);
                String name = selected.location.getName();
                binding.countryName.setText(name);
                binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                ImageView flagImage = binding.countryFlag;
                Intrinsics.checkNotNullExpressionValue(flagImage, "ivCountryFlag");
                LocationModel location = selected.location;
                String flagUrl = location.getFlagUrl();
                ImageLoader loader = Coil.imageLoader(flagImage.getContext());
                ImageRequest.Builder request = new ImageRequest.Builder(flagImage.getContext());
                request.data(flagUrl);
                request.target(flagImage);
                // The placeholder drawable shows until Coil finishes loading the flag.
                request.placeholder(R.drawable.flag_placeholder);
                // ResultMapper with kind 3 makes Coil decode the flag image as SVG.
                request.decoderFactory(new ResultMapper(3));
                loader.enqueue(request.build());
                binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                binding.serverName.setVisibility(View.VISIBLE);
                binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                // serverIndex picks from the location's servers, and an index out of range fails
                // here.
                String serverName = location.getServers().get(selected.serverIndex).getName();
                binding.serverName.setText(serverName);
                PrefsManager.flush();
                // Runs DeferredAction, with kind 13 and the selection, on the main looper 600 ms
                // later, after this call has returned.
                new Handler(Looper.getMainLooper()).postDelayed(new DeferredAction(activity, 13, selected), 600L);
                return unit;
            case 1:
                DisconnectedEvent disconnected = (DisconnectedEvent) event;
                activity.changeUiStateToDisconnected();
                return unit;
            // The auto-connect path shows the reward-pending dialog and starts a new server search from its
            // first attempt.
            default:
                AutoConnectEvent autoConnect = (AutoConnectEvent) event;
                activity.changeUiStateToDisconnected();
                activity.showRewardPendingDialog();
                activity.serverFindAttempts = 1;
                activity.startServerFind();
                return unit;
        }
    }
}
