package app.compat;

import kotlin.jvm.internal.Intrinsics;

import shared.SmartAdHolder;

import shared.ErrorHandler;

import time.FixedOffset;
import time.RegionZoneId;
import time.TimeZoneId;

import zone.FixedZoneRules;

import views.DescendantsBlock;

import support.RuntimeSupport;

import collections.ListSupport;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.NoWhenBranchMatchedException;

import runtime.ClassContainer;
import themes.ThemedContext;

import org.threeten.bp.DateTimeException;

import size.PixelDimension;
import size.ScaleMode;

import sequences.SequenceIterator;

import reporting.CrashReporter;

import builders.BundleBuilder;

import pooling.ListenerHolder;

import components.ComponentManager;
import components.ComponentMarker;

import content.ContextDrawables;

import res.ResourceDrawables;

import reflect.ClassRef;

import ranges.IntSpan;
import ranges.SteppedRange;

public abstract class ConnectionEventHelper {
    // Cleared once suppressLayout turns out to be unavailable.
    public static boolean suppressLayoutAvailable = true;

    // Cleared once the compat drawable loader cannot be linked.
    public static volatile boolean vectorDrawableEnabled = true;

    // Writes the field header and a size placeholder; returns where the payload starts.
    public static int beginHeader(int fieldId, Parcel out) {
        // ORing with -65536 sets the top 16 bits to ones, so only the low 16 bits of fieldId
        // survive. The zero written next is a placeholder that finishHeader patches.
        out.writeInt((fieldId | -65536));
        out.writeInt(0);
        return out.dataPosition();
    }

    /**
     * sizePos must be the value beginHeader returned, because the length goes into the int just
     * before it. Example: if the payload starts at 108 and ends at 140, 32 is written at 104 and
     * the position returns to 140.
     */
    public static void finishHeader(int sizePos, Parcel out) {
        int pos;
        pos = out.dataPosition();
        out.setDataPosition(sizePos - 4);
        out.writeInt(pos - sizePos);
        out.setDataPosition(pos);
    }

    /**
     * Packs num1 into the low 16 bits and num2 into the high 16 bits. num1 must be between 0 and
     * 65535, or it spills into num2's bits.
     */
    public static void writeShortPair(Parcel out, int num1, final int num2) {
        out.writeInt((num1 | (num2 << 16)));
    }
    /**
     * A null value writes nothing at all, so the field is absent rather than empty. Every
     * write*Field here does the same.
     */
    public static void writeBinderField(Parcel out, final int fieldId, IBinder bulk) {
        if (bulk == null) {
            return;
        }

        int sizePos = beginHeader(fieldId, out);
        out.writeStrongBinder(bulk);
        finishHeader(sizePos, out);
    }

    public static void writeBundleField(Parcel out, final int fieldId, Bundle bulk) {
        if (bulk == null) {
            return;
        }

        int sizePos = beginHeader(fieldId, out);
        out.writeBundle(bulk);
        finishHeader(sizePos, out);
    }

    public static void writeByteArrayField(Parcel out, final int fieldId, byte[] val) {
        if (val == null) {
            return;
        }

        int sizePos = beginHeader(fieldId, out);
        out.writeByteArray(val);
        finishHeader(sizePos, out);
    }

    public static void writeParcelableField(Parcel out, final int fieldId, Parcelable p, int parcelableFlags) {
        if (p == null) {
            return;
        }

        final int sizePos = beginHeader(fieldId, out);
        p.writeToParcel(out, parcelableFlags);
        finishHeader(sizePos, out);
    }

    /**
     * Layout: the count, then for each element either 0 for null or its byte length followed by
     * its bytes. Example: [a (12 bytes), null] writes 2, 12, a's bytes, 0.
     */
    public static void writeTypedListField(Parcel out, final int fieldId, List<? extends Parcelable> list) {
        if (list == null) {
            return;
        }

        final int sizePos = beginHeader(fieldId, out);
        final int size = list.size();
        out.writeInt(size);

        for (int i = 0; i < size; i++) {
            final Parcelable val = list.get(i);

            if (val == null) {
                out.writeInt(0);
            } else {
                // The slot is remembered so the length can be written back once the element's size
                // is known.
                int sizePos2 = out.dataPosition();
                out.writeInt(1);        // dummy , will be repalced with the size

                int valInitialPos = out.dataPosition();
                val.writeToParcel(out, 0);
                int valEndPos = out.dataPosition();

                out.setDataPosition(sizePos2);
                out.writeInt(valEndPos - valInitialPos);

                // Moving back to the end keeps the next element from overwriting this one.
                out.setDataPosition(valEndPos);
            }
        }

        finishHeader(sizePos, out);
    }

