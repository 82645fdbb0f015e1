/*
 * Drives the main screen from three inputs. Button clicks are routed through
 * MainActivityClickHandler by kind. Broadcasts from the connect flow and the V2Ray service go to
 * receiver. Bus events (server picked, disconnected, auto-connect) are subscribed in onCreate. The
 * UI moves between changeUiStateToConnecting, changeUiStateToConnected and
 * changeUiStateToDisconnected, while mainViewModel.connectionState holds whether the tunnel is up.
 * AppSettings.LOAD_ADS_BY_VPN decides whether the connecting screen runs before or after the
 * tunnel starts. The receiver, the subscriptions and the delayed tasks are set up in onCreate and
 * released in onDestroy.
 */
package com.selrabex.jimbo2023.app.ui.home;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.VpnService;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import app.holders.CallbackHost;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import helpers.ServiceMessenger;
import com.google.firebase.messaging.FirebaseMessaging;
import com.selrabex.jimbo2023.app.R;
import com.selrabex.jimbo2023.app.dto.LocationModel;
import com.selrabex.jimbo2023.app.ui.ConnectingActivity;
import com.selrabex.jimbo2023.app.v2ray.service.NotificationHelper;
import com.selrabex.jimbo2023.app.v2ray.service.V2RayServiceManager;

import java.util.ArrayList;

import app.ads2.InterstitialLoadCallback;
import app.ads2.RewardedInterstitialLoadCallback;
import app.events.AutoConnectEvent;
import app.events.DisconnectedEvent;
import app.events.ServerSelectedEvent;
import app.menu.MenuItem;
import app.prefs.AppSettings;
import app.teltetor.ConnectTimeoutHandler;
import app.teltetor.ConsumerDelegate;
import app.teltetor.CopyAssetsJob;
import app.teltetor.MainActivityCallback;
import app.teltetor.MainActivityClickHandler;
import app.teltetor.MainActivityTask;
import app.teltetor.MainEventHandler;
import app.teltetor.MenuAdapter;
import app.teltetor.MenuTouchListener;
import app.teltetor.AppNameClickListener;
import app.teltetor.UpdateClickListener;
import app.ui.binding.DialogLayoutBinding;
import app.ui.binding.DrawerBinding;
import app.ui.dialog.RateDialogBinding;
import dialogs.ConnectingDialogBinding;
import dialogs.DisconnectDialogBinding;
import events.ServiceLocator;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import reporting.CrashReporter;

/**
 * The main screen: the selected server, the connect button with its connecting, connected and
 * disconnected states, the drawer menu, the server search with delay tests and auto-connect, and the
 * cancel-connect, disconnect, rate, reward and reward-pending dialogs.
 */
public final class MainActivity extends Hilt_MainActivity implements OnUserEarnedRewardListener {
    public final String logTag = "MainActivity";
    public final String adsLogTag = "MainActivityAds";
    /**
     * Main-looper handler for the delayed first-connection and disconnect tasks; onDestroy removes
     * all of its pending callbacks.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public DrawerBinding binding;
    public Dialog connectingDialog;
    public ConnectingDialogBinding connectingDialogBinding;
    public Animation connectingAnimation;
    public InterstitialAd interstitialAd;
    public RewardedInterstitialAd rewardedInterstitialAd;
    /**
     * Set once the rate dialog has been shown by this activity instance, so a stop success shows
     * it at most once per screen.
     */
    public boolean isRateAlreadyShown;
    /**
     * Read and cleared by DeferredAction, which goes on connecting after a server pick unless
     * connectionState is already true.
     */
    public boolean isConnectionPending;
    public boolean isSmartAdShown;
    /**
     * Reset to false at the start of each server search.
     */
    public boolean isServerFindCancelled;
    public int serverFindAttempts;
    /**
     * The location of the last picked server, set by DeferredAction.
     */
    public LocationModel selectedLocation;
    public Dialog rewardPendingDialog;
    public DialogLayoutBinding rewardPendingBinding;
    public Dialog disconnectDialog;
    private DisconnectDialogBinding disconnectDialogBinding;
    private MainViewModel mainViewModel;
    private ActivityResultLauncher<Intent> vpnPermission;
    /**
     * Holds the three bus subscriptions so onDestroy disposes of them together.
     */
    private final CompositeDisposable events = new CompositeDisposable();

