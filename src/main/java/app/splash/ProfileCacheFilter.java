/*
 * Rebuilds the splash view model's cached server list after profiles were imported, running as a
 * Kotlin suspend lambda. It reloads the saved server keys and filters the stored profiles by the
 * view model's subscription id and remarks filter. It then sets filterTrigger's LiveData to -1 to
 * signal that the list changed.
 */
package app.splash;

import androidx.lifecycle.MutableLiveData;

import com.selrabex.jimbo2023.app.ui.splash.SplashActivity;
import com.selrabex.jimbo2023.app.ui.splash.SplashViewModel;
import com.selrabex.jimbo2023.app.v2ray.dto.ProfileItem;
import com.selrabex.jimbo2023.app.v2ray.dto.ServersCache;

import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import prefs.PrefsManager;

public final class ProfileCacheFilter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity activity;
    public final int importedCount;

    public ProfileCacheFilter(int importedCount, SplashActivity activity, Continuation continuation) {
        super(2, continuation);
        this.importedCount = importedCount;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ProfileCacheFilter(this.importedCount, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ProfileCacheFilter profileCacheFilter = (ProfileCacheFilter) create(value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        profileCacheFilter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // With no profile imported nothing is done: neither the cache nor the trigger is touched.
        if (this.importedCount <= 0) {
            return Unit.INSTANCE;
        }
        SplashViewModel viewModel = this.activity.getViewModel();
        // serverKeys is replaced before the lock is taken, while serverCaches is cleared and
        // refilled inside the lock on the view model, so code synchronizing on it never sees a
        // half-built list.
        viewModel.serverKeys = PrefsManager.getServerGuids();
        synchronized (viewModel) {
            viewModel.serverCaches.clear();
            Iterator keys = viewModel.serverKeys.iterator();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                // Keys whose profile cannot be loaded are dropped from the cache.
                ProfileItem profile = PrefsManager.loadProfile(key);
                // Keep profiles matching the current subscription and remarks filter
                if (profile != null && ((viewModel.subscriptionId.length() <= 0 || Intrinsics.areEqual(viewModel.subscriptionId, profile.getSubscriptionId())) && (viewModel.remarksFilter.length() == 0 || StringsKt.contains(profile.getRemarks(), viewModel.remarksFilter, false)))) {
                    // An empty subscriptionId or remarksFilter matches every profile; the remarks
                    // test is case-sensitive, so filter DE keeps DE-1 but not de-1.
                    viewModel.serverCaches.add(new ServersCache(key, profile));
                }
            }
        }
        // filterTrigger's value is itself a MutableLiveData, cast without a check.
        MutableLiveData liveData = (MutableLiveData) viewModel.filterTrigger.getValue();
        // LiveData.setValue must run on the main thread, so this lambda has to run on the main
        // dispatcher.
        liveData.setValue(-1);
        return Unit.INSTANCE;
    }
}
