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
    public final Object activity;
    public final int kind;

    public ActivityContextListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (kind) {
            case 1: {
                Hilt_ConnectingActivity a = (Hilt_ConnectingActivity) activity;
                if (!a.injected) { a.injected = true; AdsInjector injector = (AdsInjector) a.generatedComponent(); }
                break;
            }
            case 2: {
                Hilt_DisConnectingActivity a = (Hilt_DisConnectingActivity) activity;
                if (!a.injected) { a.injected = true; AdsEntryPoint injector = (AdsEntryPoint) a.generatedComponent(); }
                break;
            }
            case 3: {
                Hilt_AboutActivity a = (Hilt_AboutActivity) activity;
                if (!a.injected) { a.injected = true; FeatureInjector injector = (FeatureInjector) a.generatedComponent(); }
                break;
            }
            case 4: {
                Hilt_MainActivity a = (Hilt_MainActivity) activity;
                if (!a.injected) { a.injected = true; EmptyMarker injector = (EmptyMarker) a.generatedComponent(); }
                break;
            }
            case 5: {
                Hilt_PerAppProxyActivity a = (Hilt_PerAppProxyActivity) activity;
                if (!a.injected) { a.injected = true; ScreenInjector injector = (ScreenInjector) a.generatedComponent(); }
                break;
            }
            case 6: {
                Hilt_PrivacyActivity a = (Hilt_PrivacyActivity) activity;
                if (!a.injected) { a.injected = true; PageInjector injector = (PageInjector) a.generatedComponent(); }
                break;
            }
            case 7: {
                Hilt_ServerActivity a = (Hilt_ServerActivity) activity;
                if (!a.injected) { a.injected = true; ((ViewInjector) a.generatedComponent()).injectServerActivity((com.selrabex.jimbo2023.app.ui.servers.ServerActivity) a); }
                break;
            }
            case 8: {
                Hilt_SettingActivity a = (Hilt_SettingActivity) activity;
                if (!a.injected) { a.injected = true; PanelInjector injector = (PanelInjector) a.generatedComponent(); }
                break;
            }
            default: {
                Hilt_SplashActivity a = (Hilt_SplashActivity) activity;
                if (!a.injected) { a.injected = true; SplashInjector injector = (SplashInjector) a.generatedComponent(); }
                break;
            }
        }
    }
}
