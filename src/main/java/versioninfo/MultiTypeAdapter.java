/*
 * Adapts a single stored object to many callback, factory and listener interfaces, so one instance
 * can stand in wherever any of them is expected. Each method casts payload to the one type it
 * needs, which means callers must only invoke methods that match what the chosen constructor
 * stored. Paths include routing HTTP responses into coroutine continuations and observers,
 * handling the outcome of a queued bundle upload, and retrying a failed app set ID task. They also
 * cover delivering fragment and media-browser results and pooling reusable builders. The kind
 * number affects behaviour only in createLoader and toString.
 */
package versioninfo;

import activityresult.ResultCallback;
import activityresult.ResultData;

import adapters.AppModule;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.media.browse.MediaBrowser;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.service.media.MediaBrowserService;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.H_2;
import androidx.fragment.app.K_2;
import androidx.fragment.app.s_2;

import animation.KeyframeAnimation;
import animation.PathAnimation;
import animation.PointAnimation;

import app.background.EventForwarder;
import app.background.EventListener;
import app.background.EventRecorder;
import app.background.LogChannel;
import app.background.MeasurementHost;
import app.background.MeasurementLogger;
import app.background.NetworkMonitor;
import app.background.QueueDatabase;
import app.background.TimestampPreference;
import app.background.UploadCallback;
import app.background.UploadService;

import appset.AppSetIdClient;

import binder.BinderProxy;
import binder.ParcelSupport;

import channel.CallMetadata;
import channel.CallRequest;
import channel.ChannelClient;
import channel.MetadataUtils;

import clock.SystemClockSource;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.internal.i_2;
import com.google.android.gms.common.internal.F_2;
import com.google.android.gms.internal.ads.hd;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import common.AnimatableProperty;
import common.HostedComponent;

import component.ComponentConfig;
import component.ConfigProvider;

import composition.CompositeProvider;

import config.CallSettings;
import config.ConfigHeaders;
import config.ConfigResolver;

import consent.ConsentNode;
import consent.ConsentSnapshot;
import consent.ValueSupplier;

import contentinfo.ContentInfoView;

import continuations.ContinuationHandle;

import coroutines.ResumableContinuation;

import app.weltetec.ServiceDelegate;
import app.weltetec.TaggedHolder;

import dialog.DialogViews;

import endpoints.Endpoint;
import endpoints.Scheme;
import endpoints.SchemeSwitchMap;

import errors.FatalErrors;

import fetchers.AssetFileFetcher;
import fetchers.ContentUriFetcher;
import fetchers.ResourceFetcher;

import fragments.FragmentCallback;
import fragments.FragmentReference;

import hooks.ErrorHooks;

import http.CancelableCallFuture;
import http.HttpCall;
import http.HttpResponse;
import http.InvocationTag;
import http.ResponseAdapter;
import http.ResponseCallback;
import http.ServiceCall;

import inject.CachedProviders;

import io.reactivex.rxjava3.exceptions.CompositeException;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import keyframes.AnimationKeyframe;

import kotlin.KotlinNullPointerException;

import loaders.AssetFetcherFactory;
import loaders.AssetLoader;
import loaders.LoaderFactory;
import loaders.LoaderRegistry;
import loaders.ResourceLoader;
import loaders.UriFetcherFactory;
import loaders.UriLoader;

import observers.ResultObserver;

import pool.ReusableBuilder;

import providers.ValueProvider;

import results.FailureResult;

import resume.DimenReader;

import retrofit2.HttpException;

import subscriptions.SubscriptionHandle;

import tasks.TaskRunnable;

import telemetry.TelemetryClient;
import telemetry.TelemetryService;