    public static void writeStringField(Parcel out, final int fieldId, String val) {
        if (val == null) {
            return;
        }

        final int sizePos = beginHeader(fieldId, out);
        out.writeString(val);
        finishHeader(sizePos, out);
    }

    public static void writeStringArrayField(Parcel out, final int fieldId, String[] val) {
        if (val == null) {
            return;
        }

        final int sizePos = beginHeader(fieldId, out);
        out.writeStringArray(val);
        finishHeader(sizePos, out);
    }

    public static void writeStringListField(Parcel out, final int fieldId, List<String> list) {
        if (list == null) {
            return;
        }

        final int sizePos = beginHeader(fieldId, out);
        out.writeStringList(list);
        finishHeader(sizePos, out);
    }


    /**
     * Same layout as writeTypedListField, except each element is written with pflags instead of 0.
     */
    public static void writeTypedArrayField(Parcel out, final int fieldId, final Parcelable[] data, int pflags) {
        if (data == null) {
            return;
        }

        final int sizePos = beginHeader(fieldId, out);
        final int size = data.length;
        out.writeInt(size);

        for (int i = 0; i < size; i++) {
            final Parcelable val = data[i];

            if (val == null) {
                out.writeInt(0);
            } else {
                int sizePos2 = out.dataPosition();
                out.writeInt(1);        // dummy , will be repalced with the size

                int valInitialPos = out.dataPosition();
                val.writeToParcel(out, pflags);
                int valEndPos = out.dataPosition();

                out.setDataPosition(sizePos2);
                out.writeInt(valEndPos - valInitialPos);

                out.setDataPosition(valEndPos);
            }
        }

        finishHeader(sizePos, out);
    }

