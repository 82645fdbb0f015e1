/*
 * Bundles many unrelated helpers into one class: each instance holds an int kind plus two untyped
 * slots, primary and secondary. Each method casts those slots to the types it needs, so a method
 * called on an instance built for another purpose fails with ClassCastException. The kind is read
 * only by two constructors, the onFailure overloads, onSuccess and toString; elsewhere the
 * constructor that was used decides what the slots hold. The groups are a cross-process file lock
 * (acquireWelteTec, then releaseFileLock), a grouped linked map whose sentinel head and
 * key-to-entry HashMap are shared by putEntryValue, pollEntry, evictLastValue and toString, a
 * two-level bitmap memory cache, an MPEG pack scan for seeking, media load events forwarded
 * through resolvePair, and JSON response conversion.
 */
package app.weltetec;

import app.animation.CompositionFactory;
import app.animation.LoadResult;

import app.api.ClientOptions;
import app.api.ConnectionFailure;

import app.appset.AppSetIdClientImpl;
import app.appset.AppSetIdScheduler;

import app.background.BoundedBitmapCache;
import app.background.LoadEventTask;

import app.balancer.PickFirstBalancer;
import app.balancer.SubchannelData;

import app.bitmap.BitmapUtils;

import app.channel.AddressAttributes;
import app.channel.AddressGroup;
import app.channel.ConnectionState;
import app.channel.ManagedSubchannel;
import app.channel.StateInfo;
import app.channel.StateListener;

import app.concurrent.ListenableResult;

import app.continuation.TaskContinuation;

import app.convert.BodyConverter;

import app.crash.CrashFileStore;

import app.dao.EntityAdapter;

import app.dynamic.WrappedObject;

import app.json.JsonAdapter;
import app.json.JsonConfig;

import app.jsonreader.JsonTokenReader;
import app.jsonreader.TokenType;

import app.logging.AnimationLog;

import app.memory.CacheKey;
import app.memory.CachedImage;
import app.memory.MemoryCacheTier;
import app.memory.SizedEntry;
import app.memory.WeakReferenceCache;

import app.pool.GroupEntry;
import app.pool.PoolKey;

import app.scheduling.ScheduledTask;

import app.service.ServiceConnectionState;

import app.storage.BoundQuery;
import app.storage.SqlDatabase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.internal.util.zzbt;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.util.zzt;
import com.google.android.gms.ads.internal.zzu;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterscrollerAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.internal.ads.B_2;
import com.google.android.gms.internal.ads.C7_2;
import com.google.android.gms.internal.ads.C_2;
import com.google.android.gms.internal.ads.E_2;
import com.google.android.gms.internal.ads.H7_2;
import com.google.android.gms.internal.ads.Hb;
import com.google.android.gms.internal.ads.Jm;
import com.google.android.gms.internal.ads.L3_2;
import com.google.android.gms.internal.ads.NH;
import com.google.android.gms.internal.ads.Op;
import com.google.android.gms.internal.ads.Qz;
import com.google.android.gms.internal.ads.Ro;
import com.google.android.gms.internal.ads.Rs;
import com.google.android.gms.internal.ads.Rx;
import com.google.android.gms.internal.ads.Sp;
import com.google.android.gms.internal.ads.T4_2;
import com.google.android.gms.internal.ads.Tb;
import com.google.android.gms.internal.ads.Ub;
import com.google.android.gms.internal.ads.Up;
import com.google.android.gms.internal.ads.V2_2;
import com.google.android.gms.internal.ads.Yw;
import com.google.android.gms.internal.ads.cA;
import com.google.android.gms.internal.ads.cc;
import com.google.android.gms.internal.ads.ev;
import com.google.android.gms.internal.ads.ew;
import com.google.android.gms.internal.ads.gn;
import com.google.android.gms.internal.ads.hK;
import com.google.android.gms.internal.ads.hd;
import com.google.android.gms.internal.ads.hf;
import com.google.android.gms.internal.ads.if_;
import com.google.android.gms.internal.ads.kf;
import com.google.android.gms.internal.ads.lC;
import com.google.android.gms.internal.ads.lf;
import com.google.android.gms.internal.ads.lp;
import com.google.android.gms.internal.ads.mK;
import com.google.android.gms.internal.ads.nC;
import com.google.android.gms.internal.ads.oC;
import com.google.android.gms.internal.ads.pI;
import com.google.android.gms.internal.ads.pK;
import com.google.android.gms.internal.ads.qc;
import com.google.android.gms.internal.ads.rI;
import com.google.android.gms.internal.ads.sI;
import com.google.android.gms.internal.ads.tK;
import com.google.android.gms.internal.ads.u0_2;
import com.google.android.gms.internal.ads.u1_2;
import com.google.android.gms.internal.ads.ux;
import com.google.android.gms.internal.ads.vd;
import com.google.android.gms.internal.ads.yJ;
import com.google.android.gms.internal.measurement.o_2;
import com.google.android.gms.internal.measurement.v_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.JsonIOException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipInputStream;

import okhttp3.ResponseBody;

/**
 * Each interface method reads the slots the matching constructor filled, so pair every method with
 * the constructor that fills the types it casts to.
 */
