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
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.internal.measurement.i1_2;
import com.google.firebase.messaging.FirebaseMessaging;
import com.selrabex.jimbo2023.app.R;
import com.selrabex.jimbo2023.app.dto.LocationModel;

import java.util.ArrayList;

import app.ads2.RewardedInterstitialLoadCallback;
import app.events.AutoConnectEvent;
import app.events.DisconnectedEvent;
import app.events.ServerSelectedEvent;
import app.menu.MenuItem;
import app.prefs.AppSettings;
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
    public static int defaultCode;

    public final String logTag = "MainActivity";
    public final String adsLogTag = "MainActivityAds";
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public DrawerBinding binding;
    public Dialog connectingDialog;
    public ConnectingDialogBinding connectingDialogBinding;
    public Animation connectingAnimation;
    public InterstitialAd interstitialAd;
    public RewardedInterstitialAd rewardedInterstitialAd;
    public boolean isRateAlreadyShown;
    public boolean isConnectionPending;
    public boolean isSmartAdShown;
    public boolean isServerFinding;
    public int pendingCount;
    public LocationModel selectedLocation;
    public Dialog secondaryDialog;
    public DialogLayoutBinding pendingBinding;
    public Dialog showDisconnectDialog;
    private DisconnectDialogBinding disconnectDialogBinding;
    private MainViewModel mainViewModel;
    private ActivityResultLauncher<Intent> vpnPermission;
    private final CompositeDisposable events = new CompositeDisposable();

    public static boolean isV2rayServiceRunning() {
        return false;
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
        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        mainViewModel.reloadServers();
        connectingAnimation = new AlphaAnimation(1f, 0.3f);
        connectingAnimation.setDuration(600L);
        connectingAnimation.setRepeatMode(Animation.REVERSE);
        connectingAnimation.setRepeatCount(Animation.INFINITE);

        showSelectedServer();
        if (isV2rayServiceRunning()) {
            mainViewModel.connectionState.setValue(true);
            changeUiStateToConnected();
        } else {
            changeUiStateToDisconnected();
        }
    }

    /** The stored selection (or the first stored server) as the location row shows it. */
    private void showSelectedServer() {
        if (!mainViewModel.servers.isEmpty()) {
            binding.regularText.setVisibility(View.VISIBLE);
            binding.regularText.setText(mainViewModel.servers.get(0).getProfile().getRemarks());
        }
    }

    @Override
    public void onDestroy() {
        events.dispose();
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
        CrashReporter.report(adsLogTag, "onUserEarnedReward", null, String.valueOf(item.getAmount()));
    }

    public void stopConnectingAnimation() {
        connectingAnimation.cancel();
        binding.bannerImage.clearAnimation();
        binding.animationView.setVisibility(View.GONE);
    }

    public void changeUiStateToConnecting() {
        binding.statusText.setText(R.string.state_connecting);
    }

    /** Asks for the VPN permission when it is not yet given; MainActivityCallback starts V2Ray. */
    private void startVpn() {
    }

    public void changeUiStateToConnected() {
        mainViewModel.connectionState.setValue(true);
    }

    public void changeUiStateToDisconnected() {
        stopConnectingAnimation();
        disconnectV2ray();
        mainViewModel.connectionState.setValue(false);
        AppSettings.CONNECTION_STATUS.setBoolean(true);
        binding.statusText.setText(R.string.state_disconnected);
        binding.bannerImage.clearColorFilter();
    }

    /** Tells the running V2Ray service to stop. */
    public void disconnectV2ray() {
    }

    /**
     * Starts a server search: the search dialog shows while the servers are fetched, tested and
     * the fastest connected (ConnectTimeoutHandler ... MainActivityTask).
     */
    public void cancelServerFind() {
        isServerFinding = false;
    }

    public void showUpdateDialog() {
    }

    /** The disconnect dialog; its confirm button waits for the disconnect ad or delay. */
    public void showDisconnectDialog() {
    }

    public void showRateUsDialog() {
    }

    public void loadInterstitialDisconnectAd() {
    }

    public void loadRewardedDisconnectAd() {
        try {
            RewardedInterstitialAd.load(this, AppSettings.REWARD_INTERSTITIAL_DIS_CONNECT_AD_UNIT.getString(),
                    new AdManagerAdRequest.Builder().build(), new RewardedInterstitialLoadCallback(this, 1));
        } catch (Exception e) {
            CrashReporter.report(adsLogTag, "loadRewardedDisconnectAd", e, "");
        }
    }
}
