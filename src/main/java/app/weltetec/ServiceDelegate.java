/*
 * Bundles many unrelated callbacks into one class, with an integer type and an untyped target
 * fixed at construction. Each method casts the target to the class it needs, so a method only
 * works on an instance built with a matching target. Among the methods, only createFetcher
 * branches on type; the rest act on the target. The session methods chain: startSession and
 * checkAppForeground mark an expired session in the shared store and hand off to beginSession,
 * which stores the new session id and logs the start events. writeToCache relies on
 * getNetworkCacheDir and cacheFileName to choose where the bytes land.
 */
package app.weltetec;

import accessibility.ViewCommand;

import analytics.EventObserver;

import background.DiagnosticLog;
import background.EventBridge;
import app.background.EventListener;
import background.EventRecorder;
import background.Flags;
import background.MeasurementService;
import background.ServiceHost;
import background.SessionStore;
import background.SessionTracker;

import cache.LookupCache;

import callbacks.TaggedCallback;

import checks.Checks;

import compat.FutureCompat;
import compat.ProviderQuery;

import connector.ConnectorListener;

import delivery.DeliveryPriority;
import delivery.PayloadEncoding;
import delivery.PayloadEvent;
import delivery.TransportProvider;

import dispatch.Dispatcher;

import events.EventEmitter;

import fetch.ContentFetcher;
import fetch.Fetcher;

import handler.AsyncHandlers;

import handlers.ResultHandler;

import http.ApiCall;
import http.ApiResponse;
import http.CancellableFuture;
import http.ResponseCallback;
import http.ResponseConverter;

import inject.LazyValue;

import layout.ChildLayoutParams;

import listeners.StateReceiver;

import loader.Precision;
import loader.RequestDefaults;
import loader.Transition;

import loading.Loader;
import loading.LoaderFactories;
import loading.LoaderFactory;
import loading.ResourceSource;
import loading.SourceLoader;
import loading.UriFetcherFactory;
import loading.UriLoader;

import models.CachedLoader;

import platform.ContentWrapper;

import pool.PooledRequest;

import scope.EmptyScope;
import scope.Scope;
import scope.ScopeProvider;

import sessions.SessionEvent;

import state.StateSnapshot;

import streams.Options;

import sync.GuardedWork;

import tasks.DeferredCall;
import tasks.InstallResultCallback;

import transport.EventTransportFactory;

import ui.DialogViews;

import util.CharTable;

