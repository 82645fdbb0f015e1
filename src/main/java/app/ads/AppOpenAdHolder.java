/*
 * Mutable app-open ad state shared by the load and show callbacks: the ad, its load time, and
 * whether it is loading or showing.
 */
package app.ads;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.selrabex.jimbo2023.app.App;

public final class AppOpenAdHolder {
    public final App app;
    public long loadTime;
    public AppOpenAd appOpenAd;
    public boolean showing;
    public boolean loading;

    public AppOpenAdHolder(App app) {
        this.app = app;
    }
}
