/*
 * Runs one of fourteen jobs chosen by taskId, casting target and argument to the types that branch
 * expects. Cases 0 through 12 are handled explicitly, and any other value falls to the default
 * branch. The jobs include a database lookup, a consent-gated app instance id, and a per-Context
 * cached build. Others are blocking waits on futures with a configured timeout in seconds, merging
 * JSON results into one payload, deleting or sending cached crash reports, and session processing.
 * A caller must pair each taskId with objects of the matching types, or call() throws
 * ClassCastException.
 */
package app.background;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.zzu;
import com.google.android.gms.internal.ads.Be;
import com.google.android.gms.internal.ads.Fe;
import com.google.android.gms.internal.ads.H7_2;
import com.google.android.gms.internal.ads.Hd;
import com.google.android.gms.internal.ads.Jd;
import com.google.android.gms.internal.ads.Kd;
import com.google.android.gms.internal.ads.Ko;
import com.google.android.gms.internal.ads.Ld;
import com.google.android.gms.internal.ads.M4_2;
import com.google.android.gms.internal.ads.Md;
import com.google.android.gms.internal.ads.Oo;
import com.google.android.gms.internal.ads.QE;
import com.google.android.gms.internal.ads.R4_2;
import com.google.android.gms.internal.ads.Z4;
import com.google.android.gms.internal.ads.Zu;
import com.google.android.gms.internal.ads.a8;
import com.google.android.gms.internal.ads.cp;
import com.google.android.gms.internal.ads.e4_2;
import com.google.android.gms.internal.ads.go_2;
import com.google.android.gms.internal.ads.hf;
import com.google.android.gms.internal.ads.ov;
import com.google.android.gms.internal.ads.ps;
import com.google.android.gms.internal.ads.tp;
import com.google.android.gms.internal.ads.up;
import com.google.android.gms.internal.ads.zE;
import com.google.android.gms.internal.ads.zp;
import com.google.android.gms.internal.ads.zzhak;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONObject;

import app.cache.EventStore;
import app.cache.StoragePaths;
import consent.ConsentData;

/**
 * Callable that runs one of several tasks, selected by {@code taskId}.
 */
public final class DispatchCallable implements Callable {
    /**
     * Selects the branch in call(); all three fields are final and set once by a constructor, so
     * one instance always runs the same job.
     */
    public final int taskId;
    public final Object argument;
    public final Object target;

