/*
 * Runs a Hilt activity's injection once, when its context becomes available, choosing the branch
 * by the kind number fixed at construction. Each branch casts the stored activity to that kind's
 * Hilt base class, then checks and sets the injected flag on it before asking for its generated
 * component. A second callback on the same activity therefore does no more work. The activity and
 * the kind must agree, because each cast is made without a check.
 */
package listener;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.selrabex.jimbo2023.app.ui.Hilt_ConnectingActivity;
import com.selrabex.jimbo2023.app.ui.Hilt_DisConnectingActivity;
import com.selrabex.jimbo2023.app.ui.about.Hilt_AboutActivity;
import com.selrabex.jimbo2023.app.ui.home.Hilt_MainActivity;
import com.selrabex.jimbo2023.app.ui.perapp.Hilt_PerAppProxyActivity;
import com.selrabex.jimbo2023.app.ui.privacy.Hilt_PrivacyActivity;
import com.selrabex.jimbo2023.app.ui.servers.Hilt_ServerActivity;
import com.selrabex.jimbo2023.app.ui.setting.Hilt_SettingActivity;
import com.selrabex.jimbo2023.app.ui.splash.Hilt_SplashActivity;

import app.ads2.AdsEntryPoint;
import app.ads2.AdsInjector;
import app.splash.SplashInjector;
import app.teltetor.EmptyMarker;
import feature.FeatureInjector;
import page.PageInjector;
import panel.PanelInjector;
import screen.ScreenInjector;
import view.ViewInjector;

/**
 * Injects a Hilt activity once, when its context first becomes available; kind names the
 * activity (1 connecting, 2 disconnecting, 3 about, 4 main, 5 per-app proxy, 6 privacy, 7 server
 * picker, 8 settings, 9 splash).
 */
public final class ActivityContextListener implements OnContextAvailableListener {
    /**
     * Held as Object so that one listener class serves every screen; a branch whose kind does not
     * match the real activity type throws ClassCastException at the cast.
     */
    public final Object activity;
    /**
     * Only 1 to 8 have their own case, so 9 and any other value, zero and negatives included, fall
     * to the splash branch.
     */
    public final int kind;

    public ActivityContextListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (kind) {
            case 1: {
                Hilt_ConnectingActivity hiltActivity = (Hilt_ConnectingActivity) activity;
                // The flag is set before the component is fetched, so if fetching throws, a later
                // callback still skips this activity; every branch below uses the same
                // check-then-set order.
                if (!hiltActivity.injected) { hiltActivity.injected = true; AdsInjector injector = (AdsInjector) hiltActivity.generatedComponent(); }
                break;
            }
            case 2: {
                Hilt_DisConnectingActivity hiltActivity = (Hilt_DisConnectingActivity) activity;
                if (!hiltActivity.injected) { hiltActivity.injected = true; AdsEntryPoint injector = (AdsEntryPoint) hiltActivity.generatedComponent(); }
                break;
            }
            case 3: {
                Hilt_AboutActivity hiltActivity = (Hilt_AboutActivity) activity;
                if (!hiltActivity.injected) { hiltActivity.injected = true; FeatureInjector injector = (FeatureInjector) hiltActivity.generatedComponent(); }
                break;
            }
            case 4: {
                Hilt_MainActivity hiltActivity = (Hilt_MainActivity) activity;
                if (!hiltActivity.injected) { hiltActivity.injected = true; EmptyMarker injector = (EmptyMarker) hiltActivity.generatedComponent(); }
                break;
            }
            case 5: {
                Hilt_PerAppProxyActivity hiltActivity = (Hilt_PerAppProxyActivity) activity;
                if (!hiltActivity.injected) { hiltActivity.injected = true; ScreenInjector injector = (ScreenInjector) hiltActivity.generatedComponent(); }
                break;
            }
            case 6: {
                Hilt_PrivacyActivity hiltActivity = (Hilt_PrivacyActivity) activity;
                if (!hiltActivity.injected) { hiltActivity.injected = true; PageInjector injector = (PageInjector) hiltActivity.generatedComponent(); }
                break;
            }
            case 7: {
                Hilt_ServerActivity hiltActivity = (Hilt_ServerActivity) activity;
                // This branch casts the component to ViewInjector and passes it the activity
                // itself, downcast from its Hilt base to ServerActivity, so the object must really
                // be a ServerActivity.
                if (!hiltActivity.injected) { hiltActivity.injected = true; ((ViewInjector) hiltActivity.generatedComponent()).injectServerActivity((com.selrabex.jimbo2023.app.ui.servers.ServerActivity) hiltActivity); }
                break;
            }
            case 8: {
                Hilt_SettingActivity hiltActivity = (Hilt_SettingActivity) activity;
                if (!hiltActivity.injected) { hiltActivity.injected = true; PanelInjector injector = (PanelInjector) hiltActivity.generatedComponent(); }
                break;
            }
            // Kind 9 lands here, and so does any unlisted kind, which then needs a
            // Hilt_SplashActivity or the cast fails.
            default: {
                Hilt_SplashActivity hiltActivity = (Hilt_SplashActivity) activity;
                if (!hiltActivity.injected) { hiltActivity.injected = true; SplashInjector injector = (SplashInjector) hiltActivity.generatedComponent(); }
                break;
            }
        }
    }
}