// Wraps one payload object; kind selects the behaviour where members share a signature.
public final class MultiTypeAdapter
  implements AnimatableProperty,
  i_2,
  Continuation,
  ValueSupplier,
  ResponseAdapter,
  ResponseCallback,
  LoaderFactory,
  AssetFetcherFactory,
  UriFetcherFactory,
  ResultObserver,
  ContentInfoView,
  EventListener,
  UploadCallback,
  FragmentCallback,
  ResultCallback,
  com.google.android.gms.common.internal.e_2
{
  public static volatile MultiTypeAdapter instance;
  /**
   * Fixed at construction. Value 15 picks the asset loader in createLoader, and values 22 and 18
   * change toString.
   */
  public final int kind;
  /**
   * Not final and untyped. Its runtime type must match the cast in whichever method is called, or
   * that call fails with ClassCastException.
   */
  public Object payload;

  /**
   * Kind 8 gets an ArrayDeque used as the builder pool, and kind 3 leaves payload null. Every
   * other kind gets an empty HashSet, which getSnapshot and the version set read.
   */
  public MultiTypeAdapter(int kind) {
    this.kind = kind;
    switch (kind) {
    default:
      payload = new HashSet();
      break;
    case 8:
      payload = new ArrayDeque();
      break;
    case 3:
      break;
    }
  }

  public MultiTypeAdapter(int kind, Object payload) {
    this.kind = kind;
    this.payload = payload;
  }

  /**
   * Only kind and object are stored; the layout argument is not kept.
   */
  public MultiTypeAdapter(LinearLayoutCompat layout, Object object, int kind) {
    this.kind = kind;
    this.payload = object;
  }

  public MultiTypeAdapter(ContentInfo contentInfo) {
    this.kind = 18;
    // getClass() forces a NullPointerException for a null argument before anything is stored.
    contentInfo.getClass();
    this.payload = (ContentInfo)contentInfo;
  }

  /**
   * Kind 21 instances serve onUploadComplete. The name argument is not stored.
   */
  public MultiTypeAdapter(UploadService uploadService, String name) {
    this.kind = 21;
    this.payload = uploadService;
  }

  /**
   * Forwards an item or a list of items to the MediaBrowserService.Result held in payload. Each
   * Parcel is rewound to position 0 before unmarshalling and recycled afterwards, so callers must
   * not reuse the parcels passed in. A null list and any result that is neither a List nor a
   * Parcel both send null.
   */
  public void sendResult(Object result) {
    boolean isList = result instanceof List;
    ArrayList items = null;
    MediaBrowserService.Result target = (MediaBrowserService.Result)this.payload;
    if (isList) {
      List parcels = (List)result;
      if (parcels != null) {
        items = new ArrayList<>();
        for (Parcel parcel : (List<Parcel>)parcels) {
          parcel.setDataPosition(0);
          items.add(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
          parcel.recycle();
        }
      }
      target.sendResult(items);
    } else if (result instanceof Parcel) {
      Parcel parcel = (Parcel)result;
      parcel.setDataPosition(0);
      target.sendResult(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
      parcel.recycle();
    } else {
      target.sendResult(null);
    }
  }

  public void logAtLevel(int level, String message, List args, boolean service, boolean monitored) {
    // Shifts level to a zero-based index. Levels 1, 2, 4 and 5 map to debug, error, verbose and
    // warn. Any other level, including 3, falls to info.
    int index = level - 1;
    HostedComponent forwarder = (EventForwarder)this.payload;
    LogChannel channel;
    if (index != 0) {
      if (index != 1) {
        if (index != 3) {
          if (index != 4) {
            MeasurementLogger logger = ((MeasurementHost)forwarder.host).logger;
            MeasurementHost.checkInitialized(logger);
            channel = logger.info;
          } else if (service) {
            MeasurementLogger logger = ((MeasurementHost)forwarder.host).logger;
            MeasurementHost.checkInitialized(logger);
            channel = logger.serviceWarn;
          } else if (!monitored) {
            MeasurementLogger logger = ((MeasurementHost)forwarder.host).logger;
            MeasurementHost.checkInitialized(logger);
            channel = logger.unmonitoredWarn;
          } else {
            MeasurementLogger logger = ((MeasurementHost)forwarder.host).logger;
            MeasurementHost.checkInitialized(logger);
            channel = logger.warn;
          }
        } else {
          MeasurementLogger logger = ((MeasurementHost)forwarder.host).logger;
          MeasurementHost.checkInitialized(logger);
          channel = logger.verbose;
        }
      } else if (service) {
        MeasurementLogger logger = ((MeasurementHost)forwarder.host).logger;
        MeasurementHost.checkInitialized(logger);
        channel = logger.serviceError;
      } else if (!monitored) {
        MeasurementLogger logger = ((MeasurementHost)forwarder.host).logger;
        MeasurementHost.checkInitialized(logger);
        channel = logger.unmonitoredError;
      } else {
        MeasurementLogger logger = ((MeasurementHost)forwarder.host).logger;
        MeasurementHost.checkInitialized(logger);
        channel = logger.error;
      }
    } else {
      MeasurementLogger logger = ((MeasurementHost)forwarder.host).logger;
      MeasurementHost.checkInitialized(logger);
      channel = logger.debug;
    }
    // Argument count picks the logging call. Counts other than 1, 2 or 3 log the message alone and
    // drop all arguments.
    int size = args.size();
    if (size != 1) {
      if (size != 2) {
        if (size != 3) {
          channel.log(message);
          return;
        }
        channel.logWithThreeArgs(message, args.get(0), args.get(1), args.get(2));
        return;
      }
      // This overload takes its two arguments before the message, unlike the one- and
      // three-argument calls.
      channel.logWithTwoArgs(args.get(0), args.get(1), message);
      return;
    }
    channel.logWithArg(message, args.get(0));
  }

  @Override
  public void onComplete() {
    ((ResultObserver)this.payload).onComplete();
  }

  @Override
  public ClipData getClip() {
    return ((ContentInfo)this.payload).getClip();
  }

  /**
   * Builds a single-point animation when the first keyframe reports static, otherwise a path
   * animation over the whole list. An empty list throws on get(0).
   */
  @Override
  public KeyframeAnimation createAnimation() {
    KeyframeAnimation animation;
    List list = (List)this.payload;
    if (((AnimationKeyframe)list.get(0)).isStatic()) {
      animation = new PointAnimation(1, list);
    } else {
      animation = new PathAnimation(list);
    }
    return animation;
  }

  @Override
  public int getFlags() {
    return ((ContentInfo)this.payload).getFlags();
  }

  @Override
  public ContentInfo toContentInfo() {
    return (ContentInfo)this.payload;
  }

  @Override
  public ResourceFetcher buildFetcher(Uri uri) {
    return new ContentUriFetcher((ContentResolver)this.payload, uri, 1);
  }

  /**
   * Only an empty or null origin is accepted; any other origin throws. Accepted events are logged
   * under origin "auto" with name "_err", the given bundle and the current wall-clock time. The
   * getClass() call fails fast if the host's clock is null.
   */
  @Override
  public void onEvent(String origin, Bundle bundle) {
    boolean empty = TextUtils.isEmpty(origin);
    EventRecorder recorder = (EventRecorder)this.payload;
    if (!empty) {
      recorder.getClass();
      throw new IllegalStateException("Unexpected call on client side");
    }
    ((MeasurementHost)recorder.host).clock.getClass();
    recorder.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
  }

  /**
   * The registry is not consulted. Kind 15 builds an asset loader over the stored AssetManager,
   * and any other kind builds a URI loader. Both receive this adapter, so the loader calls back
   * into buildAssetFetcher or buildFetcher.
   */
  @Override
  public ResourceLoader createLoader(LoaderRegistry registry) {
    switch (this.kind) {
      case 15:
        AssetLoader assetLoader;
        assetLoader = new AssetLoader((AssetManager)this.payload, 0, this);
        return assetLoader;
      default:
        UriLoader uriLoader;
        uriLoader = new UriLoader(this);
        return uriLoader;
    }
  }

  @Override
  public void onSubscribe(SubscriptionHandle handle) {
    ((ResultObserver)this.payload).onSubscribe(handle);
  }

  /**
   * Uses the manager passed in rather than payload, so it works for any kind.
   */
  @Override
  public ResourceFetcher buildAssetFetcher(AssetManager manager, String path) {
    AssetFileFetcher fetcher;
    fetcher = new AssetFileFetcher(manager, path, 0);
    return fetcher;
  }

  /**
   * Resumes the suspended caller with the error wrapped as a failure result, so it surfaces as an
   * exception at the resume point.
   */
  @Override
  public void onFailure(HttpCall call, Throwable error) {
    FailureResult failure = DimenReader.createFailure(error);
    ((ResumableContinuation)this.payload).resumeWith(failure);
  }

  @Override
  public Type responseType() {
    return (Type)this.payload;
  }

  /**
   * The call runs asynchronously. The future returns at once and is completed later through the
   * delegate wrapping it.
   */
  @Override
  public Object adapt(ServiceCall call) {
    CancelableCallFuture future;
    future = new CancelableCallFuture(call);
    call.enqueue(new ServiceDelegate(13, future));
    return future;
  }

  /**
   * A null error is turned into a NullPointerException inside the try, so the observer receives
   * onError with it. For a non-null error the observer instead gets onNext with a new module and
   * then onComplete. If onNext throws, onError replaces onComplete. If onError itself throws,
   * fatal errors are rethrown and others are reported together through the global hook.
   */
  @Override
  public void onError(Throwable error) {
    ResultObserver observer = (ResultObserver)this.payload;
    try {
      if (error == null) {
        throw new NullPointerException("error == null");
      }
      observer.onNext(new AppModule(0));
    }
    catch (Throwable throwable) {
      try {
        observer.onError(throwable);
      }
      catch (Throwable nested) {
        FatalErrors.throwIfFatal(nested);
        ErrorHooks.report(new CompositeException(throwable, nested));
      }
      return;
    }
    observer.onComplete();
  }

  /**
   * Rejects a null response. Otherwise it emits a fresh module and does not read the response's
   * contents.
   */
  @Override
  public void onNext(Object object) {
    if ((HttpResponse)object == null) {
      throw new NullPointerException("response == null");
    }
    AppModule result = new AppModule(0);
    ((ResultObserver)this.payload).onNext(result);
  }

  /**
   * Writes the interface token, then a 0 or 1 presence flag, followed by the payload parcelable
   * only when it is non-null. It then sends transaction code 1 with flag 1 and no reply parcel.
   * The request parcel is recycled even if transact throws. The completion source is resolved with
   * null only after a successful send. Any throwable escapes unchecked through sneakyThrow.
   */
  @Override
  public void p(Object clientObject, Object sourceObject) {
    try {
      com.google.android.gms.common.internal.f_2 client = (TelemetryClient)clientObject;
      TaskCompletionSource source = (TaskCompletionSource)sourceObject;
      BinderProxy service = (TelemetryService)client.getService();
      service.getClass();
      Parcel parcel = Parcel.obtain();
      parcel.writeInterfaceToken(service.descriptor);
      int version = ParcelSupport.version;
      com.google.android.gms.common.internal.q_2 data = (com.google.android.gms.common.internal.q_2)this.payload;
      if (data == null) {
        parcel.writeInt(0);
      } else {
        parcel.writeInt(1);
        data.writeToParcel(parcel, 0);
      }
      try {
        service.remote.transact(1, parcel, null, 1);
      } finally {
        parcel.recycle();
      }
      source.setResult(null);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public int getSource() {
    return ((ContentInfo)this.payload).getSource();
  }

  /**
   * A non-success HTTP status resumes with an HttpException failure. A success with a null body
   * resumes with a KotlinNullPointerException naming the declaring class and method taken from the
   * request's invocation tag. If that tag is missing, the exception is thrown here instead of
   * resuming. Otherwise it resumes with the body.
   */
  @Override
  public void onResponse(HttpCall call, HttpResponse response) {
    ContinuationHandle continuation = (ResumableContinuation)this.payload;
    if (!response.raw.isSuccessful()) {
      continuation.resumeWith(DimenReader.createFailure(new HttpException(response)));
    } else if (response.body == null) {
      Object tag = call.request().tag(InvocationTag.class);
      if (tag == null) {
        throw new KotlinNullPointerException();
      }
      Method method = ((InvocationTag)tag).method;
      Class declaringClass = method.getDeclaringClass();
      KotlinNullPointerException error = new KotlinNullPointerException("Response from " + declaringClass.getName() + "." + method.getName() + " was null but response body type was declared as non-null");
      continuation.resumeWith(DimenReader.createFailure(error));
    } else {
      continuation.resumeWith(response.body);
    }
  }

  @Override
  public List getKeyframes() {
    return (List)this.payload;
  }

  /**
   * True only for exactly one keyframe that is itself static; two static keyframes give false.
   */
  @Override
  public boolean isStatic() {
    List list = (List)this.payload;
    return list.size() == 1 && ((AnimationKeyframe)list.get(0)).isStatic();
  }

  /**
   * Successful and cancelled tasks pass through unchanged, as do failures that are not
   * ApiException. Status 43000 and 15 are replaced by failed tasks with user-facing messages.
   * Statuses 17 and 43001 to 43003 start one fresh request through the client held in the tagged
   * holder, and that new task is returned without a further retry. Any other status returns the
   * original failed task.
   */
  @Override
  public Object then(Task task) {
    boolean bl = task.isSuccessful();
    if (!bl && !task.isCanceled()) {
      Exception exception = task.getException();
      if (exception instanceof ApiException) {
        switch (((ApiException)exception).a.a_3) {
          default: {
            break;
          }
          case 43000: {
            task = Tasks.forException((Exception)new Exception("Failed to get app set ID due to an internal error. Please try again later."));
            break;
          }
          case 43001:
          case 43002:
          case 43003:
          case 17: {
            task = ((AppSetIdClient)((TaggedHolder)this.payload).delegate).getAppSetIdInfo();
            break;
          }
          case 15: {
            task = Tasks.forException((Exception)new Exception("The operation to get app set ID timed out. Please try again later."));
          }
        }
      }
      return task;
    }
    return task;
  }

  /**
   * Kinds 22 and 18 wrap the payload in a labelled form; every other kind uses Object's identity
   * string.
   */
  @Override
  public String toString() {
    switch (this.kind) {
      case 22: {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(super.toString());
        stringBuilder.append("{fragment=");
        stringBuilder.append((FragmentReference)this.payload);
        stringBuilder.append("}");
        return stringBuilder.toString();
      }
      case 18: {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ContentInfoCompat{");
        stringBuilder.append((ContentInfo)this.payload);
        stringBuilder.append("}");
        return stringBuilder.toString();
      }
    }
    return super.toString();
  }

  /**
   * Fails fast with IllegalStateException when no config is set. Providers 0 and 2 are cached and
   * provider 1 is not. The four composites are each built from those same three instances, so they
   * share the cached values and differ only in their final index: 2, 3, 0 and 1.
   */
  public DialogViews buildComponent() {
    ComponentConfig config = (ComponentConfig)this.payload;
    if (config == null) {
      throw new IllegalStateException(ComponentConfig.class.getCanonicalName() + " must be set");
    }
    DialogViews views = new DialogViews();
    views.firstCached = CachedProviders.wrap(new ConfigProvider(config, 0));
    ValueProvider secondCached = CachedProviders.wrap(new ConfigProvider(config, 2));
    views.secondCached = secondCached;
    ConfigProvider direct = new ConfigProvider(config, 1);
    views.plainProvider = direct;
    ValueProvider first = (ValueProvider)views.firstCached;
    views.firstComposite = CachedProviders.wrap(new CompositeProvider(first, secondCached, direct, 2));
    ValueProvider firstForSecond = (ValueProvider)views.firstCached;
    ValueProvider secondForSecond = (ValueProvider)views.secondCached;
    ConfigProvider directForSecond = (ConfigProvider)views.plainProvider;
    views.secondComposite = CachedProviders.wrap(new CompositeProvider(firstForSecond, secondForSecond, directForSecond, 3));
    ValueProvider firstForThird = (ValueProvider)views.firstCached;
    ValueProvider secondForThird = (ValueProvider)views.secondCached;
    ConfigProvider directForThird = (ConfigProvider)views.plainProvider;
    views.thirdComposite = CachedProviders.wrap(new CompositeProvider(firstForThird, secondForThird, directForThird, 0));
    ValueProvider firstForFourth = (ValueProvider)views.firstCached;
    ValueProvider secondForFourth = (ValueProvider)views.secondCached;
    ConfigProvider directForFourth = (ConfigProvider)views.plainProvider;
    views.fourthComposite = CachedProviders.wrap(new CompositeProvider(firstForFourth, secondForFourth, directForFourth, 1));
    return views;
  }

  @Override
  public Object supply() {
    // Each call builds a new snapshot over the parent of the stored node, not the node itself.
    Object object = new ConsentSnapshot((ConsentNode)((ConsentNode)this.payload).parent);
    return object;
  }

  /**
   * Takes the first queued entry from the payload's deque, which removes it even when no target is
   * found later. A missing entry or an unknown target only logs a warning. Only a found target
   * receives the result code and data.
   */
  @Override
  public void onResult(Object result) {
    ResultData data = (ResultData)result;
    K_2 fragmentManager = (K_2)this.payload;
    H_2 info = (H_2)fragmentManager.C.pollFirst();
    if (info == null) {
      Log.w((String)"FragmentManager", (String)("No Activities were started for result for " + this));
    } else {
      hd store = fragmentManager.c;
      String who = info.a;
      s_2 fragment = store.f(who);
      if (fragment == null) {
        Log.w((String)"FragmentManager", (String)("Activity result delivered for unknown Fragment " + who));
      } else {
        int resultCode = data.resultCode;
        fragment.x(info.d, resultCode, data.data);
      }
    }
  }

  // Handles the result of a bundle upload: deletes the sent rows on success, schedules a retry otherwise.
  @Override
  public void onUploadComplete(String appId, int status, IOException error, byte[] body, Map headers) {
    // Must run on the service's worker thread; the check and start run before any state is
    // touched.
    UploadService service = (UploadService)this.payload;
    service.getWorker().checkOnWorkerThread();
    service.ensureStarted();
    try {
      // A null body is treated as empty so the size logged on success is 0.
      if (body == null) {
        body = new byte[0];
      }
      ArrayList rowIds = service.uploadingRowIds;
      F_2.i(rowIds);
      // The in-flight row list is cleared before the outcome is examined, so the next upload
      // starts with no leftover ids.
      service.uploadingRowIds = null;
      checkStatus: {
        // Only status 200 or 204 with no IO error counts as success. Any other status, or 200/204
        // with an error, goes to the retry path below.
        if (status != 200) {
          if (status != 204) {
            break checkStatus;
          }
          status = 204;
        }
        if (error == null) {
          try {
            TimestampPreference lastSuccess = service.settings.lastSuccessfulUpload;
            ((SystemClockSource)service.getClock()).getClass();
            lastSuccess.set(System.currentTimeMillis());
            // A successful upload resets the last-failure time to 0 after stamping the success
            // time.
            service.settings.lastFailedUpload.set(0L);
            service.scheduleUpload();
            service.getLogger().verbose.logWithTwoArgs(status, body.length, "Successful upload. Got network response. code, size");
            QueueDatabase database = service.database;
            UploadService.checkComponent(database);
            // All deletions share one transaction. Each delete must remove exactly one row. If a
            // row fails, the error is swallowed when its id is in retainedRowIds and rethrown
            // otherwise. A rethrown error skips setTransactionSuccessful, so every delete in the
            // batch rolls back and the catch below disables uploads.
            database.beginTransaction();
            try {
              for (Long rowId : (ArrayList<Long>)rowIds) {
                try {
                  QueueDatabase queue = service.database;
                  UploadService.checkComponent(queue);
                  long id = rowId;
                  queue.checkOnWorkerThread();
                  queue.checkInitialized();
                  SQLiteDatabase db = queue.getDatabase();
                  String[] args = {String.valueOf(id)};
                  try {
                    if (db.delete("queue", "rowid=?", args) != 1) {
                      throw new SQLiteException("Deleted fewer rows from queue than expected");
                    }
                  } catch (SQLiteException deleteError) {
                    MeasurementLogger logger = ((MeasurementHost)queue.host).logger;
                    MeasurementHost.checkInitialized(logger);
                    logger.error.logWithArg("Failed to delete a bundle in a queue table", deleteError);
                    throw deleteError;
                  }
                } catch (SQLiteException rowError) {
                  ArrayList retained = service.retainedRowIds;
                  if (retained == null || !retained.contains(rowId)) {
                    throw rowError;
                  }
                }
              }
              QueueDatabase queue = service.database;
              UploadService.checkComponent(queue);
              queue.setTransactionSuccessful();
            } finally {
              QueueDatabase queue = service.database;
              UploadService.checkComponent(queue);
              // Runs on both paths, so the transaction is always closed even when a row error
              // escapes.
              queue.endTransaction();
            }
            service.retainedRowIds = null;
            NetworkMonitor network = service.network;
            UploadService.checkComponent(network);
            // Starts the next upload right away only when the network is available and more data
            // is pending. Otherwise it clears the pending timestamp and reschedules.
            if (network.isNetworkAvailable() && service.hasPendingUploads()) {
              service.uploadData();
            } else {
              service.pendingTimestamp = -1L;
              service.scheduleUpload();
            }
            service.uploadDisabledTime = 0L;
            return;
          } catch (SQLiteException databaseError) {
            service.getLogger().error.logWithArg("Database error while trying to delete uploaded bundles", databaseError);
            ((SystemClockSource)service.getClock()).getClass();
            // Uses monotonic elapsed time for the disable mark, while the upload preferences above
            // use wall-clock time.
            service.uploadDisabledTime = SystemClock.elapsedRealtime();
            service.getLogger().verbose.logWithArg("Disable upload, time", service.uploadDisabledTime);
            return;
          }
        }
      }
      service.getLogger().verbose.logWithTwoArgs(status, error, "Network upload failed. Will retry later. code, error");
      TimestampPreference lastFailure = service.settings.lastFailedUpload;
      ((SystemClockSource)service.getClock()).getClass();
      lastFailure.set(System.currentTimeMillis());
      // 503 and 429 responses additionally stamp a backoff time on top of the failure time.
      if (status == 503 || status == 429) {
        TimestampPreference lastBackoff = service.settings.lastBackoff;
        ((SystemClockSource)service.getClock()).getClass();
        lastBackoff.set(System.currentTimeMillis());
      }
      QueueDatabase database = service.database;
      UploadService.checkComponent(database);
      // Marks the sent rows for retry rather than deleting them, so they are included in a later
      // attempt.
      database.markForRetry(rowIds);
      service.scheduleUpload();
    } finally {
      // Runs on every exit path, including returns and exceptions, so the in-progress flag never
      // stays set.
      service.uploadInProgress = false;
      service.finishUpload();
    }
  }

  /**
   * The unchecked cast to T lets checked exceptions leave methods that do not declare them. It
   * never returns normally; the return type only lets callers write "throw sneakyThrow(e)".
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Takes a pooled builder under the deque's lock, or creates a new one when the pool is empty.
   * Needs a kind 8 instance.
   */
  public ReusableBuilder obtainBuilder() {
    ReusableBuilder builder;
    synchronized ((ArrayDeque)this.payload) {
      builder = (ReusableBuilder)((ArrayDeque)this.payload).poll();
    }
    return builder == null ? new ReusableBuilder() : builder;
  }

  public void recycleBuilder(ReusableBuilder builder) {
    synchronized ((ArrayDeque)this.payload) {
      // Caps the pool at 10 builders; extra builders are simply dropped.
      if (((ArrayDeque)this.payload).size() < 10) {
        ((ArrayDeque)this.payload).offer(builder);
      }
      return;
    }
  }

  public int getDefaultPort() {
    Endpoint endpoint = (Endpoint)this.payload;
    endpoint.getClass();
    Scheme scheme = endpoint.scheme;
    // Slot 2 of the generated switch map gives 443 and slot 1 gives 80. Any other slot throws
    // AssertionError naming the scheme.
    switch (SchemeSwitchMap.$SwitchMap$endpoints$Scheme[scheme.ordinal()]) {
      default: {
        throw new AssertionError(scheme + " not handled");
      }
      case 2: {
        return 443;
      }
      case 1:
    }
    return 80;
  }

  /**
   * The lock guards only creation of the wrapper. The returned set is a read-only live view, so
   * later additions to the HashSet show through, and reads of it are not synchronized.
   */
  public Set getSnapshot() {
    synchronized ((HashSet)this.payload) {
      MultiTypeAdapter multiTypeAdapter = this;
      Set set = ((HashSet)multiTypeAdapter.payload);
      return Collections.unmodifiableSet(set);
    }
  }

  /**
   * The resolver is read before the shutdown check. After shutdown the fallback metadata is always
   * returned. When no resolver exists yet, a task is queued on the client's executor and the
   * fallback is returned for this call. A resolved request also falls back when no metadata can be
   * built from its headers; a null enabled flag counts as false.
   */
  public CallMetadata lookupCache(CallRequest request) {
    Object object = ((ChannelClient)this.payload).resolver;
    if (((ChannelClient)this.payload).shutdown.get()) {
      return ((ChannelClient)this.payload).fallbackMetadata;
    }
    if (object == null) {
      ((ChannelClient)this.payload).executor.execute((Runnable)new TaskRunnable(15, this));
      return ((ChannelClient)this.payload).fallbackMetadata;
    }
    ConfigHeaders headers = ((ConfigResolver)object).resolve(request);
    CallSettings settings = request.settings;
    CallMetadata metadata = MetadataUtils.fromHeaders(headers, Boolean.TRUE.equals(settings.enabled));
    if (metadata != null) {
      return metadata;
    }
    return ((ChannelClient)this.payload).fallbackMetadata;
  }
}
