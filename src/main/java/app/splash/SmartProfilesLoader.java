/*
 * Turns the smart profile list that SmartProfileStore returns for the given payload into server
 * profiles, then moves the splash screen on; it runs as a Kotlin suspend lambda. Gson parses the
 * stored text into a list of strings. Entries not starting with { go to SubscriptionIdFetcher on
 * the IO dispatcher. JSON entries containing inbounds, outbounds and routing are saved as custom
 * profiles at the front of the view model's key and cache lists. An empty list turns smart mode
 * off and finishes loading; otherwise the progress shows 20% and SplashTask 6 runs two seconds
 * later.
 */
package app.splash;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.gson.GsonBuilder;
import com.selrabex.jimbo2023.app.ui.cv.TextViewExtraBold;
import com.selrabex.jimbo2023.app.ui.splash.SplashActivity;
import com.selrabex.jimbo2023.app.ui.splash.StringListTypeToken;
import com.selrabex.jimbo2023.app.ui.splash.SplashViewModel;
import com.selrabex.jimbo2023.app.v2ray.dto.EConfigType;
import com.selrabex.jimbo2023.app.v2ray.dto.ProfileItem;
import com.selrabex.jimbo2023.app.v2ray.dto.ServersCache;
import com.selrabex.jimbo2023.app.v2ray.dto.V2rayConfig;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.ResultKt;
import json.JsonUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import prefs.PrefsManager;
import app.prefs.AppSettings;
import smart.SmartProfileStore;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SmartProfilesLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object json;
    public final SplashActivity activity;

    public SmartProfilesLoader(SplashActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SmartProfilesLoader smartProfilesLoader = new SmartProfilesLoader(this.activity, continuation);
        smartProfilesLoader.json = value;
        return smartProfilesLoader;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        SmartProfilesLoader smartProfilesLoader = (SmartProfilesLoader) create(value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        smartProfilesLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String serverAddress;
        String remarksText;
        ResultKt.throwOnFailure(result);
        String payload = (String) this.json;
        SplashActivity splashActivity = this.activity;
        // StringListTypeToken gives Gson the list-of-strings type, and the result is used as an
        // ArrayList of strings.
        ArrayList entries = (ArrayList) new GsonBuilder().create().fromJson(SmartProfileStore.load(splashActivity, payload), new StringListTypeToken().getType());
        if (entries.isEmpty()) {
            AppSettings.SMART_ACTIVE.setBoolean(Boolean.FALSE);
            splashActivity.finishLoading();
        } else {
            Iterator iterator = entries.iterator();
            while (iterator.hasNext()) {
                String entry = (String) iterator.next();
                // Entries that are not JSON configs are resolved in the background
                if (!StringsKt.startsWith(entry, "{", false)) {
                    Log.d("FLP", "Touched -- 3");
                    // Each launch is fire-and-forget: the loop does not wait, so the 20% step
                    // below can run before these fetches finish.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(splashActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                            (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> new SubscriptionIdFetcher(entry, splashActivity).fetch(continuation));
                } else {
                    Log.d("FLP", "Touched -- 3");
                    SplashViewModel viewModel = splashActivity.getViewModel();
                    // JSON entries missing any of the three section names are skipped silently;
                    // this is a plain substring test, not a parse.
                    if (StringsKt.contains(entry, "inbounds", false) && StringsKt.contains(entry, "outbounds", false) && StringsKt.contains(entry, "routing", false)) {
                        try {
                            ProfileItem profile = ProfileItem.Companion.create(EConfigType.CUSTOM);
                            V2rayConfig v2rayConfig = JsonUtils.fromJson(V2rayConfig.class, entry);
                            V2rayConfig.OutboundBean proxyOutbound = v2rayConfig.getProxyOutbound();
                            String remarks = v2rayConfig.getRemarks();
                            if (remarks == null) {
                                // A config without remarks is named with the current time in
                                // milliseconds.
                                remarksText = String.valueOf(System.currentTimeMillis());
                            } else {
                                remarksText = remarks;
                            }
                            profile.setRemarks(remarksText);
                            Integer serverPort = null;
                            if (proxyOutbound != null) {
                                serverAddress = proxyOutbound.getServerAddress();
                            } else {
                                serverAddress = null;
                            }
                            profile.setServer(serverAddress);
                            if (proxyOutbound != null) {
                                serverPort = proxyOutbound.getServerPort();
                            }
                            // With no proxy outbound, the port stays null and String.valueOf
                            // stores the text null.
                            profile.setServerPort(String.valueOf(serverPort));
                            profile.setSubscriptionId(viewModel.subscriptionId);
                            // The profile is saved first to get its key, and the raw JSON is then
                            // stored under that same key.
                            String profileKey = PrefsManager.saveProfile(profile);
                            PrefsManager.saveRaw(profileKey, entry);
                            // Inserting at index 0 puts each new profile first; with JSON entries
                            // A then B, B ends up ahead of A in both lists.
                            viewModel.serverKeys.add(0, profileKey);
                            viewModel.serverCaches.add(0, new ServersCache(profileKey, profile));
                        } catch (Exception e) {
                            // A config that fails to parse or save is printed and skipped, and the
                            // loop goes on with the next entry.
                            e.printStackTrace();
                        }
                    }
                }
            }
            Log.d("FLP", "Touched -- 4");
            // Smart mode is set true even if every entry was skipped or failed, since only an
            // empty list turns it off.
            AppSettings.SMART_ACTIVE.setBoolean(Boolean.TRUE);
            splashActivity.keepOnPause = false;
            ((TextViewExtraBold) splashActivity.binding.fourth).setText("20%");
            // SplashTask 6 runs on the main looper after 2000 ms.
            new Handler(Looper.getMainLooper()).postDelayed(new SplashTask(splashActivity, 6), 2000);
        }
        return Unit.INSTANCE;
    }
}
