/*
 * Logs each mobile-ads adapter's name, description and latency once SDK initialization finishes.
 * One second later it broadcasts a local perform_action intent whose action extra is admob-init,
 * so in-app receivers can continue.
 */
package app.ads;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.selrabex.jimbo2023.app.App;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

public final class AdMobInitListener implements OnInitializationCompleteListener {
    public final App app;


    public AdMobInitListener(App app) {
        this.app = app;
    }

    @Override
    public final void onInitializationComplete(final InitializationStatus initializationStatus) {
        // The map is used without type parameters, so each key is cast to String and each value to
        // AdapterStatus.
        Map adapterStatusMap = initializationStatus.getAdapterStatusMap();
        Iterator it = adapterStatusMap.keySet().iterator();
        while (it.hasNext()) {
            String adapterName = (String) it.next();
            AdapterStatus status = (AdapterStatus) adapterStatusMap.get(adapterName);
            Log.d("CCPK", String.format("Adapter name: %s, Description: %s, Latency: %d", Arrays.copyOf(new Object[]{adapterName, status.getDescription(), Integer.valueOf(status.getLatency())}, 3)));
        }
        Intent intent = new Intent("perform_action");
        intent.putExtra("action", "admob-init");
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one; kind 2 sends the broadcaster to its default branch.
        new Handler().postDelayed(new AppIntentBroadcaster(app, intent, 2), 1000L);
    }
}
