/*
 * Coroutine body that reads the String held in a shared Ref and passes it to a job launched on the
 * activity's lifecycle scope. When the auto-connect ping setting is on, it also starts the test
 * service with a "key" extra and an empty "content" extra, pushes every server guid from the main
 * view model to UpdateCache, sets the server index to -1, and launches ServerTestLauncher on the
 * view model scope with a copy of the server list. Nothing is awaited, so invokeSuspend never
 * suspends and returns Unit as soon as the launches are queued.
 */
package app.teltetor;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import cache.UpdateCache;

import com.selrabex.jimbo2023.app.ui.home.MainActivity;
import com.selrabex.jimbo2023.app.ui.home.MainViewModel;
import com.selrabex.jimbo2023.app.v2ray.dto.ServersCache;
import com.selrabex.jimbo2023.app.v2ray.service.V2RayTestService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.prefs.AppSettings;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Starts importing the collected share links, then, if auto-connect ping is on, starts the test
 * service and tests all servers.
 */
public final class AutoConnectPingJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    /**
     * Ref shared with the code that built the job; its element must be a String or null, because
     * invokeSuspend casts it.
     */
    public final Ref.ObjectRef addressText;

    public AutoConnectPingJob(MainActivity activity, Ref.ObjectRef addressText, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.addressText = addressText;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The coroutine machinery runs the lambda through here: it builds a fresh copy bound to
        // the given continuation and resumes it with Unit.
        return ((AutoConnectPingJob) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The copy keeps the same activity and the same Ref object, so every run sees the Ref's
        // current element.
        return new AutoConnectPingJob(this.activity, this.addressText, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure, this rethrows it before any work starts.
        ResultKt.throwOnFailure(result);
        // The text is read once here, so later changes to it do not reach the import job.
        String links = (String) this.addressText.element;
        MainActivity activity = this.activity;
        // getClass() serves only as a null check, so a null activity throws here before anything
        // is launched.
        activity.getClass();
        // Fire-and-forget on the IO dispatcher; the lifecycle scope cancels the job when the
        // activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ShowAdJob(null, activity, links));
        if (AppSettings.AUTO_CONNECT_PING.getBoolean()) {
            MainViewModel mainViewModel = activity.getMainViewModel();
            Context context = mainViewModel.getContext();
            // A failure to start the service is only printed, and the server list is still
            // processed below.
            try {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(context, V2RayTestService.class));
                intent.putExtra("key", 72);
                intent.putExtra("content", (Serializable) "");
                context.startService(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ArrayList<ServersCache> servers = mainViewModel.servers;
            // The list is presized from the server count, or 10 if the size is unknown; for
            // example, 5 servers give 5 guids in list order.
            ArrayList guids = new ArrayList(CollectionsKt.collectionSizeOrDefault(servers, 10));
            for (ServersCache cache : servers) {
                guids.add(cache.getGuid());
            }
            UpdateCache.update(CollectionsKt.toList(guids));
            // The reset happens before the test job is launched, so it is already in place when
            // testing starts.
            mainViewModel.serverIndex.getValue().setValue(-1);
            // toList makes a new list, so later changes to mainViewModel.servers do not alter what
            // the launched job receives.
            List serverList = CollectionsKt.toList(servers);
            // The view model's coroutine scope, created on first use
            CoroutineScope scope = ViewModelKt.getViewModelScope(mainViewModel);
            // Runs on the default dispatcher in the view model scope, so it is not tied to the
            // activity's lifecycle and ends when the view model is cleared.
            BuildersKt.launch(scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new ServerTestLauncher(serverList, mainViewModel, null));
        }
        return Unit.INSTANCE;
    }
}