    public DispatchCallable(Object target, int taskId, Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Fills the same three fields as the other constructor, but takes the argument first; the
     * boolean is not stored.
     */
    public DispatchCallable(Object argument, Object target, int taskId, boolean strCmp) {
        this.taskId = taskId;
        this.argument = argument;
        this.target = target;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException, TimeoutException {
        // No branch checks types before casting, so target and argument must match the chosen case
        // exactly.
        switch (taskId) {
            case 0:
                ServiceAccess access = (ServiceAccess) this.target;
                // prepare() runs before the database is read, and the database is passed to
                // requireInitialized before lookup is called with the argument as the key.
                access.service.prepare();
                LocalStore database = access.service.database;
                MeasurementService.requireInitialized(database);
                return database.lookup((String) this.argument);
            case 1:
                AppInfo appInfo = (AppInfo) this.argument;
                String rawValue = appInfo.appId;
                com.google.android.gms.common.internal.F_2.i(rawValue);
                MeasurementService service = (MeasurementService) this.target;
                ConsentState consentState = service.getConsent(rawValue);
                ConsentType storageType = ConsentType.ANALYTICS_STORAGE;
                String result = null;
                // Two checks must both grant analytics storage: the consent stored for the app id,
                // and the consent string carried in appInfo. For example, stored consent granted
                // but appInfo denying still yields null, and the same debug line is logged on
                // either denial.
                if (consentState.isGranted(storageType)) {
                    if (ConsentState.parse(appInfo.consentSettings).isGranted(storageType)) {
                        result = service.getIdentity(appInfo).getAppInstanceId();
                    } else service.logger().debug.log("Analytics storage consent denied. Returning null app instance id");
                } else service.logger().debug.log("Analytics storage consent denied. Returning null app instance id");
                return result;
            case 2:
                Future isDone = ((Z4) this.argument).k;
                // Blocks until the argument's pending future finishes; a failure there surfaces as
                // ExecutionException before the store is read.
                if (isDone != null) isDone.get();
                zE store = ((Z4) this.argument).j;
                // With no store there is nothing to hand to the view, so the job ends with null.
                if (store == null) return null;
                try {
                    if (false) {
                        throw (zzhak) null;
                    }
                    e4_2 view = (e4_2) this.target;
                    // Locks on the target itself, so two jobs feeding the same view cannot
                    // interleave their updates.
                    synchronized ((e4_2) this.target) {
                        view.a(store.d(), QE.b);
                    }
                } catch (zzhak | NullPointerException ignored) {}
                return null;
            case 3:
                Md mdget = (Md) this.target;
                // The map is keyed by Context, so each Context keeps its own cached entry.
                Object value = mdget.a.get((Context) this.argument);
                Kd argObj = null;
                boolean reused = false;
                if (value != null) {
                    // The configured value plus the cached entry's field is compared with the
                    // current wall-clock time. For example, 1000 + 500 = 1500 against a time of
                    // 1400 reuses the entry, while a time of 1600 forces a fresh build.
                    long plus = ((Long)a8.a.w()) + ((Ld) value).a;
                    ((clock.DeviceClock) zzu.zzB()).getClass();
                    if (plus >= System.currentTimeMillis()) {
                        argObj = new Jd((Context) this.argument, ((Ld) value).b).a();
                        reused = true;
                    }
                }
                // A fresh build happens both when no entry exists and when the entry fails the
                // time check.
                if (!reused) argObj = new Jd((Context) this.argument).a();
                // The map is rewritten on every call, in both paths, so the entry always wraps the
                // result just returned.
                mdget.a.put((Context) this.argument, new Ld(argObj));
                return argObj;
            case 4:
                // The result is cast to String; any other type throws ClassCastException.
                return (String) ((Fe) this.argument).g((Context) this.target, "getAppInstanceId");
            case 5:
                go_2 holder = (go_2) this.argument;
                holder.e.zzc(Boolean.TRUE);
                ov delegate = (ov) this.target;
                delegate.q(true);
                holder.p.b(delegate.zzm());
                return null;
            case 6:
                Be argumentBe = (Be) this.argument;
                Hd argumentHd = (Hd) this.target;
                Oo targetOo = (Oo) argumentBe.e;
                Future pending;
                // The flag is tested and set under one lock, so only the first caller stores the
                // Hd, starts the connection and adds the listener; every caller, first or later,
                // waits on the same future.
                synchronized (targetOo.d) {
                    if (targetOo.e) pending = targetOo.a;
                    else {
                        targetOo.e = true;
                        targetOo.g = argumentHd;
                        targetOo.o.checkAvailabilityAndConnect();
                        targetOo.a.addListener(new M4_2(29, targetOo), hf.f);
                        pending = targetOo.a;
                    }
                }
                // Waits at most the configured number of seconds and throws TimeoutException if
                // the future has not finished by then.
                return (cp) pending.get(((Integer) zzba.zzc().a(H7_2.N4)).intValue(), TimeUnit.SECONDS);
            case 7:
                return ((R4_2) this.argument).b.zzg((Context) this.target);
            case 8:
                Future future = ((Ko) this.argument).d.c((Hd) this.target);
                // Uses the same configured timeout in seconds as case 6.
                return (cp) future.get(((Integer) zzba.zzc().a(H7_2.N4)).intValue(), TimeUnit.SECONDS);
            case 9:
                // Both fields passed on come from the target's result, which is fetched twice.
                return new up((zp) ((futures.AsyncResult) this.argument).get(), ((tp) ((futures.AsyncResult) this.target).get())
                                .b, ((tp) ((futures.AsyncResult) this.target).get()).a);
            case 10:
                JSONArray array = new JSONArray();
                Iterator iterator = ((List) this.argument).iterator();
                // Results that are null are skipped rather than stored as JSON nulls.
                while (iterator.hasNext()) {
                    futures.AsyncResult iterObj = (futures.AsyncResult) iterator.next();
                    if (((JSONObject) iterObj.get()) != null) {
                        array.put(iterObj.get());
                    }
                }
                // If every result was null, null is returned instead of an empty payload; for
                // example, three results with two nulls give a one-element array wrapped with the
                // code 3 and the target bundle.
                return array.length() == 0 ? null : new ps(array.toString(), 3, (Bundle) this.target);
            case 11:
                // False means the cached reports are deleted, and true means they are sent. Log
                // levels 2 and 3 are Android's VERBOSE and DEBUG.
                if (!((Boolean) this.argument).booleanValue()) {
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) android.util.Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
                    crash.CrashReportController controller = (crash.CrashReportController) ((Zu) this.target).e;
                    // Only files accepted by the report filter in the controller's directory are
                    // deleted here.
                    Iterator fileIterator = StoragePaths.toList(((File) controller.reportFiles.directory).listFiles(crash.CrashReportController.REPORT_FILE_FILTER)).iterator();
                    while (fileIterator.hasNext()) ((File) fileIterator.next()).delete();
                    crash.CrashReportController storeController = (crash.CrashReportController) ((Zu) this.target).e;
                    EventStore eventStore = (EventStore) storeController.storage.eventStore;
                    StoragePaths root = eventStore.paths;
                    // Clears all three report directories held by the event store.
                    EventStore.deleteFiles(StoragePaths.toList(((File) root.primaryReportsDir).listFiles()));
                    EventStore.deleteFiles(StoragePaths.toList(((File) root.secondaryReportsDir).listFiles()));
                    EventStore.deleteFiles(StoragePaths.toList(((File) root.tertiaryReportsDir).listFiles()));
                    // Completes the controller's pending source with null, then returns an
                    // already-completed task.
                    storeController.reportActionSource.trySetResult(null);
                    return Tasks.forResult(null);
                } else {
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) android.util.Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
                    boolean collectionEnabled = ((Boolean) this.argument).booleanValue();
                    com.google.android.gms.common.api.internal.p_2 iface = ((crash.CrashReportController) ((Zu) this.target).e).collectionGate;
                    if (collectionEnabled) {
                        ((TaskCompletionSource) iface.o).trySetResult(null);
                        Executor executor = (Executor) ((crash.CrashReportController) ((Zu) this.target).e).executors.executor;
                        com.google.android.gms.internal.measurement.h1_2 continuation = new com.google.android.gms.internal.measurement.h1_2(this, 28, executor);
                        return ((Task) ((Zu) this.target).d).onSuccessTask(executor, continuation);
                    } else {
                        iface.getClass();
                        throw new IllegalStateException("An invalid data collection token was used.");
                    }
                }
            case 12:
                // Processes the session named by the argument, passing Boolean.FALSE as the flag.
                crash.CrashReportController.processSession((crash.CrashReportController) this.target, (String) this.argument, Boolean.FALSE);
                return null;
            default:
                // Every taskId not matched above, including negative values, reaches this
                // delegation.
                return crash.CrashTaskRunner.execute((crash.CrashTaskRunner) this.target, (ConsentData) this.argument);
        }
    }
}
