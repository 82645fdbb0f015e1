package com.selrabex.jimbo2023.app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.selrabex.jimbo2023.app.R;

import app.ads2.DisconnectingClickListener;
import app.ads2.DisconnectingTask;
import app.events.DisconnectedEvent;
import databinding.DialogBinding;
import events.ServiceLocator;

/**
 * The disconnecting screen: it asks the VPN to stop, then loads its disconnect ad (rewarded
 * interstitial before interstitial) and shows it when the user closes the screen; without an ad it
 * goes straight back.
 */
public final class DisConnectingActivity extends Hilt_DisConnectingActivity implements OnUserEarnedRewardListener {
    public final String TAG = "DisConnectingActivity";
    public final String logTag = "DisConnectingActivity";
    public DialogBinding binding;
    public InterstitialAd interstitialAd;
    public RewardedInterstitialAd rewardedInterstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // The close button stays hidden until onAdLoadFinished makes it visible, so the user
        // cannot leave before an ad has loaded or failed to load.
        binding.primaryButton.setVisibility(View.INVISIBLE);
        binding.primaryButton.setOnClickListener(new DisconnectingClickListener(this, 0));
        binding.secondaryButton.setOnClickListener(new DisconnectingClickListener(this, 1));
        // Posted to the main looper, so the task runs only after onCreate has returned and the
        // layout is set.
        new Handler(Looper.getMainLooper()).post(new DisconnectingTask(this, 0));
    }

    /** An ad was loaded, or failed to load: the user may now close the screen. */
    public void onAdLoadFinished() {
        // With neither ad loaded there is nothing to show on close, so the screen skips the button
        // and leaves at once.
        if (interstitialAd == null && rewardedInterstitialAd == null) {
            continueDisconnect();
            return;
        }
        binding.messageText.setText(R.string.state_disconnected);
        binding.primaryButton.setVisibility(View.VISIBLE);
    }

    /** Disconnected without an ad: the main screen shows it and this screen closes. */
    public void continueDisconnect() {
        ServiceLocator.publisher.onNext(new DisconnectedEvent());
        finish();
    }

    @Override
    public void onUserEarnedReward(RewardItem item) {
    }
}
