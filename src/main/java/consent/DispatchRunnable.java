/*
 * Packs one of ten unrelated background tasks into a single Runnable. The int kind picks the task
 * in run(), and the five Object slots carry that task's inputs, which each branch casts to the
 * types it needs. Kinds 0 to 8 cover a consent info update, two ways of fetching conditional
 * properties, cancelling tasks and unregistering an entry, adding a media browser subscription, a
 * custom media action, starting foreground work, reporting a cancelled precache, and adapter
 * initialization; any other kind releases an AudioTrack. Callers must place objects of the
 * expected types in the slots their kind reads, or run() fails with ClassCastException. Because
 * run() returns nothing, results leave through the objects passed in: callbacks, futures, an
 * AtomicReference or a receiver.
 */
package consent;

import V2.S0_2;
import V2.g0_2;
import V2.l1_2;
import V2.n1_2;

import Z5.o0_2;

import a6.M0_2;
import a6.Q1_2;
import a6.X0_2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.media.MediaBrowserServiceCompat;

import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.internal.ads.Da;
import com.google.android.gms.internal.ads.GI;
import com.google.android.gms.internal.ads.Jt;
import com.google.android.gms.internal.ads.Ju;
import com.google.android.gms.internal.ads.Sp;
import com.google.android.gms.internal.ads.Vf;
import com.google.android.gms.internal.ads.fo;
import com.google.android.gms.internal.ads.go_2;
import com.google.android.gms.internal.ads.hd;
import com.google.android.gms.internal.ads.j0_2;
import com.google.android.gms.internal.ads.rJ;
import com.google.android.gms.internal.ads.zzfgp;
import com.google.android.gms.internal.ads.zzfxm;
import com.google.android.gms.internal.consent_sdk.zzg;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchRunnable implements Runnable {

    // Selects which task run() performs
    public final int kind;
    /**
     * Slot meanings change with kind. For kind 0, target is the consent manager and owner the
     * failure callback; for kind 2, target is the scope string; for kind 7, target is the precache
     * source.
     */
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object owner;

    /**
     * Parameters map straight onto the like-named fields, with kind last.
     */
    public DispatchRunnable(Object target, Object arg1, Object arg2,
            Object arg3, Object owner, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.owner = owner;
    }

    @Override
    public void run() {
        // Each branch ends the method. Case 5 uses break instead of return, which has the same
        // effect because nothing follows the switch.
        switch (kind) {
            case 0: {
                c_2 manager = (c_2) target;
                Activity activity = (Activity) arg1;
                u3.e_2 consentDebugSettings = (u3.e_2) arg2;
                w5.a_2 consentInfoUpdateCallback = (w5.a_2) arg3;
                w5.a_2 consentInfoUpdateFailureCallback = (w5.a_2) owner;
                // Both failure paths below post to this handler, so the failure callback runs on
                // the handler's thread rather than the thread running run().
                Handler mainHandler = (Handler) manager.d;
                f_2 store = (f_2) manager.f;
                try {
                    // A null debug settings object throws NullPointerException here, which the
                    // RuntimeException branch turns into a failure callback.
                    consentDebugSettings.getClass();
                    Log.i("UserMessagingPlatform", "Use new ConsentDebugSettings.Builder().addTestDeviceHashedId(\"" + B_2.a((Application) manager.a) + "\") to set this as a debug device.");
                    M2.e_2 requestFactory = (M2.e_2) manager.o;
                    A_2 inputData = manager.e(requestFactory.O(activity, consentDebugSettings));
                    D4.e_2 enqueue = (D4.e_2) manager.r;
                    // b() runs on this thread, so run() blocks until the request finishes. A zzg
                    // thrown anywhere in the try goes to the first catch.
                    B6.a_2 result = new A2.n_2(enqueue, inputData).b();
                    int status = result.d;
                    // Status, requirement and request parameters are all written before the
                    // success callback is queued.
                    store.b.edit()
                            .putInt("consent_status", status)
                            .apply();
                    B3.a_2 requirement = (B3.a_2) result.e;
                    store.b.edit()
                            .putString("privacy_options_requirement_status", requirement.name())
                            .apply();
                    m_2 consentStorage = (m_2) manager.g;
                    o_2 consentRequestParameters = (o_2) result.f;
                    // After the parameters are stored, the success callback is wrapped in Q.l_2
                    // with the result and handed to manager.s's executor instead of running
                    // inline.
                    consentStorage.b.set(consentRequestParameters);
                    ((V_2) manager.s).a.execute(new Q.l_2(manager, consentInfoUpdateCallback, result, 2));
                } catch (zzg e) {
                    // FailureCallbackRunnable kinds 0 and 1 run identical code, so the kind passed
                    // here does not change what the callback receives.
                    mainHandler.post(new FailureCallbackRunnable(consentInfoUpdateFailureCallback, e, 0));
                } catch (RuntimeException e2) {
                    // Any other runtime failure is wrapped in a zzg with code 1 and the full stack
                    // trace, so the callback receives a zzg either way.
                    zzg exception = new zzg(1, "Caught exception when trying to request consent info update: " + Log.getStackTraceString(e2));
                    mainHandler.post(new FailureCallbackRunnable(consentInfoUpdateFailureCallback, exception, 1));
                }
                return;
            }
            case 1:
                // Legacy fetch: the result goes into the AtomicReference in target instead of to a
                // receiver as in kind 2.
                fetchConditionalProperties();
                return;
            case 2: {
                n1_2 targetInfo = (n1_2) arg2;

                String filter = (String) this.arg1;

                String scope = (String) target;

                com.google.android.gms.internal.measurement.K_2 receiver = (com.google.android.gms.internal.measurement.K_2) arg3;
                S0_2 client = (S0_2) owner;
                // Starts empty, so the receiver gets an empty list whenever the service is missing
                // or the remote call fails.
                ArrayList results = new ArrayList<>();
                try {
                    try {
                        V2.D_2 document = client.g_2;
                        g0_2 runtime = (g0_2) client.d;
                        // A null g_2 on the client counts as not connected. The failure is logged
                        // with scope and filter, and no remote call is made.
                        if (document == null) {
                            V2.L_2 logger = runtime.t;
                            g0_2.j(logger);
                            logger.r.c(scope, filter,
                                    "Failed to get conditional properties; not connected to service");
                        } else {
                            com.google.android.gms.common.internal.F_2.i(targetInfo);
                            results = l1_2.D(document.U0(scope, filter, targetInfo));
                            client.F();
                        }
                    } catch (RemoteException e) {
                        V2.L_2 logger = ((g0_2) client.d).t;
                        g0_2.j(logger);
                        logger.r.d("Failed to get conditional properties; remote exception", scope, filter, e);
                    }
                } finally {
                    // Runs on every exit from the try, so receiver is given results even if a
                    // RuntimeException then propagates.
                    l1_2 y = ((g0_2) client.d).y;
                    g0_2.d(y);
                    y.N(receiver, results);
                }
                return;
            }

            case 3:
                removeAndUnregister();
                return;

            case 4: {
                // The caller's connection is looked up by the IBinder of the Messenger in
                // target.d, used as the key into the browser's d map. An unregistered binder
                // yields null.
                IBinder binder = ((Messenger) ((a4.e_2) target).d).getBinder();

                androidx.fragment.app.F_2 serviceBinder = (androidx.fragment.app.F_2) owner;

                Object hostObj = ((MediaBrowserServiceCompat) serviceBinder.d).d.getOrDefault(binder, null);
                androidx.media.a_2 connection = (androidx.media.a_2) hostObj;

                String parentId = (String) arg1;

                if (connection == null) {
                    Log.w("MBServiceCompat", "addSubscription for callback that isn't registered id=" + parentId);
                } else {
                    MediaBrowserServiceCompat browser = (MediaBrowserServiceCompat) serviceBinder.d;
                    browser.getClass();
                    HashMap callbacks = connection.c;
                    // Subscriptions are kept per parentId. A fresh list is used when none exists,
                    // and it is only put into callbacks if a new entry is added.
                    List subscriptions = (List) callbacks.get(parentId);
                    if (subscriptions == null) {
                        subscriptions = new ArrayList<>();
                    }
                    Iterator it = subscriptions.iterator();
                    boolean updated = false;
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Object o = it.next();
                        S.b_2 cb = (S.b_2) o;
                        IBinder callbackToken = (IBinder) arg2;
                        // Tokens are compared by reference, so only the exact same IBinder counts
                        // as an existing subscription.
                        if (callbackToken == cb.a) {
                            Bundle newOptions = (Bundle) arg3;
                            Bundle oldOptions = (Bundle) cb.b;
                            // The same Bundle object, including both being null, means the entry
                            // already exists.
                            if (newOptions == oldOptions) {
                                // Options are identical, no update needed
                            } else {
                                // Options match when PAGE and PAGE_SIZE agree, with a missing key
                                // reading as -1; if one side is null, the other must lack both
                                // keys. Example: old null and new PAGE 0 gives false, so scanning
                                // continues and a second entry for the same token is added below.
                                boolean samePage = newOptions == null
                                        ? (oldOptions.getInt("android.media.browse.extra.PAGE", -1) == -1
                                                && oldOptions.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1)
                                        : (oldOptions == null
                                                ? (newOptions.getInt("android.media.browse.extra.PAGE", -1) == -1
                                                        && newOptions.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1)
                                                : (newOptions.getInt("android.media.browse.extra.PAGE", -1) == oldOptions.getInt("android.media.browse.extra.PAGE", -1)
                                                        && newOptions.getInt("android.media.browse.extra.PAGE_SIZE", -1) == oldOptions.getInt("android.media.browse.extra.PAGE_SIZE", -1)));
                                if (samePage) {
                                    // Options are functionally the same, no update needed
                                } else {
                                    // A matching token with different paging is not a duplicate,
                                    // so the scan moves on to the next entry.
                                    continue;
                                }
                            }
                            updated = true;
                            break;
                        }
                    }
                    // No equivalent entry was found, so the new token and options are appended and
                    // the list is stored under parentId before browser.b() is called.
                    if (!updated) {
                        subscriptions.add(new S.b_2(
                                (IBinder) arg2,
                                (Bundle) arg3));
                        callbacks.put(parentId, subscriptions);
                        Bundle options = (Bundle) arg3;
                        if (options == null) {
                            browser.b();
                        } else {
                            browser.b();
                        }
                        throw new IllegalStateException("onLoadChildren must call detach() or sendResult() before returning for package=" + connection.a + " id=" + parentId);
                    }
                }
                return;
            }

            case 5: {
                IBinder binder = ((Messenger) ((a4.e_2) target).d).getBinder();
                androidx.fragment.app.F_2 serviceBinder = (androidx.fragment.app.F_2) owner;
                // Same binder lookup as kind 4; notFound is true when the binder has no registered
                // connection.
                boolean notFound = ((androidx.media.a_2) ((MediaBrowserServiceCompat) serviceBinder.d).d.getOrDefault(binder, null) == null);

                String action = (String) arg1;

                if (!notFound) {
                    ((MediaBrowserServiceCompat) serviceBinder.d).getClass();
                    d.d_2 result = (d.d_2) arg3;
                    // For a known caller, result receives -1 and no bundle through c. The extras
                    // in arg2 are only used in the warning.
                    result.c(-1, null);
                } else {
                    Log.w("MBServiceCompat", "sendCustomAction for callback that isn't registered action=" + action + ", extras=" + (Bundle) arg2);
                }
                break;
            }
            case 6: {
                d1.j future = (d1.j) target;
                try {
                    // If future.a is already a d1.a_2, the foreground start is skipped and i(null)
                    // is still called below.
                    if (!(future.a instanceof d1.a_2)) {
                        UUID uuid = (UUID) arg1;
                        String str = uuid.toString();
                        // The work id string is used both to look up the work's state through
                        // owner.c and as the key for startStop.g and the service intent.
                        androidx.work.z_2 state = ((c1.m_2) owner).c.j(str);

                        // A missing or finished work state stops here. The exception is caught
                        // below and passed to future.j instead of escaping run().
                        if (state == null || state.isFinished()) {
                            throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                        }
                        T0.b_2 startStop = (T0.b_2) ((c1.m_2) owner).b;
                        androidx.work.j foregroundInfo = (androidx.work.j) arg2;
                        startStop.g(str, foregroundInfo);

                        Context context = (Context) arg3;
                        Intent intent = a1.c_2.b(context, str, foregroundInfo);

                        // If startService throws, that exception is also passed to future.j.
                        context.startService(intent);
                    }
                    future.i(null);
                } catch (Throwable t) {
                    future.j(t);
                }
                return;
            }

            case 7: {
                HashMap hashMap = new HashMap<>();

                String src = (String) target;

                hashMap.put("event", "precacheCanceled");
                hashMap.put("src", src);

                String cachedSrc = (String) arg1;

                // TextUtils.isEmpty treats null and "" alike, so cachedSrc and message are only
                // added when they carry text.
                if (!TextUtils.isEmpty(cachedSrc)) {
                    hashMap.put("cachedSrc", cachedSrc);
                }

                String reason = (String) arg2;

                // Reasons map to a coarse type: "downloadTimeout" gives "network", "noCacheDir"
                // gives "io", and any unlisted reason such as "unknown" falls to "internal". A
                // null reason makes the string switch throw NullPointerException.
                String type = switch (reason) {
                    case "badUrl", "downloadTimeout" -> "network";
                    case "sizeExceeded", "externalAbort" -> "policy";
                    case "expireFailed", "noCacheDir" -> "io";
                    default -> "internal";
                };
                hashMap.put("type", type);
                hashMap.put("reason", reason);

                String message = (String) arg3;

                if (!TextUtils.isEmpty(message)) {
                    hashMap.put("message", message);
                }

                // The finished map and owner are passed to Vf.j; the raw reason is kept alongside
                // its derived type.
                Vf.j((Vf) owner, hashMap);
                return;
            }

            case 8: {

                String adapterClassName = (String) arg1;
                Da completionHandler = (Da) arg2;
                Ju adapterListener = (Ju) arg3;

                go_2 initializer = (go_2) target;

                List<?> configurations = (List<?>) owner;

                try {
                    // For this class name only completionHandler.zzf() is called and
                    // adapterListener is skipped. Objects.equals lets a null class name fall
                    // through to the general path.
                    if (Objects.equals(adapterClassName, "com.google.ads.mediation.admob.AdMobAdapter")) {
                        completionHandler.zzf();
                        return;
                    }

                    Object configurationList = configurations;

                    // Prefer the stored context when it is still available
                    Context revisitedContext = (Context) initializer.g.get();
                    Context contextToPass = revisitedContext != null ? revisitedContext : initializer.f;

                    // owner must be an ArrayList, because the configuration list is cast to one
                    // here.
                    adapterListener.b(contextToPass, (fo) completionHandler, (ArrayList) configurationList);
                } catch (zzfgp ex) {
                    try {
                        completionHandler.zze("Failed to initialize adapter. " + adapterClassName + " does not implement the initialize() method.");
                    } catch (RemoteException e) {
                        zzm.zzh("", e);
                    }
                } catch (RemoteException e) {
                    throw new zzfxm(e);
                }
                return;
            }

            default: {
                AudioTrack audioTrack = (AudioTrack) target;
                Sp listener = (Sp) arg1;
                Handler handler = (Handler) arg2;
                GI eventDispatcher = (GI) arg3;
                j0_2 context = (j0_2) owner;
                try {
                    // Whatever flush or release throws, the finally block still runs its cleanup
                    // before the exception propagates.
                    audioTrack.flush();
                    audioTrack.release();
                } finally {
                    // handler is only dereferenced when listener is non-null. Jt is posted only
                    // while the handler's looper thread is alive, so a dead thread drops the
                    // notification.
                    if (listener != null && handler.getLooper().getThread().isAlive()) {
                        handler.post(new Jt(listener, 12, eventDispatcher));
                    }
                    context.e();
                    // rJ.b0 is a shared count guarded by rJ.Z, and the decrement that reaches 0
                    // shuts down rJ.a0 and clears it. Example: with b0 at 2, the first run leaves
                    // 1 and changes nothing, and the second reaches 0 and triggers the shutdown.
                    synchronized (rJ.Z) {
                        int count = --rJ.b0;
                        if (count == 0) {
                            rJ.a0.shutdown();
                            rJ.a0 = null;
                        }
                    }
                }
                return;
            }
        }
    }

    // Variant that takes the owner first; the flag only selects this overload
    public DispatchRunnable(Object owner, Object target, Object arg1,
            Object arg2, Object arg3, int kind, boolean ownerFirst) {
        // Stores the same six fields as the first constructor, so run() behaves the same whichever
        // constructor built the instance.
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * Calls a.o(M0_2.Y) on every task except one, cancels two pending futures, and removes owner
     * from a tracker set. When that set ends up empty, a listener is handed on.
     */
    private final void removeAndUnregister() {
        // arg1 is excluded by reference, so a null arg1 means every task in target gets the call.
        for (Q1_2 task : (Collection<Q1_2>) this.target) {
            if (task != (Q1_2) this.arg1) {
                task.a.o(M0_2.Y);
            }
        }

        Future<?> future = (Future<?>) this.arg2;
        if (future != null) {
            // cancel(false) does not interrupt a task already running, and null futures are
            // skipped.
            future.cancel(false);
        }

        Future<?> future2 = (Future<?>) this.arg3;
        if (future2 != null) {
            future2.cancel(false);
        }

        M0_2 entry = (M0_2) this.owner;
        hd tracker = ((X0_2) entry.V.d).E;
        o0_2 listener;
        // The removal, the emptiness check and the read of tracker.e all happen under tracker.a,
        // and an emptied set is swapped for a new HashSet. Removing an absent entry while the set
        // is already empty still picks up the listener and notifies.
        synchronized (tracker.a) {
            ((HashSet<M0_2>) tracker.d).remove(entry);
            if (((HashSet<M0_2>) tracker.d).isEmpty()) {
                listener = (o0_2) tracker.e;
                tracker.d = new HashSet();
            } else {
                listener = null;
            }
        }
        // Notify outside the lock once the last entry is gone
        if (listener != null) {
            ((X0_2) tracker.f).D.a(listener);
        }
    }

    /**
     * Fills the AtomicReference in target with conditional properties for arg1 and arg2, or with
     * an empty list on failure, then wakes a thread waiting on it.
     */
    private final void fetchConditionalProperties() {
        // Holding the reference's monitor is what makes notify() in the finally block legal;
        // without it, notify() throws IllegalMonitorStateException.
        synchronized ((AtomicReference) target) {
            try {
                try {
                    S0_2 client = (S0_2) owner;
                    V2.D_2 service = client.g_2;
                    // Without a connected service, the reference gets an empty list instead of
                    // staying unset.
                    if (service == null) {
                        g0_2 runtime = (g0_2) client.d;
                        V2.L_2 logger = runtime.t;
                        g0_2.j(logger);
                        logger.r.d("(legacy) Failed to get conditional properties; not connected to service", null, (String) arg1, (String) arg2);
                        ((AtomicReference) target).set(Collections.emptyList());
                    } else {
                        String placeholder = null;
                        if (TextUtils.isEmpty(null)) {
                            com.google.android.gms.common.internal.F_2.i((n1_2) arg3);
                            ((AtomicReference) target).set(service.U0((String) arg1, (String) arg2, (n1_2) arg3));
                        } else {
                            ((AtomicReference) target).set(service.z0(placeholder, (String) arg1, (String) arg2));
                        }
                        ((S0_2) owner).F();
                    }
                } catch (RemoteException e) {
                    // On RemoteException, arg1 is logged with the error and the reference gets an
                    // empty list, so both failure paths leave the same value before notify().
                    String method = (String) arg1;
                    g0_2 runtime = (g0_2) ((S0_2) owner).d;
                    V2.L_2 logger = runtime.t;
                    g0_2.j(logger);
                    logger.r.d("(legacy) Failed to get conditional properties; remote exception", null, method, e);
                    ((AtomicReference) target).set(Collections.emptyList());
                }
            } finally {
                ((AtomicReference) target).notify();
            }
        }
    }

}
