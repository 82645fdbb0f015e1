/*
 * Gathers unrelated callbacks behind several interfaces, plus static helpers. The helpers clamp
 * buffer sizes, test path names against ".class", read a style resource into insets and colours,
 * open HTTP GET connections, resolve paths, and size and move a tab indicator. The instance
 * methods mostly return fixed values or do nothing. The exceptions are c, which trims repeated
 * stack-frame runs, and d, which picks its product by classId. getTabBounds feeds
 * setIndicatorBounds, and createFromStyle feeds the six-argument constructor.
 */
package app.misc;

import A0.f_2;

import G7.F_2;
import G7.j;
import G7.m_2;

import O7.o_2;

import P1.g;

import U1.B_2;
import U1.C_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.view.View;

import b6.x_2;

import c5.k_2;
import c5.l_2;

import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;

import o3.i_2;

import t7.q_2;

public class UtilityHelper implements f_2, K2.d_2, i2.a_2, o_2, C_2, l_2, i2.c_2, l4.b_2, m6.d_2 {
    public final int classId;

    public UtilityHelper(int classId) {
        this.classId = classId;
    }

    @Override
    public boolean h(Object obj) {
        return true;
    }

    @Override
    public Object q() {
        return new k_2();
    }

    public UtilityHelper(ColorStateList fillColor, ColorStateList rippleColor, ColorStateList strokeColor, int strokeWidth, u3.j shapeAppearanceModel, Rect insetsDp) {
        // classId is fixed at 15 here. Only the four insets are used, each passed to G3.l_2.d in
        // the order left, top, right, bottom.
        this.classId = 15;
        G3.l_2.d(insetsDp.left);
        G3.l_2.d(insetsDp.top);
        G3.l_2.d(insetsDp.right);
        G3.l_2.d(insetsDp.bottom);
    }

    public static boolean isNotClassFile(F_2 path) {
        F_2 root = H7.c_2.b;
        m_2 name = path.a;
        // If H7.l_2.a is not found, H7.l_2.b is tried. When either is found, the name becomes the
        // part after that index.
        int separatorIndex = m_2.k(name, H7.l_2.a);
        if (separatorIndex == -1) {
            separatorIndex = m_2.k(name, H7.l_2.b);
        }
        if (separatorIndex != -1) {
            name = m_2.q(name, separatorIndex + 1, 0, 2);
        } else if (path.g() != null && name.d() == 2) {
            name = m_2.f;
        }
        String fileName = name.t();
        // The third argument, true, is passed along with the ".class" suffix. The method returns
        // the negation of that check.
        return !q_2.M(fileName, ".class", true);
    }

    public static x_2 createBuffer(int bufferSize) {
        // Clamps the size to 4096..1048576. For example, 100 becomes 4096, 65536 stays 65536, and
        // 2000000 becomes 1048576.
        int size = Math.min(1048576, Math.max(4096, bufferSize));
        return new x_2(size, new j());
    }

    public static RectF getTabBounds(TabLayout tabLayout, View tabView) {
        if (tabView == null) {
            return new RectF();
        }
        // When tabLayout.V is set, or the view is not an x3.f_2, the indicator spans the whole tab
        // view.
        if (tabLayout.V || !(tabView instanceof x3.f_2)) {
            return new RectF(tabView.getLeft(), tabView.getTop(), tabView.getRight(), tabView.getBottom());
        }
        x3.f_2 tabItemView = (x3.f_2) tabView;
        View[] viewArr = {tabItemView.d, tabItemView.e, tabItemView.f};
        int contentRight = 0;
        int left = 0;
        boolean foundHorizontal = false;
        // Builds the horizontal union of the visible children among d, e and f (visibility 0).
        // foundHorizontal makes the first visible child seed both edges, so the starting zeros
        // never win the min or max.
        for (int index = 0; index < 3; index++) {
            View it = viewArr[index];
            if (it != null && it.getVisibility() == 0) {
                if (foundHorizontal) {
                    left = Math.min(left, it.getLeft());
                } else {
                    left = it.getLeft();
                }
                if (foundHorizontal) {
                    contentRight = Math.max(contentRight, it.getRight());
                } else {
                    contentRight = it.getRight();
                }
                foundHorizontal = true;
            }
        }
        // Despite its name, right holds the content width and bottom holds the content height. If
        // no child is visible, both stay 0.
        int right = contentRight - left;
        View[] views = {tabItemView.d, tabItemView.e, tabItemView.f};
        int top = 0;
        int top2 = 0;
        boolean foundVertical = false;
        for (int index = 0; index < 3; index++) {
            View elements = views[index];
            if (elements != null && elements.getVisibility() == 0) {
                if (foundVertical) {
                    top2 = Math.min(top2, elements.getTop());
                } else {
                    top2 = elements.getTop();
                }
                if (foundVertical) {
                    top = Math.max(top, elements.getBottom());
                } else {
                    top = elements.getBottom();
                }
                foundVertical = true;
            }
        }
        int bottom = top - top2;
        int dpToPx = (int) i_2.d(tabItemView.getContext(), 24);
        // The width is floored at the value i_2.d returns for 24. For example, content 40 wide
        // with a floor of 48 gives width 48. On a tab from 100 to 200 with centerX 150, the
        // rectangle then runs 126..174.
        if (right < dpToPx) {
            right = dpToPx;
        }
        int left3 = tabItemView.getLeft();
        int centerX = (tabItemView.getRight() + left3) / 2;
        int top4 = tabItemView.getTop();
        int centerY = (tabItemView.getBottom() + top4) / 2;
        int halfWidth = right / 2;
        // Integer halving shrinks odd heights. For example, height 11 gives 5 on each side, a
        // 10-pixel-high result centred on centerY.
        int contentTop = centerY - (bottom / 2);
        int contentBottom = centerY + (bottom / 2);
        return new RectF(centerX - halfWidth, contentTop, halfWidth + centerX, contentBottom);
    }