public final class TaggedHolder implements AppSetIdClient, BodyConverter, OnCompleteListener, C_2, com.google.android.gms.common.internal.c_2, MediationAdLoadCallback, cA, Qz, ev, tK, yJ, v_2, StateListener, MemoryCacheTier {
   /**
    * Read by the switch statements in the constructors, onFailure, onSuccess and toString; values
    * seen here include 3, 4, 7, 8, 9, 12, 14, 22, 23 and 29.
    */
   public final int kind;
   public final Object primary;
   /**
    * Not final because the two-argument constructor leaves it null while the others assign it.
    */
   public Object secondary;

   public TaggedHolder(int kind, Object primary) {
      this.kind = kind;
      this.primary = primary;
   }

   /**
    * Opens or creates generatefid.lock in the app's files directory and blocks until it holds an
    * exclusive lock on it. It returns a kind 3 holder with the channel in primary and the lock in
    * secondary, which releaseFileLock later releases. On any failure it returns null, so callers
    * must handle running without the lock.
    */
   public static TaggedHolder acquireWelteTec(Context context) {
      FileChannel channel = null;
      FileLock lock = null;
      try {
         File file = new File(context.getFilesDir(), "generatefid.lock");
         channel = new RandomAccessFile(file, "rw").getChannel();
         // FileChannel.lock waits until no other process holds the lock; it throws
         // OverlappingFileLockException if this JVM already holds an overlapping lock, and that
         // case is caught below.
         lock = channel.lock();
         return new TaggedHolder(channel, 3, lock);
      } catch (IOException | Error | OverlappingFileLockException error) {
         Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", error);
         // A lock or channel that was partly obtained before the failure is released and closed
         // here, so a failed attempt leaves no open descriptor; errors during this cleanup are
         // swallowed.
         if (lock != null) {
            try {
               lock.release();
            } catch (IOException ignored) {
            }
         }

         if (channel != null) {
            try {
               channel.close();
            } catch (IOException ignored) {
            }
         }

         return null;
      }
   }

   /**
    * Counts how many chunks of at most limit items are needed for total items, plus one for the
    * items left over in a last partial chunk. For total 5 and limit 2 the loop closes two chunks
    * and leaves count 1, so the result is 3. For total 4 and limit 2 the loop leaves count 0 and
    * the result is 2. With limit 1 every item closes a chunk, so the result is total; with total 0
    * or less the loop never runs and the result is 0.
    */
   public static int countChunks(int total, int limit) {
      int count = 0;
      int chunks = 0;

      for (int index = 0; index < total; ++index) {
         ++count;
         if (count == limit) {
            ++chunks;
            count = 0;
         } else if (count > limit) {
            ++chunks;
            count = 1;
         }
      }

      return count > 0 ? chunks + 1 : chunks;
   }

   /**
    * Does nothing when primary holds no Handler. Otherwise it posts a v_2 built from this holder
    * and the event with the integer 2, where postCallback passes 1.
    */
   public void postNotify(NH event) {
      // The empty block only takes and releases the event's monitor before the event is handed to
      // another thread.
      synchronized(event){}
      Handler handler = (Handler)this.primary;
      if (handler != null) {
         handler.post(new com.google.android.gms.common.api.internal.v_2(this, event, 2, false));
      }

   }

   /**
    * Maps a media id to a Pair of the owner's d field and a rebuilt id. A null id gives a Pair
    * with a null second element. A non-null id whose d value matches no entry in owner.c gives
    * null, and the event forwarders treat null as a signal to drop the event.
    */
   public Pair resolvePair(pK id) {
      rI owner = (rI)this.primary;
      pK resolved = null;
      if (id != null) {
         for (int index = 0; index < owner.c.size(); ++index) {
            if (((pK)owner.c.get(index)).d == id.d) {
               // The rebuilt id comes from calling a on the id with a Pair of owner.b and the id's
               // own a field, so it is a new value rather than the one passed in.
               resolved = id.a(Pair.create(owner.b, id.a));
               break;
            }
         }

         if (resolved == null) {
            return null;
         }
      }

      return Pair.create(owner.d, resolved);
   }

   public void postCallback(Jm callback) {
      Handler handler = (Handler)this.primary;
      if (handler != null) {
         handler.post(new com.google.android.gms.common.api.internal.v_2(this, callback, 1, false));
      }

   }

   /**
    * Handles the Android trim levels. From 40 up, i is called with -1. From 10 to 19, i gets half
    * the cache's d value, read under the cache lock, so d 8000 gives 4000. Every other level, such
    * as 20, leaves the cache untouched.
    */
   @Override
   public void trimMemory(int level) {
      if (level >= 40) {
         ((BoundedBitmapCache)this.secondary).i(-1);
      } else if (10 <= level && level < 20) {
         u1_2 cache = (BoundedBitmapCache)this.secondary;
         int size;
         synchronized(cache) {
            size = cache.d;
         }
         cache.i(size / 2);
      }

   }