import view.ContentBuilder;
import view.ContentInfoHelper;
import view.ContentPayload;
import view.InsetsImpl;
import view.InsetsListener;
import view.InsetsState;
import view.ViewRegistry;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.ContentInfo;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.common.internal.F_2;
import com.google.android.gms.internal.measurement.c0_2;
import com.google.android.gms.internal.measurement.c4_2;
import com.google.android.gms.internal.measurement.d3_2;
import com.google.firebase.messaging.m_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Optional;
import java.util.WeakHashMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public final class ServiceDelegate
        implements
        ProviderQuery, ContentBuilder, ConnectorListener, GuardedWork, InstallResultCallback, ViewCommand, StateReceiver,
        ResponseCallback, ResponseConverter, LoaderFactory, UriFetcherFactory, InsetsListener, EventListener {
    /**
     * Read only by createFetcher among the methods. Each constructor sets it, and
     * ServiceDelegate(int) also uses it to choose the target it creates.
     */
    public final int type;
    /**
     * Not final and untyped, so a mismatched cast surfaces as ClassCastException at call time. The
     * (int, boolean) and ServiceDelegate constructors leave it null.
     */
    public Object target;

    public ServiceDelegate(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * The scope argument is not forwarded. After the current ScopeProvider is passed to
     * Checks.checkNotNull, the nested delegate in target receives a fresh EmptyScope.
     */
    public void installProfile(Scope scope) {
        ScopeProvider provider = ScopeProvider.current();
        EmptyScope emptyScope = new EmptyScope();
        Checks.checkNotNull(provider, "context");
        ((ServiceDelegate) this.target).installProfile(emptyScope);
    }

    /**
     * Keeps at most one wrapper per observer, comparing it with the first element of each stored
     * pair; a repeat only logs a warning. The new c0_2 wrapper is stored before registration is
     * attempted, so it stays listed even when registration goes through the fallback.
     */
    public void registerListener(EventObserver observer) {
        com.google.android.gms.internal.measurement.g0_2 client =
                (com.google.android.gms.internal.measurement.g0_2) this.target;
        ArrayList listeners = client.e;
        c0_2 wrapper;
        // The duplicate scan and the add happen under one hold of the list's lock, so two
        // concurrent calls on this list cannot both pass the scan.
        synchronized (listeners) {
            for (int i = 0; i < client.e.size(); i++) {
                if (observer.equals(((Pair) client.e.get(i)).first)) {
                    Log.w(client.a, "OnEventListener already registered.");
                    return;
                }
            }
            wrapper = new c0_2(observer);
            client.e.add(new Pair(observer, wrapper));
        }
        // Registration is tried directly when client.i is set. A null i, or any of the listed
        // exceptions, routes the wrapper through client.c with an S_2 task instead.
        if (client.i != null) {
            try {
                client.i.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | RemoteException | SecurityException | UnsupportedOperationException unused) {
                Log.w(client.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        client.c(new com.google.android.gms.internal.measurement.S_2(client, wrapper, 2));
    }

    /**
     * Must run on the worker thread after initialization. Always records timestamp as the last
     * activity. Begins a new session when the store reports expiry at that time, first resetting
     * session state if RESET_ON_EXPIRY is enabled.
     */
    public void startSession(long timestamp, boolean fromBackground) {
        SessionTracker tracker = (SessionTracker) this.target;
        tracker.checkOnWorker();
        tracker.checkInitialized();
        MeasurementService service = (MeasurementService) tracker.service;
        SessionStore store = service.store;
        MeasurementService.ensureStore(store);
        if (store.isExpired(timestamp)) {
            SessionStore expiredStore = service.store;
            MeasurementService.ensureStore(expiredStore);
            expiredStore.sessionExpired.set(true);
            c4_2.a();
            if (service.config.isEnabled(null, Flags.RESET_ON_EXPIRY)) {
                service.sessionState().reset();
            }
        }
        SessionStore activeStore = service.store;
        MeasurementService.ensureStore(activeStore);
        activeStore.lastActive.set(timestamp);
        SessionStore currentStore = service.store;
        MeasurementService.ensureStore(currentStore);
        // Reads the stored flag, not this call's expiry check. So a flag left set by
        // checkAppForeground, when the app was not in the foreground, also starts a session here.
        if (currentStore.sessionExpired.get()) {
            beginSession(timestamp, fromBackground);
        }
    }

    /**
     * Does nothing while the service is inactive. Otherwise it derives and stores the session id,
     * clears the expired flag and logs the session-start event, then optionally a referrer event.
     */
    public void beginSession(long timestamp, boolean fromBackground) {
        SessionTracker tracker = (SessionTracker) this.target;
        tracker.checkOnWorker();
        MeasurementService service = (MeasurementService) tracker.service;
        if (!service.isActive()) {
            return;
        }
        SessionStore store = service.store;
        MeasurementService.ensureStore(store);
        store.lastActive.set(timestamp);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        DiagnosticLog log = service.log;
        MeasurementService.ensureLog(log);
        // Only logged; the events below use the caller's timestamp, not this monotonic clock.
        Long elapsed = elapsedRealtime;
        log.debug.logValue("Session started, time", elapsed);
        // The id is the timestamp in whole seconds, truncated. For example, 12345 ms gives id 12,
        // and any start from 12000 to 12999 ms shares that id.
        long sessionId = timestamp / 1000L;
        Long sessionIdValue = sessionId;
        EventRecorder recorder = service.recorder;
        MeasurementService.ensureRecorder(recorder);
        recorder.setUserProperty(timestamp, sessionIdValue, "auto", "_sid");
        SessionStore idStore = service.store;
        MeasurementService.ensureStore(idStore);
        idStore.sessionId.set(sessionId);
        SessionStore flagStore = service.store;
        MeasurementService.ensureStore(flagStore);
        // Cleared after the id is stored, so a later startSession does not begin another session
        // until the store reports expiry again.
        flagStore.sessionExpired.set(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId);
        // The extra key is added only when the flag is enabled and the caller reports a background
        // start.
        if (service.config.isEnabled(null, Flags.BACKGROUND_FLAG) && fromBackground) {
            bundle.putLong("_aib", 1L);
        }
        EventRecorder sessionRecorder = service.recorder;
        MeasurementService.ensureRecorder(sessionRecorder);
        sessionRecorder.logEvent(timestamp, bundle, "auto", "_s");
        d3_2.d.a.zza();
        if (service.config.isEnabled(null, Flags.SESSION_REFERRER)) {
            SessionStore referrerStore = service.store;
            MeasurementService.ensureStore(referrerStore);
            String referrer = referrerStore.firstReferrer.get();
            // A null or empty stored referrer skips the referrer event.
            if (!TextUtils.isEmpty(referrer)) {
                Bundle referrerBundle = new Bundle();
                referrerBundle.putString("_ffr", referrer);
                EventRecorder referrerRecorder = service.recorder;
                MeasurementService.ensureRecorder(referrerRecorder);
                referrerRecorder.logEvent(timestamp, referrerBundle, "auto", "_ssr");
            }
        }
    }

    /**
     * Returns true only when appId is null or empty and the diagnostic tag is loggable at level 3,
     * which is Log.DEBUG. An empty id with debug logging off returns false.
     */
    public boolean isAppIdMissing() {
        MeasurementService service = (MeasurementService) this.target;
        if (TextUtils.isEmpty(service.appId)) {
            DiagnosticLog log = service.log;
            MeasurementService.ensureLog(log);
            if (Log.isLoggable(log.getTag(), 3)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Target must be a TaggedCallback whose own target is a Context. A plain file holding the
     * directory's name is deleted so mkdirs can create the directory. The File is returned whether
     * or not delete and mkdirs succeed.
     */
    public File getNetworkCacheDir() {
        TaggedCallback holder = (TaggedCallback) this.target;
        File file = new File(((Context) holder.target).getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Copies the whole stream into the cache directory under the temporary-extension name from
     * cacheFileName and returns that file. The input is closed in every case, even when opening
     * the output fails. The output is closed once opened, even if a read or write throws.
     */
    public File writeToCache(String cacheKey, InputStream input, FileType fileType) throws IOException {
        File file = new File(getNetworkCacheDir(), cacheFileName(cacheKey, fileType, true));
        try {
            OutputStream output = new FileOutputStream(file);
            try {
                // Copies up to 1024 bytes at a time. read returns -1 only at end of stream, and a
                // short read writes just the bytes received.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = input.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            input.close();
        }
        return file;
    }

    /**
     * setFlags, applyExtras, setContentUri and buildContentInfo all need the ContentInfo.Builder
     * target made by the (ClipData, int) constructor.
     */
    @Override
    public void setFlags(int flags) {
        ContentInfoHelper.setFlags((ContentInfo.Builder) this.target, flags);
    }

    @Override
    public void applyExtras(Bundle bundle) {
        ContentInfoHelper.setExtras((ContentInfo.Builder) this.target, bundle);
    }

    /**
     * Replaces any snapshot already held by the AtomicReference target.
     */
    @Override
    public void setListener(StateSnapshot snapshot) {
        ((AtomicReference) this.target).set(snapshot);
    }

    @Override
    public void setContentUri(Uri uri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) this.target, uri);
    }

    /**
     * Copies the target's four dispatchers, transition, precision and options into a new
     * RequestDefaults. Arguments go first to fourth dispatcher, then transition, precision and
     * options.
     */
    @Override
    public Object buildResult() {
        Object defaults = RequestDefaults.DEFAULT;
        DialogViews dialogViews = (DialogViews) this.target;
        Transition transition = (Transition) dialogViews.transition;
        Precision precision = (Precision) dialogViews.precision;
        Dispatcher thirdDispatcher = (Dispatcher) dialogViews.thirdDispatcher;
        Dispatcher fourthDispatcher = (Dispatcher) dialogViews.fourthDispatcher;
        Options options = (Options) dialogViews.options;
        return new RequestDefaults((Dispatcher) dialogViews.firstDispatcher, (Dispatcher) dialogViews.secondDispatcher, thirdDispatcher, fourthDispatcher, transition, precision, options);
    }

    /**
     * A null or empty name is rejected: an error is logged when the bridge has a service, and the
     * event is dropped. Otherwise the event is posted to the bridge's scheduler as a DeferredCall
     * carrying this delegate, the name and the bundle, rather than handled on the calling thread.
     */
    @Override
    public void onEvent(String name, Bundle bundle) {
        if (TextUtils.isEmpty(name)) {
            MeasurementService service = ((EventBridge) this.target).service;
            if (service != null) {
                DiagnosticLog log = service.log;
                MeasurementService.ensureLog(log);
                log.error.logValue("AppId not known when logging event", "_err");
            }
            return;
        }
        ((EventBridge) this.target).scheduler().post(new DeferredCall(this, name, bundle, 17, false));
    }

    @Override
    public Fetcher createContentLoader(Uri uri) {
        return new ContentFetcher((ContentResolver) this.target, uri, 0);
    }

    /**
     * Only code 2 is forwarded. Bundle.getString yields null when the events key is absent, and
     * that null is passed on.
     */
    @Override
    public void onEventReceived(int i, Bundle bundle) {
        if (i == 2) {
            ((EventEmitter) this.target).onNext(bundle.getString("events"));
        }
    }

    /**
     * The choice follows type and must agree with the target: 15 needs a ResourceSource, 17
     * ignores the target and wraps this delegate, and any other type needs a LookupCache.
     * ServiceDelegate(int) matches this, building a ResourceSource for 15 and a LookupCache for
     * 19.
     */
    @Override
    public Loader createFetcher(LoaderFactories factories) {
        switch (this.type) {
            case 15:
                return new SourceLoader(1, (ResourceSource) this.target);
            case 17:
                return new UriLoader(this);
            default:
                return new CachedLoader((LookupCache) this.target);
        }
    }

    /**
     * Maps the code to a name, leaving an empty message for 9 and for any code not listed. It logs
     * the message, then always passes the raw code to the receiver.
     */
    @Override
    public void reportInstallResult(int i, Serializable serializable) {
        String message = "";
        if (i == 1) {
            message = "RESULT_INSTALL_SUCCESS";
        } else if (i == 2) {
            message = "RESULT_ALREADY_INSTALLED";
        } else if (i == 3) {
            message = "RESULT_UNSUPPORTED_ART_VERSION";
        } else if (i == 4) {
            message = "RESULT_NOT_WRITABLE";
        } else if (i == 6) {
            message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
        } else if (i == 7) {
            message = "RESULT_IO_EXCEPTION";
        } else if (i == 8) {
            message = "RESULT_PARSE_EXCEPTION";
        } else if (i == 10) {
            message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
        } else if (i == 11) {
            message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
        } else if (i == 5) {
            message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
        }
        String logMessage = message;
        // Codes 6, 7 and 8 log at error level with the Serializable cast to Throwable, so it must
        // be a Throwable or null there. For example, 7 logs RESULT_IO_EXCEPTION with that
        // throwable, while 1 logs RESULT_INSTALL_SUCCESS at debug level.
        if (i != 6 && i != 7 && i != 8) {
            Log.d("ProfileInstaller", logMessage);
        } else {
            Log.e("ProfileInstaller", logMessage, (Throwable) serializable);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    @Override
    public void logProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Acts only when the insets differ from those stored in F_3; equal insets skip the layout
     * request. The insets are returned unchanged in both cases.
     */
    @Override
    public InsetsState onApplyWindowInsets(View view, InsetsState insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        if (!Objects.equals(coordinatorLayout.F_3, insets)) {
            coordinatorLayout.F_3 = insets;
            boolean hasTopInset = false;
            if (insets.getTopInset() > 0) {
                hasTopInset = true;
            }
            // G records whether the top inset is positive. Drawing is skipped only with no top
            // inset and no background: a top inset of 0 with a null background gives
            // setWillNotDraw(true).
            coordinatorLayout.G = hasTopInset;
            coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
            InsetsImpl impl = insets.impl;
            if (!impl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap views = ViewRegistry.views;
                    if (childAt.getFitsSystemWindows() && ((ChildLayoutParams) childAt.getLayoutParams()).behavior != null && impl.isConsumed()) {
                        break;
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    /**
     * Takes one less than f of the passed ViewPager2. Only when G is set on the pager reached
     * through the target's f does it call c with that value and true. The command is reported as
     * handled either way.
     */
    @Override
    public boolean navigatePrevious(View view) {
        int i = ((ViewPager2) view).f - 1;
        ViewPager2 viewPager2 = (ViewPager2) ((m_2) this.target).f;
        if (viewPager2.G) {
            viewPager2.c(i, true);
        }
        return true;
    }

    /**
     * Synchronized on this delegate because the ArrayDeque target has no locking of its own.
     * Clearing source and payload first keeps an idle pooled request from holding those objects.
     */
    public synchronized void recycle(PooledRequest request) {
        request.source = null;
        request.payload = null;
        ((ArrayDeque) this.target).offer(request);
    }

    /**
     * A failure before any response completes the target future exceptionally with that throwable.
     */
    @Override
    public void onFailure(ApiCall call, Throwable th) {
        FutureCompat.failFuture((CompletableFuture) this.target, th);
    }

    /**
     * isSuccessful covers 2xx statuses. A 200 completes the future with the body, which may be
     * null, while a 404 fails it with an HttpException built from the response.
     */
    @Override
    public void onResponse(ApiCall call, ApiResponse response) {
        if (response.raw.isSuccessful()) {
            CompletableFuture future = (CompletableFuture) this.target;
            Object body = response.body;
            FutureCompat.complete((CancellableFuture) future, body);
        } else {
            CompletableFuture future = (CompletableFuture) this.target;
            HttpException error = new HttpException(response);
            FutureCompat.failCall((CancellableFuture) future, error);
        }
    }

    /**
     * Resolves the transport provider lazily on each call. It then schedules the session event at
     * default priority on the named transport with JSON encoding, passing TaggedCallback(8, this)
     * to getTransport and ResultHandler(26) to schedule.
     */
    public void uploadSession(SessionEvent sessionEvent) {
        TransportProvider provider = (TransportProvider) ((LazyValue) this.target).get();
        ((EventTransportFactory) provider)
                .getTransport("FIREBASE_APPQUALITY_SESSION", new PayloadEncoding("json"), new TaggedCallback(8, this))
                .schedule(new PayloadEvent(sessionEvent, DeliveryPriority.DEFAULT, null), new ResultHandler(26));
    }

    /**
     * Wraps the converter's result in Optional.ofNullable, so a null result becomes an empty
     * Optional rather than null.
     */
    @Override
    public Object mapResponse(Object obj) {
        return Optional.ofNullable(((ResponseConverter) this.target).mapResponse((ResponseBody) obj));
    }

    /**
     * Returns null when the client is null and on RemoteException; other exceptions propagate. The
     * selection is fixed to query = ? with the caller's arguments.
     */
    @Override
    public Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs) {
        if (((ContentProviderClient) this.target) == null) {
            return null;
        }
        try {
            return ((ContentProviderClient) this.target).query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    /**
     * Releases the provider client acquired by the (Context, Uri) constructor, skipping a null
     * client.
     */
    @Override
    public void close() {
        if (((ContentProviderClient) this.target) != null) {
            ((ContentProviderClient) this.target).release();
        }
    }

    @Override
    public ContentPayload buildContentInfo() {
        return new ContentPayload(new ContentWrapper(((ContentInfo.Builder) this.target).build()));
    }

    /**
     * Only sets type; target stays null until assigned.
     */
    public ServiceDelegate(int type, boolean flag) {
        this.type = type;
    }

    /**
     * Builds the target from type: 16 gets a HashMap, 19 a LookupCache, 21 an asynchronous
     * main-thread Handler and 28 an empty ArrayDeque for recycle. Any other value gets a
     * ResourceSource.
     */
    public ServiceDelegate(int type) {
        this.type = type;
        switch (type) {
            case 16:
                target = new HashMap<>();
                return;
            case 19:
                target = new LookupCache(13);
                return;
            case 21: {
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // API 28 and above create the asynchronous handler directly; older levels reach
                // the same three-argument constructor by reflection.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = AsyncHandlers.create(mainLooper);
                } else {
                    // Older platforms only expose the async handler constructor through reflection.
                    try {
                        handler = (Handler) Handler.class
                                .getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                                .newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        // If the constructor cannot be found or invoked, a plain Handler on the
                        // main looper is used, so its messages are not asynchronous.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // An exception thrown by the constructor itself is rethrown unchanged when
                        // unchecked, and wrapped in RuntimeException otherwise.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    }
                }
                target = handler;
                return;
            }
            case 28: {
                char[] chars = CharTable.CHARS;
                target = new ArrayDeque<>(0);
                return;
            }
            default:
                target = new ResourceSource(7);
                return;
        }
    }

    public ServiceDelegate(ServiceDelegate other) {
        this.type = 29;
        Checks.checkNotNull(null, "creds1");
        target = null;
        Checks.checkNotNull(other, "creds2");
    }

    /**
     * Acquires an unstable client for the uri's provider. The platform returns null when no
     * provider matches, and queryProvider and close both allow that.
     */
    public ServiceDelegate(Context context, Uri uri) {
        type = 10;
        target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * Type 20; the builder starts from the given clip data and int.
     */
    public ServiceDelegate(ClipData clipData, int i) {
        type = 20;
        target = ContentInfoHelper.newBuilder(clipData, i);
    }

    public ServiceDelegate(ServiceHost host) {
        type = 23;
        F_2.i(host);
        target = host;
    }

    /**
     * Type 9; only the client is kept, and the layout argument is not stored.
     */
    public ServiceDelegate(LinearLayoutCompat linearLayoutCompat, com.google.android.gms.internal.measurement.h1_2 client) {
        type = 9;
        target = client;
    }


    /**
     * Builds a name from a fixed 13-character prefix, the key stripped of non-word characters, and
     * the temporary or final extension. A key longer than 242 minus the extension length becomes
     * its 32-hex-digit MD5, or is cut to that limit if MD5 is unavailable. With a 5-character
     * extension the limit is 237, so a kept key gives at most 13 + 237 + 5 = 255 characters.
     */
    public static String cacheFileName(String fileName, FileType extension, boolean useTmpExt) {
        String extension2;
        if (useTmpExt) {
            extension2 = extension.tempExtension();
        } else {
            extension2 = extension.extension;
        }
        // \W matches anything outside ASCII letters, digits and underscore. So a key such as
        // a/b-c.json becomes abcjson, and getBytes below sees only ASCII.
        String safeFileName = fileName.replaceAll("\\W+", "");
        int MAX_FILE_NAME_LENGTH = 242;
        int length = MAX_FILE_NAME_LENGTH - extension2.length();
        if (safeFileName.length() > length) {
            MessageDigest messageDigest;
            try {
                messageDigest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {

                safeFileName = safeFileName.substring(0, length);
                return "lottie_cache_" + safeFileName + extension2;
            }
            byte[] digest = messageDigest.digest(safeFileName.getBytes());
            StringBuilder sb = new StringBuilder();
            // Each byte becomes two lowercase hex digits, negative bytes included (-1 gives ff),
            // so the 16-byte digest yields 32 characters.
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            safeFileName = sb.toString();
        }
        return "lottie_cache_" + safeFileName + extension2;
    }

    /**
     * Checks expiry at the current time and, when expired, marks the store. A session starts right
     * away only if the process importance is 100, the foreground level. Otherwise the flag stays
     * set and the next startSession begins the session.
     */
    public void checkAppForeground() {
        SessionTracker tracker = (SessionTracker) this.target;
        tracker.checkOnWorker();
        MeasurementService service = (MeasurementService) tracker.service;
        SessionStore store = service.store;
        MeasurementService.ensureStore(store);
        if (store.isExpired(System.currentTimeMillis())) {
            SessionStore expiredStore = service.store;
            MeasurementService.ensureStore(expiredStore);
            expiredStore.sessionExpired.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            if (runningAppProcessInfo.importance == 100) {
                DiagnosticLog log = service.log;
                MeasurementService.ensureLog(log);
                log.debug.logMessage("Detected application was in foreground");
                beginSession(System.currentTimeMillis(), false);
            }
        }
    }
}