    public static UtilityHelper createFromStyle(Context context, int styleResId) {
        boolean hasStyle = true;
        if (styleResId == 0) {
            hasStyle = false;
        }
        G3.l_2.c("Cannot create a CalendarItemStyle with a styleResId of 0", hasStyle);
        // The rectangle takes attribute 0 as left, 2 as top, 1 as right and 3 as bottom, so the
        // index order differs from the Rect argument order.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(styleResId, a3.a_2.m);
        int dimensionPixelOffset = obtainStyledAttributes.getDimensionPixelOffset(0, 0);
        int dimensionPixelOffset2 = obtainStyledAttributes.getDimensionPixelOffset(2, 0);
        int dimensionPixelOffset3 = obtainStyledAttributes.getDimensionPixelOffset(1, 0);
        int dimensionPixelOffset4 = obtainStyledAttributes.getDimensionPixelOffset(3, 0);
        Rect rect = new Rect(dimensionPixelOffset, dimensionPixelOffset2, dimensionPixelOffset3, dimensionPixelOffset4);
        ColorStateList fillColor = W3.a_2.m(context, obtainStyledAttributes, 4);
        ColorStateList rippleColor = W3.a_2.m(context, obtainStyledAttributes, 9);
        ColorStateList strokeColor = W3.a_2.m(context, obtainStyledAttributes, 7);
        int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(8, 0);
        u3.j shapeAppearanceModel = u3.j.b(context, obtainStyledAttributes.getResourceId(5, 0), obtainStyledAttributes.getResourceId(6, 0), new u3.a_2(0)).a();
        // Every attribute is read before recycle, since the TypedArray must not be used
        // afterwards.
        obtainStyledAttributes.recycle();
        return new UtilityHelper(fillColor, rippleColor, strokeColor, dimensionPixelSize, shapeAppearanceModel, rect);
    }

    public static D1.a_2 fetchUrl(String url) throws IOException {
        // A URL whose connection is not an HttpURLConnection, such as a file URL, fails this cast
        // with ClassCastException. Errors from connect propagate as IOException.
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
        httpURLConnection.setRequestMethod("GET");
        httpURLConnection.connect();
        // The returned object holds the still-open connection. Nothing here disconnects it.
        return new D1.a_2(0, httpURLConnection);
    }

    public static F_2 resolveRelative(F_2 relativePath, F_2 base) {
        String baseString = base.a.t();
        // The relative path's text goes first to t7.i_2.l0 with the base's text. q_2.R is then
        // applied with '\\' and '/', and H7.c_2.b.d turns the result back into an F_2.
        return H7.c_2.b.d(q_2.R(t7.i_2.l0(relativePath.a.t(), baseString), '\\', '/'));
    }

    @Override
    public void n() {
    }

    @Override
    public void a(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        // obj must be a ByteBuffer, or this cast throws. The buffer is wrapped in B_2 and handed
        // to the retriever as its data source.
        final ByteBuffer data = (ByteBuffer) obj;
        final B_2 source = new B_2(data);
        mediaMetadataRetriever.setDataSource(source);
    }

    @Override
    public void b(Object obj) {
        ((List) obj).clear();
    }