   /**
    * Looks only in the bounded cache in secondary; the weak cache in primary is not consulted on
    * this path, and a miss returns null.
    */
   @Override
   public CachedImage get(CacheKey key) {
      SizedEntry entry = (SizedEntry)((BoundedBitmapCache)this.secondary).c(key);
      return entry != null ? new CachedImage(entry.bitmap, entry.extras) : null;
   }

   /**
    * Works out the bitmap's allocation size and compares it with the cache's e field, read under
    * the cache lock. A 4 MB bitmap with e at 10 MB goes into the bounded cache. A 12 MB one is
    * passed to e on the bounded cache with its key and then stored in the weak cache in primary.
    */
   @Override
   public void set(CacheKey key, Bitmap bitmap, Map extras) {
      int size = BitmapUtils.getAllocationSize(bitmap);
      u1_2 cache = (BoundedBitmapCache)this.secondary;
      int maxSize;
      synchronized(cache) {
         maxSize = cache.e;
      }

      if (size <= maxSize) {
         ((BoundedBitmapCache)this.secondary).d(key, new SizedEntry(bitmap, extras, size));
      } else {
         ((BoundedBitmapCache)this.secondary).e(key);
         ((WeakReferenceCache)this.primary).put(key, bitmap, extras, size);
      }
   }

   /**
    * This forwarder and e, h, g and m differ only in the task they post. Each resolves the id
    * through resolvePair and posts a task to the j field of the sI in secondary only when a Pair
    * comes back; pI tasks are tagged 0 here, 1 in e and 2 in h.
    */
   @Override
   public void d(int windowIndex, pK id, hK loadInfo, mK mediaData) {
      Pair pair = this.resolvePair(id);
      if (pair != null) {
         Rs handler = (Rs)((sI)this.secondary).j;
         ((Yw)handler).b(new pI(this, pair, loadInfo, mediaData, 0));
      }

   }

   @Override
   public void e(int windowIndex, pK id, hK loadInfo, mK mediaData) {
      Pair pair = this.resolvePair(id);
      if (pair != null) {
         Rs handler = (Rs)((sI)this.secondary).j;
         ((Yw)handler).b(new pI(this, pair, loadInfo, mediaData, 1));
      }

   }

   /**
    * Scans at most 20000 bytes from the input's position for pack headers. Each clock reference is
    * converted through the ux in primary and compared with targetTime. The B_2 returned has -1 if
    * the first timestamp is already past the target, 0 with a byte position once the target is
    * bracketed or within 100000, and -2 with the last timestamp if every timestamp stays below it.
    */
   @Override
   public B_2 f(E_2 input, long targetTime) {
      long position = input.f;
      // The window is 20000 bytes unless input.e minus the position is smaller; for example 7000
      // gives a 7000-byte window.
      int bytesToSearch = (int)Math.min(20000L, input.e - position);
      ew buffer = (ew)this.secondary;
      buffer.f(bytesToSearch);
      input.h(buffer.a, 0, bytesToSearch, false);
      int lastPackEnd = -1;
      int lastTimestampPosition = -1;
      // -9223372036854775807 is Long.MIN_VALUE + 1; here it marks that no timestamp has been seen,
      // and the check at the end of the method relies on this.
      long lastTimestamp = -9223372036854775807L;

      while(buffer.n() >= 4) {
         // 0x1BA: pack start code
         if (u0_2.d(buffer.b, buffer.a) != 442) {
            // With no pack start code at the current byte, the scan moves one byte and tries
            // again, so the start code can sit at any offset.
            buffer.j(1);
            continue;
         }

         buffer.j(4);
         long clockReference = V2_2.a(buffer);
         // A pack whose clock value is the no-timestamp marker adds nothing to the search, but its
         // header is still skipped below.
         if (clockReference != -9223372036854775807L) {
            long timestamp = ((ux)this.primary).b(clockReference);
            if (timestamp > targetTime) {
               // Without an earlier timestamp there is nothing to step back to, so only the window
               // start and the timestamp are reported; otherwise the result points at the last
               // pack that was still at or below the target.
               if (lastTimestamp == -9223372036854775807L) {
                  return new B_2(-1, timestamp, position);
               } else {
                  return new B_2(0, -9223372036854775807L, position + lastTimestampPosition);
               }
            }

            // A timestamp at or below the target but within 100000 of it counts as close enough:
            // with target 5,000,000, a timestamp of 4,950,000 returns at the current offset.
            if (100000L + timestamp > targetTime) {
               return new B_2(0, -9223372036854775807L, position + buffer.b);
            }

            lastTimestampPosition = buffer.b;
            lastTimestamp = timestamp;
         }

         // The limit c is saved first, and every truncation case below hands it to i, so a header
         // cut off by the window's end goes no further in this pass.
         int limit = buffer.c;
         skipPackHeader: {
            if (buffer.n() < 10) {
               buffer.i(limit);
            } else {
               buffer.j(9);
               // Only the low three bits of that byte are used, so stuffing runs 0 to 7 bytes; a
               // byte of 0xFD gives 5.
               int stuffingLength = buffer.v() & 7;
               if (buffer.n() < stuffingLength) {
                  buffer.i(limit);
               } else {
                  buffer.j(stuffingLength);
                  if (buffer.n() >= 4) {
                     // 0x1BB: system header
                     if (u0_2.d(buffer.b, buffer.a) == 443) {
                        buffer.j(4);
                        int headerLength = buffer.z();
                        if (buffer.n() < headerLength) {
                           buffer.i(limit);
                           break skipPackHeader;
                        }

                        buffer.j(headerLength);
                     }

                     while(buffer.n() >= 4) {
                        int startCode = u0_2.d(buffer.b, buffer.a);
                        // Packet skipping stops at the next pack start code 442, at 441, or at any
                        // four bytes whose top three are not 00 00 01.
                        if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                           break;
                        }

                        buffer.j(4);
                        if (buffer.n() < 2) {
                           buffer.i(limit);
                           break;
                        }

                        int packetLength = buffer.z();
                        // Each packet is skipped by its length field, clamped to c, so a length
                        // running past the window stops at the limit.
                        buffer.i(Math.min(buffer.c, buffer.b + packetLength));
                     }
                  } else {
                     buffer.i(limit);
                  }
               }
            }
         }

         // Records where the last fully walked pack ended; a -2 result reports this offset rather
         // than the timestamp's own position.
         lastPackEnd = buffer.b;
      }

