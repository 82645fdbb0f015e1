package app.ads2;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.App;
import com.selrabex.jimbo2023.app.ui.ConnectingActivity;

import appcontext.AppContextHolder;
import bundles.BundleBuilder;
/**
 * Load callback for the connect interstitial; the kind is passed on to ConnectingAdCallback, so
 * both stay on the same path.
 */
public final class ConnectingAdLoadCallback extends InterstitialAdLoadCallback {
    // 0 reports events as "ByVPN", other values as "WithOutVPN".
    public final int kind;
    public final ConnectingActivity activity;

    public ConnectingAdLoadCallback(ConnectingActivity connectingActivity, int i) {
        this.kind = i;
        this.activity = connectingActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        ConnectingActivity connectingActivity = this.activity;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(loadAdError, "adError");
                StringBuilder sb = new StringBuilder("ByVPN - Error: domain: ");
                sb.append(loadAdError.getDomain());
                sb.append(", code: ");
                sb.append(loadAdError.getCode());
                sb.append(", message: ");
                sb.append(loadAdError.getMessage());
                String detail = sb.toString();
                Intrinsics.checkNotNullParameter(detail, "detail");
                Bundle bundle = BundleBuilder.bundleOf("label", "Interstitial", "detail", detail);
                App app = App.instance;
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntConAdFailedToLoad78.1", bundle);
                // A failed load leaves no ad, so the field is cleared before the flow goes on
                // without one.
                connectingActivity.interstitialAd = null;
                // On the VPN path the flow goes on through the ping result instead of showing an
                // ad.
                connectingActivity.handlePingResult();
                break;
            default:
                Intrinsics.checkNotNullParameter(loadAdError, "adError");
                StringBuilder sb2 = new StringBuilder("WithOutVPN - Error:domain: ");
                sb2.append(loadAdError.getDomain());
                sb2.append(", code: ");
                sb2.append(loadAdError.getCode());
                sb2.append(", message: ");
                sb2.append(loadAdError.getMessage());
                String detail2 = sb2.toString();
                Intrinsics.checkNotNullParameter(detail2, "detail");
                Bundle bundle2 = BundleBuilder.bundleOf("label", "Interstitial", "detail", detail2);
                App app2 = App.instance;
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntConAdFailedToLoad78.1", bundle2);
                connectingActivity.interstitialAd = null;
                // On the pre-tunnel path the ad counts as shown, so the connecting screen goes on
                // without it.
                connectingActivity.connectedShown = true;
                Intrinsics.checkNotNullParameter(connectingActivity.getAdTag(), "tag");
                connectingActivity.showConnectingUi();
                break;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd obj) {
        switch (this.kind) {
            case 0:
                InterstitialAd interstitialAd = (InterstitialAd) obj;
                ConnectingActivity connectingActivity = this.activity;
                Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
                Bundle bundle = new Bundle();
                bundle.putString("label", "Interstitial");
                bundle.putString("detail", "ByVPN");
                App app = App.instance;
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntConAdLoaded78.1", bundle);
                // The ad is stored before the callback is attached and the UI is shown, so later
                // code can find it.
                connectingActivity.interstitialAd = interstitialAd;
                // Passes the same kind 0 on, so dismissal runs the ByVPN steps.
                interstitialAd.setFullScreenContentCallback(new ConnectingAdCallback(connectingActivity, 0));
                connectingActivity.showConnectingUi();
                break;
            default:
                InterstitialAd interstitialAd2 = (InterstitialAd) obj;
                ConnectingActivity connectingActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(interstitialAd2, "interstitialAd");
                Bundle bundle2 = new Bundle();
                bundle2.putString("label", "Interstitial");
                bundle2.putString("detail", "WithOutVPN");
                App app2 = App.instance;
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntConAdLoaded78.1", bundle2);
                connectingActivity2.interstitialAd = interstitialAd2;
                // Kind 1 makes dismissal and failure start the tunnel.
                interstitialAd2.setFullScreenContentCallback(new ConnectingAdCallback(connectingActivity2, 1));
                connectingActivity2.showConnectingUi();
                break;
        }
    }
}