    // Collapses repeated frame sequences, keeping at most 10 repetitions of each.
    @Override
    public StackTraceElement[] c(StackTraceElement[] stackTrace) {
        // Maps each frame to the index where it was last seen. A frame seen before at
        // previousIndex proposes a window of index - previousIndex frames, and that window is
        // checked against the frames that follow.
        HashMap hashMap = new HashMap();
        StackTraceElement[] trimmed = new StackTraceElement[stackTrace.length];
        int index = 0;
        int repeatCount = 1;
        int trimmedLength = 0;
        while (index < stackTrace.length) {
            StackTraceElement stackTraceElement = stackTrace[index];
            Integer previousIndex = (Integer) hashMap.get(stackTraceElement);
            boolean repeating = false;
            int nextIndex = index;
            if (previousIndex != null) {
                int intValue = previousIndex;
                int windowSize = index - intValue;
                // The window is compared only if it fits before the end of the array. Otherwise
                // the frame is kept as an ordinary frame.
                if (index + windowSize <= stackTrace.length) {
                    repeating = true;
                    int offset = 0;
                    while (true) {
                        if (offset >= windowSize) {
                            break;
                        }
                        if (!stackTrace[intValue + offset].equals(stackTrace[index + offset])) {
                            repeating = false;
                            break;
                        }
                        offset++;
                    }
                }
            }
            if (repeating) {
                int sequenceLength = index - previousIndex;
                // repeatCount starts at 1 for the first copy, so up to nine more windows are
                // copied. Later matching windows are skipped whole. Traced on A,B,A,B,A,B,C: at
                // index 2 A was seen at 0, window 2 matches, copy, count 2; at index 4 the window
                // 2..3 matches 4..5, copy, count 3; C is kept. All 7 frames stay.
                if (repeatCount < 10) {
                    System.arraycopy(stackTrace, index, trimmed, trimmedLength, sequenceLength);
                    trimmedLength += sequenceLength;
                    repeatCount++;
                }
                // Jumps to the last frame of the matched window so the increment below lands on
                // the frame after it. Only the window's first frame gets its map entry updated.
                nextIndex = index + sequenceLength - 1;
            } else {
                trimmed[trimmedLength] = stackTrace[index];
                trimmedLength++;
                repeatCount = 1;
            }
            hashMap.put(stackTraceElement, Integer.valueOf(index));

            index = nextIndex + 1;
        }

        StackTraceElement[] result = new StackTraceElement[trimmedLength];
        System.arraycopy(trimmed, 0, result, 0, trimmedLength);
        // When nothing was removed, the original array is returned, not the copy.
        return trimmedLength < stackTrace.length ? result : stackTrace;
    }

    @Override
    public Object d() {
        // classId 7 yields an N1.B_2. Any other classId wraps a fresh SHA-256 MessageDigest in g,
        // and a missing algorithm is rethrown unchecked.
        switch (classId) {
            case 7:
                return new N1.B_2();
            default:
                try {
                    return new g(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
        }
    }

    @Override
    public Object f(O7.l_2 temporal) {
        // This object acts as the query passed to the temporal. The result is cast to L7.e_2, so a
        // different result type throws ClassCastException.
        return (L7.e_2) temporal.query(this);
    }

    @Override
    public void g(int code, Serializable serializable) {
    }

    public void setIndicatorBounds(TabLayout tabLayout, View sourceTab, View destTab, float progress, Drawable indicator) {
        RectF sourceBounds = getTabBounds(tabLayout, sourceTab);
        RectF destBounds = getTabBounds(tabLayout, destTab);
        // Only left and right are blended by b3.a_2.b from source and destination edges using
        // progress. The indicator keeps its current top and bottom. Float edges are truncated to
        // int before blending.
        indicator.setBounds(b3.a_2.b((int) sourceBounds.left, progress, (int) destBounds.left), indicator.getBounds().top, b3.a_2.b((int) sourceBounds.right, progress, (int) destBounds.right), indicator.getBounds().bottom);
    }

    @Override
    public K2.c_2 j(Context context, String moduleId, K2.b_2 versions) {
        K2.c_2 result = new K2.c_2();
        result.a = versions.e(context, moduleId);
        int remoteVersion = versions.g(context, moduleId, true);
        result.b = remoteVersion;
        int localVersion = result.a;
        // c is 0 only when both values are 0, -1 when localVersion is at least remoteVersion, and
        // 1 otherwise. For example, 3 and 5 give 1, 5 and 5 give -1, and 0 and 0 give 0.
        result.c = localVersion == 0 && remoteVersion == 0 ? 0 : localVersion >= remoteVersion ? -1 : 1;
        return result;
    }

}