    /** The connect flow's broadcasts and the VPN service's replies. */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // These action strings must match the ones added to the filter in onCreate; this first
            // one is the connecting screen asking for the tunnel.
            if ("asgarvpnconnectV2rayBroadCastIntentFilter".equals(action)) {
                startVpn();
            } else if ("asgarvpnchangeUiStateToConnectedBroadCastIntentFilter".equals(action)) {
                changeUiStateToConnected();
            } else if ("asgarvpnStopV2rayServiceAndDisconnectIntentFilter".equals(action)) {
                changeUiStateToDisconnected();
            } else {
                // Any other action, such as the service's ACTION_ACTIVITY, is read as a service
                // message from its int "key" extra; unknown values are ignored.
                switch (intent.getIntExtra("key", 0)) {
                    case V2RayServiceManager.MSG_STATE_START_SUCCESS:
                        // CONNECTION_STATUS is false while connected; changeUiStateToDisconnected
                        // sets it back to true.
                        AppSettings.CONNECTION_STATUS.setBoolean(false);
                        mainViewModel.connectionState.setValue(true);
                        // By VPN the connecting screen measures the delay through the running
                        // service; otherwise it has already been shown and the tunnel is up.
                        if (AppSettings.LOAD_ADS_BY_VPN.getBoolean()) {
                            startActivity(new Intent(MainActivity.this, ConnectingActivity.class));
                        } else {
                            changeUiStateToConnected();
                        }
                        break;
                    // A failed start returns to the disconnected state without offering the rate
                    // dialog.
                    case V2RayServiceManager.MSG_STATE_START_FAILURE:
                        changeUiStateToDisconnected();
                        break;
                    case V2RayServiceManager.MSG_STATE_STOP_SUCCESS:
                        changeUiStateToDisconnected();
                        // Only the first stop success in this activity's life shows the rate
                        // dialog.
                        if (!isRateAlreadyShown) {
                            isRateAlreadyShown = true;
                            showRateUsDialog();
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    };

    public static boolean isV2rayServiceRunning() {
        return V2RayServiceManager.isRunning();
    }

    public MainViewModel getMainViewModel() {
        return mainViewModel;
    }

    public DisconnectDialogBinding getDisconnectDialogBinding() {
        return disconnectDialogBinding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DrawerBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        // The view model is fetched before anything reads mainViewModel; reloadServers fills the
        // servers list that showSelectedServer reads further down.
        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        mainViewModel.reloadServers();
        // Registered during onCreate, before the activity starts, as the activity result API
        // requires; MainActivityCallback receives the permission result.
        vpnPermission = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainActivityCallback(this));
        // The connect button pulses between full and 30% alpha every 600 ms, reversing with no
        // end, until stopConnectingAnimation cancels it.
        connectingAnimation = new AlphaAnimation(1f, 0.3f);
        connectingAnimation.setDuration(600L);
        connectingAnimation.setRepeatMode(Animation.REVERSE);
        connectingAnimation.setRepeatCount(Animation.INFINITE);

        // The click handler's kind picks the action: 4 the app bar start icon, 1 connect, 0 the
        // location row, 2 the animation view. Kinds 5 to 8 belong to the dialogs below.
        binding.appbar.appbarStart.setOnClickListener(new MainActivityClickHandler(this, 4));
        binding.appbar.appbarEnd.setVisibility(View.GONE);
        binding.connectButton.setOnClickListener(new MainActivityClickHandler(this, 1));
        binding.locationRow.setOnClickListener(new MainActivityClickHandler(this, 0));
        binding.animationView.setOnClickListener(new MainActivityClickHandler(this, 2));
        MenuAdapter menuAdapter = new MenuAdapter();
        // Four entries in a fixed order: home, policy, share, about. MenuTouchListener reaches the
        // activity through CallbackHost kind 25.
        menuAdapter.items = new ArrayList<>();
        menuAdapter.items.add(new MenuItem(getString(R.string.menu_home), R.drawable.ic_menu));
        menuAdapter.items.add(new MenuItem(getString(R.string.menu_policy), R.drawable.ic_menu));
        menuAdapter.items.add(new MenuItem(getString(R.string.menu_share), R.drawable.ic_menu));
        menuAdapter.items.add(new MenuItem(getString(R.string.menu_about), R.drawable.ic_menu));
        binding.menuList.setLayoutManager(new LinearLayoutManager(this));
        binding.menuList.setAdapter(menuAdapter);
        binding.menuList.addOnItemTouchListener(new MenuTouchListener(this, new CallbackHost(25, this)));

        // The filter covers the service's ACTION_ACTIVITY plus the three connect-flow actions that
        // receiver handles.
        IntentFilter filter = new IntentFilter(V2RayServiceManager.ACTION_ACTIVITY);
        filter.addAction("asgarvpnconnectV2rayBroadCastIntentFilter");
        filter.addAction("asgarvpnchangeUiStateToConnectedBroadCastIntentFilter");
        filter.addAction("asgarvpnStopV2rayServiceAndDisconnectIntentFilter");
        NotificationHelper.registerMainActivityReceiver(this, receiver, filter);
        // Each event type gets its own handler kind: 0 server selected, 1 disconnected, 2
        // auto-connect.
        events.add(ServiceLocator.get(ServerSelectedEvent.class).subscribe(new ConsumerDelegate(new MainEventHandler(this, 0), 0)));
        events.add(ServiceLocator.get(DisconnectedEvent.class).subscribe(new ConsumerDelegate(new MainEventHandler(this, 1), 1)));
        events.add(ServiceLocator.get(AutoConnectEvent.class).subscribe(new ConsumerDelegate(new MainEventHandler(this, 2), 2)));

        // Copies assets into the files directory on the IO dispatcher, within this activity's
        // lifecycle scope.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new CopyAssetsJob(null, this, getFilesDir().getAbsolutePath()));
        // The messaging token is requested on each create; the same MainActivityCallback class
        // handles this result and the VPN permission result.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new MainActivityCallback(this));

        showSelectedServer();
        // A service that is already running restores the connected state. Otherwise
        // changeUiStateToDisconnected resets the UI and sets CONNECTION_STATUS; its stop message
        // is skipped because no service runs.
        if (isV2rayServiceRunning()) {
            mainViewModel.connectionState.setValue(true);
            changeUiStateToConnected();
        } else {
            changeUiStateToDisconnected();
        }
    }

    /** The stored selection (or the first stored server) as the location row shows it. */
    private void showSelectedServer() {
        // With no stored servers the name view is left as the layout set it.
        if (!mainViewModel.servers.isEmpty()) {
            binding.serverName.setVisibility(View.VISIBLE);
            binding.serverName.setText(mainViewModel.servers.get(0).getProfile().getRemarks());
        }
    }

    @Override
    public void onDestroy() {
        // Teardown undoes onCreate: first the bus subscriptions, then the receiver, then the
        // pending handler tasks, all before super.onDestroy.
        events.dispose();
        unregisterReceiver(receiver);
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** Public: the rate dialog's rate button calls it after opening the store page. */
    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onUserEarnedReward(RewardItem item) {
        // Only logs the reward amount through CrashReporter; no state changes.
        CrashReporter.report(adsLogTag, "onUserEarnedReward", null, String.valueOf(item.getAmount()));
    }

    public void stopConnectingAnimation() {
        // Cancels the pulse, clears it from the button and hides the animation view; every state
        // change calls this first.
        connectingAnimation.cancel();
        binding.connectButton.clearAnimation();
        binding.animationView.setVisibility(View.GONE);
    }

    public void changeUiStateToConnecting() {
        binding.statusText.setText(R.string.state_connecting);
        binding.animationView.setVisibility(View.VISIBLE);
        // The pulse runs until changeUiStateToConnected or changeUiStateToDisconnected stops it.
        binding.connectButton.startAnimation(connectingAnimation);
        // Without ads by VPN the connecting screen comes first and asks for the tunnel by
        // broadcast; otherwise the tunnel comes first.
        if (AppSettings.LOAD_ADS_BY_VPN.getBoolean()) {
            startVpn();
        } else {
            startActivity(new Intent(this, ConnectingActivity.class));
        }
    }

    /** Asks for the VPN permission when it is not yet given; MainActivityCallback starts V2Ray. */
    private void startVpn() {
        // prepare returns an intent only while the user's VPN consent is missing; null means the
        // permission is already held.
        Intent permission = VpnService.prepare(this);
        if (permission != null) {
            vpnPermission.launch(permission);
        } else {
            V2RayServiceManager.startV2Ray(this);
        }
    }

    public void changeUiStateToConnected() {
        stopConnectingAnimation();
        // Sets connectionState to true here as well, so a connect driven by a broadcast and the
        // restore in onCreate end in the same state.
        mainViewModel.connectionState.setValue(true);
        binding.statusText.setText(R.string.state_connected);
        binding.connectButton.setColorFilter(Color.GREEN);
        // On the first connection, MainActivityTask kind 1 runs one second later on mainHandler.
        if (AppSettings.IS_FIRST_CONNECTION.getBoolean()) {
            mainHandler.postDelayed(new MainActivityTask(this, 1), 1000L);
        }
    }

    public void changeUiStateToDisconnected() {
        stopConnectingAnimation();
        // Start failures, stop successes and the stop broadcast all end here; disconnectV2ray
        // sends the stop message only while the service runs.
        disconnectV2ray();
        mainViewModel.connectionState.setValue(false);
        AppSettings.CONNECTION_STATUS.setBoolean(true);
        binding.statusText.setText(R.string.state_disconnected);
        binding.connectButton.clearColorFilter();
    }

    /** Tells the running V2Ray service to stop. */
    public void disconnectV2ray() {
        if (isV2rayServiceRunning()) {
            ServiceMessenger.sendToService(this, V2RayServiceManager.MSG_STATE_STOP);
        }
    }

    /**
     * Starts a server search: the search dialog shows while the servers are fetched, tested and
     * the fastest connected (ConnectTimeoutHandler ... MainActivityTask).
     */
    public void startServerFind() {
        // Reset on each start, so a cancel from an earlier search does not stop this one.
        isServerFindCancelled = false;
        // The search dialog and its binding are built once and reused. It cannot be cancelled with
        // back, only through the cancel button (kind 5).
        if (connectingDialog == null) {
            connectingDialog = new Dialog(this);
            connectingDialogBinding = ConnectingDialogBinding.inflate(connectingDialog.getLayoutInflater());
            connectingDialog.setContentView(connectingDialogBinding.root);
            connectingDialog.setCancelable(false);
            connectingDialogBinding.cancelButton.setOnClickListener(new MainActivityClickHandler(this, 5));
        }
        // The text is reset on each start because the dialog is reused.
        connectingDialogBinding.textView.setText(R.string.fetching_servers);
        connectingDialog.show();
        // ConnectTimeoutHandler runs on the main dispatcher in the lifecycle scope, so it is
        // cancelled when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> new ConnectTimeoutHandler(this).handle(continuation));
    }

    public void showRewardPendingDialog() {
        // Runs click handler kind 8 directly, passing the root view as the clicked view.
        new MainActivityClickHandler(this, 8).onClick(binding.rootView);
    }

    /** The disconnect dialog; its confirm button waits for the disconnect ad or delay. */
    public void showDisconnectDialog() {
        // A new dialog and binding are made on each call and kept in fields;
        // getDisconnectDialogBinding exposes the current binding. Kind 7 is the confirm button and
        // kind 6 the cancel button.
        disconnectDialog = new Dialog(this);
        disconnectDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        disconnectDialogBinding = DisconnectDialogBinding.inflate(disconnectDialog.getLayoutInflater());
        disconnectDialog.setContentView(disconnectDialogBinding.root);
        disconnectDialogBinding.connectButton.setOnClickListener(new MainActivityClickHandler(this, 7));
        disconnectDialogBinding.cancelButton.setOnClickListener(new MainActivityClickHandler(this, 6));
        disconnectDialog.show();
        // DIS_CONNECT_DELAY is in seconds and is multiplied in long. For example, 5 gives 5000 ms
        // before MainActivityTask kind 0 runs.
        mainHandler.postDelayed(new MainActivityTask(this, 0), AppSettings.DIS_CONNECT_DELAY.getInt() * 1000L);
    }

    public void showRateUsDialog() {
        Dialog dialog = new Dialog(this);
        // The title is rate_title formatted with the app name; the close button's listener gets
        // the app name too.
        RateDialogBinding rateBinding = RateDialogBinding.inflate(dialog.getLayoutInflater());
        String appName = getString(R.string.app_name);
        rateBinding.titleText.setText(getString(R.string.rate_title, appName));
        rateBinding.rateButton.setOnClickListener(new UpdateClickListener(this, rateBinding, dialog));
        rateBinding.closeButton.setOnClickListener(new AppNameClickListener(dialog, rateBinding, this, appName));
        dialog.setContentView(rateBinding.root);
        dialog.show();
    }

    public void loadInterstitialDisconnectAd() {
        // An exception thrown by the load call itself is only reported. Load results go to
        // InterstitialLoadCallback with kind 1.
        try {
            InterstitialAd.load(this, AppSettings.INTERSTITIAL_DISCONNECT_AD_UNIT.getString(),
                    new AdManagerAdRequest.Builder().build(), new InterstitialLoadCallback(this, 1));
        } catch (Exception e) {
            CrashReporter.report(adsLogTag, "loadInterstitialDisconnectAd", e, "");
        }
    }

    public void loadRewardedDisconnectAd() {
        try {
            // Same as the interstitial load: a thrown exception is only reported, and results go
            // to RewardedInterstitialLoadCallback with kind 1.
            RewardedInterstitialAd.load(this, AppSettings.REWARD_INTERSTITIAL_DIS_CONNECT_AD_UNIT.getString(),
                    new AdManagerAdRequest.Builder().build(), new RewardedInterstitialLoadCallback(this, 1));
        } catch (Exception e) {
            CrashReporter.report(adsLogTag, "loadRewardedDisconnectAd", e, "");
        }
    }
}