      if (lastTimestamp != -9223372036854775807L) {
         return new B_2(-2, lastTimestamp, position + lastPackEnd);
      } else {
         // B_2.d is returned when the window held no usable clock reference at all.
         return B_2.d;
      }
   }

   @Override
   public void g(int windowIndex, pK id, hK loadInfo, mK mediaData, IOException error, boolean wasCanceled) {
      Pair pair = this.resolvePair(id);
      if (pair != null) {
         Rs handler = (Rs)((sI)this.secondary).j;
         ((Yw)handler).b(new LoadEventTask(this, pair, loadInfo, mediaData, error, wasCanceled, 2));
      }

   }

   /**
    * Gets the info from the AppSetIdClientImpl in primary, which only the Context constructor's
    * default branch sets, and chains a TaskContinuation tagged 7 onto that task.
    */
   @Override
   public Task getAppSetIdInfo() {
      return ((AppSetIdClientImpl)this.primary).getAppSetIdInfo().continueWithTask(new TaskContinuation(7, this));
   }

   @Override
   public void h(int windowIndex, pK id, hK loadInfo, mK mediaData) {
      Pair pair = this.resolvePair(id);
      if (pair != null) {
         Rs handler = (Rs)((sI)this.secondary).j;
         ((Yw)handler).b(new pI(this, pair, loadInfo, mediaData, 2));
      }

   }

   /**
    * Reacts only while the balancer's map, looked up by this subchannel's addresses with empty
    * attributes, still returns this very subchannel; updates from a subchannel that has been
    * replaced are dropped.
    */
   @Override
   public void onStateChange(StateInfo newState) {
      PickFirstBalancer balancer = (PickFirstBalancer)this.secondary;
      HashMap subchannels = balancer.subchannels;
      ManagedSubchannel subchannel = (ManagedSubchannel)this.primary;
      AddressGroup group = subchannel.getAddressGroup();
      if (subchannels.get(new AddressGroup(group.addresses, AddressAttributes.EMPTY)) == subchannel) {
         ConnectionState reported = newState.state;
         ConnectionState failure = ConnectionState.TRANSIENT_FAILURE;
         // Both TRANSIENT_FAILURE and IDLE trigger a name re-resolution; IDLE also asks the
         // subchannel to reconnect just below.
         if (reported == failure || reported == ConnectionState.IDLE) {
            balancer.helper.refreshNameResolution();
         }

         ConnectionState idle = ConnectionState.IDLE;
         ConnectionState current = newState.state;
         if (current == idle) {
            subchannel.requestConnection();
         }

         SubchannelData data = PickFirstBalancer.getSubchannelData(subchannel);
         // Once the stored state is TRANSIENT_FAILURE, later CONNECTING or IDLE reports are not
         // stored, so the balancer keeps reporting failure until some other state arrives; every
         // other change is stored and pushed through updateBalancingState.
         if (!((StateInfo)data.stateInfo).state.equals(failure) || !current.equals(ConnectionState.CONNECTING) && !current.equals(idle)) {
            data.stateInfo = newState;
            balancer.updateBalancingState();
         }
      }

   }

   /**
    * Works on the object that o() returns, not on primary, writing the value under the name held
    * in secondary and then setting that name to TRUE in the copy's f map.
    */
   @Override
   public hd j(o_2 value) {
      hd copy = ((hd)this.primary).o();
      String name = (String)this.secondary;
      copy.z(name, value);
      ((HashMap)copy.f).put(name, Boolean.TRUE);
      return copy;
   }

   /**
    * Decodes a response body with the adapter in secondary, using the strictness from the
    * JsonConfig in primary. Content left after the first value, such as a second object, throws
    * JsonIOException. The body is closed in the finally block whether reading succeeds or throws.
    */
   @Override
   public Object convert(Object value) {
      ResponseBody body = (ResponseBody)value;
      Reader reader = body.charStream();
      JsonConfig config = (JsonConfig)this.primary;
      JsonTokenReader jsonReader = new JsonTokenReader(reader);
      jsonReader.strictness = config.strictness;

      Object result;
      try {
         result = ((JsonAdapter)this.secondary).read(jsonReader);
         if (jsonReader.peek() != TokenType.END_DOCUMENT) {
            throw new JsonIOException("JSON document was not fully consumed.");
         }
      } finally {
         body.close();
      }

      return result;
   }

   @Override
   public void l(ConnectionFailure failure) {
      // Completes the if_ in primary with a RuntimeException while holding the lock of the
      // ServiceConnectionState in secondary.
      synchronized(((ServiceConnectionState)this.secondary).lock) {
         ((if_)this.primary).zzd(new RuntimeException("Connection failed."));
      }
   }

   @Override
   public void m(int windowIndex, pK id, mK mediaData) {
      Pair pair = this.resolvePair(id);
      if (pair != null) {
         Rs handler = (Rs)((sI)this.secondary).j;
         ((Yw)handler).b(new com.google.android.gms.internal.ads.v_2(this, pair, mediaData, 10));
      }

   }

   /**
    * Creates an empty marker file named by primary under the store's rootDir. createNewFile just
    * returns false when the marker already exists, and an IOException is logged and not rethrown.
    */
   public void writeMarkerFile() {
      String markerName = (String)this.primary;

      try {
         CrashFileStore store = (CrashFileStore)this.secondary;
         (new File((File)store.rootDir, markerName)).createNewFile();
      } catch (IOException error) {
         Log.e("FirebaseCrashlytics", "Error creating marker: " + markerName, error);
      }

   }

   /**
    * Takes the TaskCompletionSource in primary out of the b collection of the object in secondary
    * as soon as the task completes, whatever its outcome.
    */
   @Override
   public void onComplete(Task task) {
      ((com.google.android.gms.common.api.internal.k_2)this.secondary).b.remove((TaskCompletionSource)this.primary);
   }

   /**
    * For kind 14 it logs the error's code, message and domain after the class name of Tb.a, then
    * passes the error to the listener's three methods in turn. Other kinds hand the converted
    * error to cc.zzf. A RemoteException in either branch is logged and swallowed, so this method
    * never throws it.
    */
   @Override
   public void onFailure(AdError error) {
      switch(this.kind) {
      case 14:
         Hb listener = (Hb)this.primary;

         try {
            zzm.zze(((Tb)this.secondary).a.getClass().getCanonicalName() + "failed to loaded mediation ad: ErrorCode = " + error.getCode() + ". ErrorMessage = " + error.getMessage() + ". ErrorDomain = " + error.getDomain());
            listener.d0(error.zza());
            listener.V(error.getCode(), error.getMessage());
            listener.b(error.getCode());
         } catch (RemoteException remoteError) {
            zzm.zzh("", remoteError);
         }

         return;
      default:
         try {
            ((cc)this.primary).zzf(error.zza());
         } catch (RemoteException remoteError) {
            zzm.zzh("", remoteError);
         }
      }

   }

   /**
    * For kind 14 the interstitial ad is stored in Tb.o before zzo is called on the listener, and a
    * T4_2 is returned even if that remote call failed. Other kinds treat a null interscroller ad
    * as a failure and return null. A non-null ad is wrapped in Ub for the callback and the method
    * returns a qc built from secondary, which is cast to Hb here.
    */
   @Override
   public Object onSuccess(Object ad) {
      switch(this.kind) {
      case 14:
         Hb listener = (Hb)this.primary;
         MediationInterstitialAd interstitialAd = (MediationInterstitialAd)ad;

         try {
            ((Tb)this.secondary).o = interstitialAd;
            listener.zzo();
         } catch (RemoteException remoteError) {
            zzm.zzh("", remoteError);
         }

         return new T4_2(11, listener);
      default:
         MediationInterscrollerAd interscrollerAd = (MediationInterscrollerAd)ad;
         cc callback = (cc)this.primary;
         qc result;
         if (interscrollerAd == null) {
            zzm.zzj("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
            result = null;

            try {
               callback.zze("Adapter returned null.");
            } catch (RemoteException remoteError) {
               zzm.zzh("", remoteError);
            }
         } else {
            try {
               callback.z(new Ub(interscrollerAd));
            } catch (RemoteException remoteError) {
               zzm.zzh("", remoteError);
            }

            result = new qc((Hb)this.secondary, 0);
         }

         return result;
      }
   }

   /**
    * Returns one of three values. Null means the event was not a BACK key release. TRUE means the
    * listener in secondary was called with the ViewGroup in primary. FALSE means a BACK release
    * came in but no listener was set.
    */
   public Boolean handleBackKey(KeyEvent event) {
      // key code 4 is BACK, action 1 is UP
      if (event != null && event.getKeyCode() == 4 && event.getAction() == 1) {
         View.OnClickListener listener = (View.OnClickListener)this.secondary;
         if (listener != null) {
            listener.onClick((ViewGroup)this.primary);
            return Boolean.TRUE;
         }

         return Boolean.FALSE;
      }

      return null;
   }

   /**
    * Uses ZIP parsing when the content type names one of three zip types or when the URL path
    * before any query ends in .lottie, so "anim.lottie?v=2" counts as zip. A missing content type
    * is treated as JSON. With both a cacheKey and a NetworkCache, the stream is written to a
    * temporary cache file first and parsed from that file.
    */
   public LoadResult parseAnimationStream(Context context, String url, InputStream stream, String contentType, String cacheKey) throws IOException {
      if (contentType == null) {
         contentType = "application/json";
      }

      boolean isZip = contentType.contains("application/zip");
      NetworkCache cache = (NetworkCache)this.primary;
      FileExtension extension;
      LoadResult result;
      if (!isZip && !contentType.contains("application/x-zip") && !contentType.contains("application/x-zip-compressed") && !url.split("\\?")[0].endsWith(".lottie")) {
         AnimationLog.debug();
         extension = FileExtension.JSON;
         if (cacheKey != null && cache != null) {
            File file = cache.writeTempCacheFile(url, stream, extension);
            result = CompositionFactory.fromJsonStream(new FileInputStream(file.getAbsolutePath()), url);
         } else {
            result = CompositionFactory.fromJsonStream(stream, null);
         }
      } else {
         AnimationLog.debug();
         extension = FileExtension.ZIP;
         if (cacheKey != null && cache != null) {
            File file = cache.writeTempCacheFile(url, stream, extension);
            result = CompositionFactory.fromZipStream(context, new ZipInputStream(new FileInputStream(file)), url);
         } else {
            result = CompositionFactory.fromZipStream(context, new ZipInputStream(stream), null);
         }
      }

      // Only a successful parse turns the temporary file into the final cache file. The new name
      // drops every ".temp" from the absolute path, and a failed rename is only logged, so the
      // result is returned either way.
      if (cacheKey != null && result.value != null && cache != null) {
         String tempName = NetworkCache.filenameForUrl(url, extension, true);
         File tempFile = new File(cache.getCacheDir(), tempName);
         String finalPath = tempFile.getAbsolutePath().replace(".temp", "");
         File finalFile = new File(finalPath);
         boolean renamed = tempFile.renameTo(finalFile);
         finalFile.toString();
         AnimationLog.debug();
         if (!renamed) {
            AnimationLog.warning("Unable to rename cache file " + tempFile.getAbsolutePath() + " to " + finalFile.getAbsolutePath() + ".");
         }
      }

      return result;
   }

   /**
    * Finds or creates the group for key and moves it to the front just after the head, which makes
    * it the last group evictLastValue reaches. It returns the group's most recently added value,
    * or null. When the group already exists the caller's key is recycled, because the map keeps
    * its own equal key.
    */
   public Object pollEntry(PoolKey key) {
      HashMap keyToEntry = (HashMap)this.secondary;
      GroupEntry entry = (GroupEntry)keyToEntry.get(key);
      if (entry == null) {
         entry = new GroupEntry(key);
         keyToEntry.put(key, entry);
      } else {
         key.recycle();
      }

      // unlink the entry and move it right after the head
      GroupEntry previous = entry.prev;
      previous.next = entry.next;
      entry.next.prev = previous;
      GroupEntry head = (GroupEntry)this.primary;
      entry.prev = head;
      entry.next = head.next;
      entry.next.prev = entry;
      entry.prev.next = entry;
      ArrayList values = entry.values;
      int size;
      if (values != null) {
         size = values.size();
      } else {
         size = 0;
      }

      // Values come off the end of the list, so within a group the most recently stored value
      // comes out first; a group created here stays in the map with no values.
      return size > 0 ? entry.values.remove(size - 1) : null;
   }

   /**
    * Returns the distinct tags for one work spec, with an empty list when no row matches. A null
    * id is bound as SQL NULL, and because the query compares with =, that matches no row. The
    * cursor and the bound query are released in the finally block even when reading fails.
    */
   public ArrayList findDistinctTags(String workSpecId) {
      BoundQuery query = BoundQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
      if (workSpecId == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, workSpecId);
      }

      SqlDatabase database = (SqlDatabase)this.primary;
      database.assertNotMainThread();
      Cursor cursor = database.query(query, null);

      ArrayList tags;
      try {
         tags = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            tags.add(cursor.getString(0));
         }
      } finally {
         cursor.close();
         query.release();
      }

      return tags;
   }

   @Override
   public String toString() {
      switch (this.kind) {
         case 4:
            StringBuilder builder = new StringBuilder("GroupedLinkedMap( ");
            GroupEntry head = (GroupEntry)this.primary;
            boolean hasEntries = false;

            // Walks the circular list from the head's next entry back to the head, printing each
            // key with its value count, such as "GroupedLinkedMap( {a:2}, {b:0} )".
            for(GroupEntry current = head.next; !current.equals(head); current = current.next) {
               hasEntries = true;
               builder.append('{');
               builder.append(current.key);
               builder.append(':');
               ArrayList values = current.values;
               int size;
               if (values != null) {
                  size = values.size();
               } else {
                  size = 0;
               }

               builder.append(size);
               builder.append("}, ");
            }

            if (hasEntries) {
               // Removes the ", " left after the last entry; with no entries nothing is removed
               // and the result is "GroupedLinkedMap(  )".
               builder.delete(builder.length() - 2, builder.length());
            }

            builder.append(" )");
            return builder.toString();
         default:
            return super.toString();
      }
   }

   public void clearCounts() {
      ((SparseIntArray)this.primary).clear();
   }

   /**
    * Adds value to key's group. A new group is linked just before the head, at the end that
    * evictLastValue scans first. An existing group keeps its key and the passed key is recycled.
    */
   public void putEntryValue(PoolKey key, Object value) {
      HashMap keyToEntry = (HashMap)this.secondary;
      GroupEntry entry = (GroupEntry)keyToEntry.get(key);
      if (entry == null) {
         entry = new GroupEntry(key);
         // The self-links are overwritten by the four assignments that follow, which splice the
         // entry between the head's old prev and the head.
         entry.next = entry;
         entry.prev = entry;
         GroupEntry head = (GroupEntry)this.primary;
         entry.prev = head.prev;
         entry.next = head;
         head.prev = entry;
         entry.prev.next = entry;
         keyToEntry.put(key, entry);
      } else {
         key.recycle();
      }

      if (entry.values == null) {
         entry.values = new ArrayList();
      }

      entry.values.add(value);
   }

   public void releaseFileLock() {
      try {
         ((FileLock)this.secondary).release();
         ((FileChannel)this.primary).close();
      } catch (IOException error) {
         Log.e("CrossProcessLock", "encountered error while releasing, ignoring", error);
      }

   }

   /**
    * Starts at the tail, the least recently polled group, and returns the last value of the first
    * group that yields a non-null value. Groups that yield nothing along the way are unlinked,
    * dropped from the map and have their key recycled. With an empty tail group A and before it B
    * holding [x, y], A is removed and y is returned.
    */
   public Object evictLastValue() {
      GroupEntry head = (GroupEntry)this.primary;
      GroupEntry last = head.prev;

      while(!last.equals(head)) {
         ArrayList values = last.values;
         int size;
         if (values != null) {
            size = values.size();
         } else {
            size = 0;
         }

         Object removed = null;
         if (size > 0) {
            removed = last.values.remove(size - 1);
         }

         if (removed != null) {
            return removed;
         }

         // the entry is empty: unlink it and drop its key
         GroupEntry previous = last.prev;
         previous.next = last.next;
         last.next.prev = previous;
         HashMap keyToEntry = (HashMap)this.secondary;
         Object key = last.key;
         keyToEntry.remove(key);
         ((PoolKey)key).recycle();
         // prev still points at the node before the removed one, since only its neighbours' links
         // were changed, so the walk continues toward the head.
         last = last.prev;
      }

      return null;
   }

   /**
    * Registers a constructor under an nC built from its a and b fields. Registering the same one
    * again is allowed only when both equals checks hold. A different object for an existing index
    * throws GeneralSecurityException, and null throws NullPointerException.
    */
   public void registerPrimitiveConstructor(lC constructor) throws GeneralSecurityException {
      if (constructor == null) {
         throw new NullPointerException("primitive constructor must be non-null");
      }

      nC index = new nC(constructor.a, constructor.b);
      HashMap constructors = (HashMap)this.primary;
      if (constructors.containsKey(index)) {
         lC existing = (lC)constructors.get(index);
         if (!existing.equals(constructor) || !constructor.equals(existing)) {
            throw new GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: ".concat(index.toString()));
         }
      } else {
         constructors.put(index, constructor);
      }
   }

   /**
    * Returns the live map in secondary, so a caller's changes show up in this holder.
    */
   public Map getValues() {
      return (Map)this.secondary;
   }

   @Override
   public ListenableResult zza_7() {
      com.google.firebase.messaging.m_2 owner = (com.google.firebase.messaging.m_2)this.primary;
      vd listener = (vd)this.secondary;
      C7_2 timeoutFlag = H7_2.sa;
      long timeoutMs = (Long)zzba.zzc().a(timeoutFlag);
      lp tracker = (lp)owner.e;
      ListenableResult future;
      synchronized(tracker) {
         if (tracker.d) {
            future = Op.W(tracker.a, timeoutMs, TimeUnit.MILLISECONDS, tracker.r);
         } else {
            tracker.d = true;
            tracker.t = listener;
            tracker.d();
            future = Op.W(tracker.a, timeoutMs, TimeUnit.MILLISECONDS, tracker.r);
            future.addListener(new Ro(1, tracker), hf.f);
         }
      }

      return future;
   }

   @Override
   public void zzb() {
      byte[] data = Rx.f;
      int length = data.length;
      ((ew)this.secondary).g(0, data);
   }

   /**
    * Kind 7 keeps only the context. Every other kind builds an AppSetIdClientImpl and shares the
    * process-wide AppSetIdScheduler. That scheduler is created at most once under the class lock,
    * and its task starts at once and repeats every 86400 seconds.
    */
   public TaggedHolder(Context context, int kind) {
      this.kind = kind;
      switch (kind) {
         case 7:
            this.primary = context;
            this.secondary = null;
            break;
         default:
            ClientOptions options = ClientOptions.DEFAULT;
            this.primary = new AppSetIdClientImpl(context, options);
            AppSetIdScheduler scheduler;
            // Locking on the class makes sure holders built on several threads at the same time
            // still create and schedule only one AppSetIdScheduler.
            synchronized(AppSetIdScheduler.class) {
               if (AppSetIdScheduler.instance == null) {
                  Context applicationContext = context.getApplicationContext();
                  AppSetIdScheduler created = new AppSetIdScheduler();
                  ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor();
                  created.executor = Executors.newSingleThreadExecutor();
                  created.context = applicationContext;
                  // runs once a day
                  service.scheduleAtFixedRate(new ScheduledTask(2, created), 0L, 86400L, TimeUnit.SECONDS);
                  AppSetIdScheduler.instance = created;
               }

               scheduler = AppSetIdScheduler.instance;
            }

            this.secondary = scheduler;
      }
   }

   @Override
   public void zzb(Object value) {
      ((lf)this.primary).zza(value);
   }

   /**
    * Stores a ping in offline_buffered_pings with its timestamp, query id, url and event_state set
    * to b minus one, so b 2 is stored as 1. When zzt.zzz gives back a sender, it is given the
    * context wrapped in a WrappedObject, and a RemoteException there is only logged. It always
    * returns null.
    */
   @Override
   public Object zza_4(Object value) {
      SQLiteDatabase database = (SQLiteDatabase)value;
      Up pinger = (Up)this.primary;
      ContentValues values = new ContentValues();
      L3_2 ping = (L3_2)this.secondary;
      values.put("timestamp", Long.valueOf(ping.a));
      values.put("gws_query_id", (String)ping.c);
      values.put("url", (String)ping.d);
      values.put("event_state", Integer.valueOf(ping.b - 1));
      database.insert("offline_buffered_pings", null, values);
      zzu.zzp();
      Context context = pinger.a;
      zzbt sender = zzt.zzz(context);
      if (sender != null) {
         try {
            sender.zze(new WrappedObject(context));
         } catch (RemoteException error) {
            zze.zzb("Failed to schedule offline ping sender.", error);
         }
      }

      return null;
   }

   /**
    * Both branches wrap the message in an AdError with code 0 and domain "undefined" and pass it
    * to the AdError overload, which then switches on kind.
    */
   @Override
   public void onFailure(String message) {
      switch(this.kind) {
      case 14:
         this.onFailure(new AdError(0, message, "undefined"));
         break;
      default:
         this.onFailure(new AdError(0, message, "undefined"));
      }

   }

   public TaggedHolder(Object primary, int kind, Object secondary) {
      this.kind = kind;
      this.primary = primary;
      this.secondary = secondary;
   }

   /**
    * The boolean is never read; it only gives this constructor a signature distinct from the
    * three-argument one, which takes primary first.
    */
   public TaggedHolder(Object secondary, Object primary, int kind, boolean unused) {
      this.kind = kind;
      this.secondary = secondary;
      this.primary = primary;
   }

   /**
    * Kind 12 pairs the timestamp adjuster used by f with a new ew buffer that f fills on each
    * search.
    */
   public TaggedHolder(ux timestampAdjuster) {
      this.kind = 12;
      this.primary = timestampAdjuster;
      this.secondary = new ew();
   }

   /**
    * The throwable is ignored; any failure only triggers zza_3 on the kf in secondary.
    */
   @Override
   public void zza(Throwable error) {
      ((kf)this.secondary).zza_3();
   }

   /**
    * The HashMap copy constructor makes new maps, so later registrations do not change the
    * source's maps, though the entries in them are shared.
    */
   public TaggedHolder(oC source) {
      this.kind = 23;
      this.primary = new HashMap(source.a);
      this.secondary = new HashMap(source.b);
   }

   /**
    * Kind 8 holds two SparseIntArrays, and 22 holds an Sp with a gn built on it. Kind 23 holds the
    * empty maps registerPrimitiveConstructor uses. Any other kind gets a sentinel GroupEntry with
    * a null key and the key-to-entry map that the grouped-map methods rely on.
    */
   public TaggedHolder(int kind) {
      this.kind = kind;
      switch (kind) {
         case 8:
            this.primary = new SparseIntArray();
            this.secondary = new SparseIntArray();
            break;
         case 22:
            Sp source = new Sp(11);
            this.primary = source;
            this.secondary = new gn(24, source);
            break;
         case 23:
            this.primary = new HashMap();
            this.secondary = new HashMap();
            break;
         default:
            this.primary = new GroupEntry(null);
            this.secondary = new HashMap();
      }

   }

   /**
    * Kind 9 keeps the database for findDistinctTags and builds an EntityAdapter on it, tagged 6.
    */
   public TaggedHolder(SqlDatabase database) {
      this.kind = 9;
      this.primary = database;
      this.secondary = new EntityAdapter(database, 6);
   }

   /**
    * Kind 29 puts the weak cache in primary and a bounded cache of maxSize in secondary; get, set
    * and trimMemory work on these two. The bounded cache is handed this holder when it is built.
    */
   public TaggedHolder(int maxSize, WeakReferenceCache weakCache) {
      this.kind = 29;
      this.primary = weakCache;
      this.secondary = new BoundedBitmapCache(maxSize, this);
   }
}