    /**
     * Adds delta unless the value is already Long.MAX_VALUE, which stays fixed. Returns the value
     * from before the add. The loop retries when another thread changes the value between get and
     * compareAndSet.
     */
    public static long addSaturated(AtomicLong atomicLong, final long delta) {
        for (; ; ) {
            long current = atomicLong.get();

            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }

            long next = saturatedAdd(current, delta);

            if (atomicLong.compareAndSet(current, next)) {
                return current;
            }
        }
    }


    /**
     * Only sound for non-negative operands: an overflow wraps to a negative number and is clamped.
     * Example: Long.MAX_VALUE - 1 plus 5 gives Long.MAX_VALUE.
     */
    public static long saturatedAdd(final long a, final long b) {
        long result = a + b;
        return result < 0 ? Long.MAX_VALUE : result;
    }

    public static final void clearViewTags(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        SequenceIterator iterator = new SequenceIterator();
        iterator.nextStep = RuntimeSupport.createContinuation(new DescendantsBlock(view, null), iterator, iterator);
        while (iterator.hasNext()) {
            View view2 = (View) iterator.next();
            // A view with no holder gets an empty one stored under the same tag.
            ListenerHolder holder = (ListenerHolder) view2.getTag(2131362266);
            if (holder == null) {
                holder = new ListenerHolder();
                view2.setTag(2131362266, holder);
            }
            ArrayList listeners = holder.listeners;
            int lastIndex = ListSupport.lastIndex(listeners);
            if (-1 < lastIndex) {
                BundleBuilder.release(listeners.get(lastIndex));
                throw null;
            }
        }
    }

    /**
     * Returns null when there is no handler. Otherwise it returns a proxy that implements only
     * that interface and is loaded with this class's loader.
     */
    public static Object createProxy(Class MethodInterceptor, InvocationHandler constructorFactoryProviderForReturnTypeOrNull) {
        if (constructorFactoryProviderForReturnTypeOrNull == null) return null;
        return MethodInterceptor.cast(
                Proxy.newProxyInstance(ConnectionEventHelper.class.getClassLoader(), new Class[]{MethodInterceptor},
                        constructorFactoryProviderForReturnTypeOrNull));
    }

    /**
     * Example: 15 in [0, 10] gives 10, and -3 gives 0. If a is greater than b, it throws.
     */
    public static long coerceInLong(long coerceInLong, final long a, final long b) {
        if (a <= b) return coerceInLong < a ? a : (coerceInLong > b ? b : coerceInLong);
        throw new IllegalArgumentException(
                "Cannot coerce value to an empty range: maximum " + b + " is less than minimum " + a + '.');
    }

    /**
     * Follows getComponent() through nested ComponentManager holders until it reaches a
     * ComponentMarker. Any other object throws.
     */
    public static Object unwrapComponent(Class FactoryRegistryCacheKey, Object hostArgs) {
        if (hostArgs instanceof ComponentMarker) {
            return FactoryRegistryCacheKey.cast(hostArgs);
        }
        if (hostArgs instanceof ComponentManager) {
            return unwrapComponent(FactoryRegistryCacheKey, ((ComponentManager) hostArgs).getComponent());
        }
        throw new IllegalStateException(
                "Given component holder " + hostArgs.getClass() + " does not implement " + ComponentMarker.class + " or " + ComponentManager.class);
    }

    /**
     * Aliases are resolved before parsing. "Z" means UTC and any other single character is
     * rejected. A leading sign means a bare offset, and prefixed offsets keep their prefix.
     */
    public static String getSystemZoneId() {
        String id = TimeZone.getDefault().getID();
        RuntimeSupport.requireNonNull("zoneId", id);
        RuntimeSupport.requireNonNull("aliasMap", TimeZoneId.aliasMap);
        String str = (String) TimeZoneId.aliasMap.get(id);
        if (str != null) {
            id = str;
        }
        TimeZoneId getSystemZoneId;
        if (id.equals("Z")) {
            getSystemZoneId = FixedOffset.UTC;
        } else if (id.length() == 1) {
            throw new DateTimeException("Invalid zone: ".concat(id));
        } else if (id.startsWith("+") || id.startsWith("-")) {
            getSystemZoneId = FixedOffset.parse(id);
        } else if (id.equals("UTC") || id.equals("GMT") || id.equals("UT")) {
            FixedOffset utcOffset = FixedOffset.UTC;
            getSystemZoneId = new RegionZoneId(id, new FixedZoneRules(utcOffset));
        } else if (id.startsWith("UTC+") || id.startsWith("GMT+") || id.startsWith("UTC-") || id.startsWith("GMT-")) {
            // substring(3) keeps the sign, so "UTC+05:00" parses "+05:00".
            FixedOffset offset = FixedOffset.parse(id.substring(3));
            // A zero offset collapses to the bare prefix, so "GMT+00:00" gives "GMT".
            if (offset.totalSeconds == 0) {
                String substring = id.substring(0, 3);
                getSystemZoneId = new RegionZoneId(substring, new FixedZoneRules(offset));
            } else {
                String str2 = id.substring(0, 3) + offset.id;
                getSystemZoneId = new RegionZoneId(str2, new FixedZoneRules(offset));
            }
        } else if (id.startsWith("UT+") || id.startsWith("UT-")) {
            // Same as the UTC/GMT case, but with the two-letter prefix.
            FixedOffset offset2 = FixedOffset.parse(id.substring(2));
            if (offset2.totalSeconds == 0) {
                getSystemZoneId = new RegionZoneId("UT", new FixedZoneRules(offset2));
            } else {
                String str3 = "UT" + offset2.id;
                getSystemZoneId = new RegionZoneId(str3, new FixedZoneRules(offset2));
            }
        } else {
            getSystemZoneId = RegionZoneId.ofId(id, true);
        }
        String g = getSystemZoneId.getId();
        Intrinsics.checkNotNullExpressionValue(g, "getId(...)");
        return g;
    }

    /**
     * When theme is null, the fallback lookup uses drawableContext's own theme.
     */
    public static Drawable loadDrawableCompat(Context context, Context drawableContext, int id, Resources.Theme theme) {
        try {
            if (vectorDrawableEnabled) {
                Context themedContext;
                if (theme != null) {
                    ThemedContext wrapper = new ThemedContext(drawableContext);
                    themedContext = wrapper;
                    wrapper.theme = theme;
                } else {
                    themedContext = drawableContext;
                }
                return SmartAdHolder.loadDrawable(themedContext, id);
            }
        } catch (NoClassDefFoundError e) {
            // The compat loader cannot be linked; stop using it
            vectorDrawableEnabled = false;
        } catch (IllegalStateException e) {
            // Rethrow for the caller's own package, otherwise load through the drawable context
            if (context.getPackageName().equals(drawableContext.getPackageName())) {
                throw e;
            }
            return ContextDrawables.getDrawable(drawableContext, id);
        } catch (Resources.NotFoundException e) {
            // Fall through to the plain resource lookup
        }

        // Reached when the compat loader is disabled, cannot be linked, or could not find the
        // resource.
        if (theme == null) {
            theme = drawableContext.getTheme();
        }
        return ResourceDrawables.getDrawable(drawableContext.getResources(), id, theme);
    }

    /**
     * ClassNotFoundException becomes IllegalArgumentException. Failures during reflective creation
     * are wrapped by throwGlideModuleError.
     */
    public static void instantiateGlideModule(String className) {
        try {
            Class<?> clazz = Class.forName(className);
            try {
                Object module  = clazz.getDeclaredConstructor().newInstance();
                // Any instance that could be created is rejected
                throw new RuntimeException(
                        "Expected instanceof GlideModule, but found: " + module);
            } catch (InstantiationException e) {
                throwGlideModuleError(clazz, e);
            } catch (IllegalAccessException e) {
                throwGlideModuleError(clazz, e);
            } catch (NoSuchMethodException e) {
                throwGlideModuleError(clazz, e);
            } catch (InvocationTargetException e) {
                throwGlideModuleError(clazz, e);
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
    }

    /**
     * Long.MAX_VALUE is never decremented. Producing more than was requested reports the error and
     * clamps the value to 0. Example: requested 3 and produced 5 reports -2 and stores 0.
     */
    public static void produced(AtomicLong stateRef, final long n) {
        for (; ; ) {
            long oldRequested = stateRef.get();

            if (oldRequested == Long.MAX_VALUE) {
                return;
            }

            long newRequested = oldRequested - n;

            if (newRequested < 0) {
                ErrorHandler.onError(new IllegalStateException("More produced than requested: " + newRequested));
                newRequested = 0;
            }

            if (stateRef.compareAndSet(oldRequested, newRequested)) {
                return;
            }
        }
    }

    /**
     * The new step takes the sign of the range's own step, so a descending range stays descending.
     * Example: step 2 on a range stepping -1 gives step -2.
     */
    public static SteppedRange withStep(IntSpan range, int step) {
        Intrinsics.checkNotNullParameter(range, "<this>");
        if (step > 0) {
            return new SteppedRange(range.first, range.last, range.step > 0 ? step : -step);
        }
        throw new IllegalArgumentException("Step must be positive, was: " + step + '.');
    }

    /**
     * API 29 and later call suppressLayout directly. Older versions try it, and a
     * NoSuchMethodError turns off every later attempt, making the call a no-op.
     */
    public static void setLayoutSuppressed(ViewGroup viewGroup, boolean z) {
        if (Build.VERSION.SDK_INT >= 29) {
            viewGroup.suppressLayout(z);
            return;
        }
        if (suppressLayoutAvailable) {
            try {
                viewGroup.suppressLayout(z);
            } catch (NoSuchMethodError e) {
                suppressLayoutAvailable = false;
            }
        }
    }
    /**
     * Only these error kinds are rethrown. Anything else returns normally for the caller to
     * handle.
     */
    public static void rethrowIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }

    public static void throwGlideModuleError(Class<?> clazz, ReflectiveOperationException e) {
        throw new RuntimeException(
                "Unable to instantiate GlideModule implementation for " + clazz, e);
    }

    /**
     * A PixelDimension gives its own value. Otherwise FILL yields the smallest positive float and
     * FIT yields Float.MAX_VALUE.
     */
    public static final float getFallbackDimension(CrashReporter crashReporter, ScaleMode scale) {
        if (crashReporter instanceof PixelDimension) {
            return (float)((PixelDimension)crashReporter).value;
        }

        float f;
        switch (scale) {
            case FILL:
                f = Float.MIN_VALUE;
                break;
            case FIT:
                f = 3.4028235E38f;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return f;
    }

    /**
     * Covers first through last - 1 with step 1, so last is excluded. Example: (2, 5) covers 2, 3
     * and 4. When last is Integer.MIN_VALUE the result is EMPTY, since last - 1 would overflow.
     */
    public static IntSpan createDownwardRange(int first, int last) {
        return last <= Integer.MIN_VALUE ? IntSpan.EMPTY : new IntSpan(first, last - 1, 1);
    }

    /**
     * Stores seconds since the epoch, not milliseconds, in a per-package "_timers" preferences
     * file. Any exception is printed and swallowed.
     */
    public static void saveTimestamp(Context context, String timerName) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            long timestamp = System.currentTimeMillis() / 1000;

            SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_timers", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(timerName, timestamp);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Non-primitive classes are returned unchanged. Primitives map to their wrapper class, and
     * void maps to Void.
     */
    public static final Class boxedClass(ClassRef classRef) {
        Intrinsics.checkNotNullParameter(classRef, "<this>");
        ClassContainer container = (ClassContainer) classRef;
        Class type = container.getJavaClass();
        if (!type.isPrimitive()) {
            return type;
        }
        String name = type.getName();
        switch (name) {
            case "boolean":
                type = Boolean.class;
                break;
            case "char":
                type = Character.class;
                break;
            case "byte":
                type = Byte.class;
                break;
            case "short":
                type = Short.class;
                break;
            case "int":
                type = Integer.class;
                break;
            case "float":
                type = Float.class;
                break;
            case "long":
                type = Long.class;
                break;
            case "double":
                type = Double.class;
                break;
            default:
                if (name.equals("void")) {
                    type = Void.class;
                    break;
                } else {
                    break;
                }
        }
        return type;
    }
}
