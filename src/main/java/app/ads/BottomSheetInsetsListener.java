/*
 * Serves two roles depending on which interface is called. As a ResultObserver it forwards
 * completion, error and success to the target observer and stores the subscription handle into an
 * AtomicReference held in state. As an InsetsListener it treats target as a sheet callback and
 * state as the view's starting padding. It reads system-bar and gesture insets and rewrites the
 * view's padding and margins according to the behavior's flags. Each role casts the fields
 * differently, so calling the other role's methods fails with ClassCastException.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import disposable.DisposableHandle;

import disposables.DisposableRefs;

import graphics.InsetValues;

import observer.ResultObserver;

import padding.RelativePadding;

import sheet.SheetInsetsCallback;

import util.ViewUtils;

import view.InsetsListener;
import view.WindowInsetsImpl;
import view.WindowInsetsWrapper;

import java.util.concurrent.atomic.AtomicReference;

/** Either forwards observer callbacks to a wrapped observer or applies window insets to a bottom sheet. */
public final class BottomSheetInsetsListener implements InsetsListener, ResultObserver {
  /**
   * The observer to forward to, or a SheetInsetsCallback whose behavior and gesture flag drive the
   * insets path.
   */
  public final Object target;
  /**
   * An AtomicReference in the observer role, or the view's RelativePadding captured beforehand in
   * the insets role.
   */
  public final Object state;

  public BottomSheetInsetsListener(Object target, Object state) {
    this.target = target;
    this.state = state;
  }

  @Override
  public void onComplete() {
    ((ResultObserver) target).onComplete();
  }

  @Override
  public void onSubscribe(DisposableHandle emitted) {
    DisposableRefs.setOnce((AtomicReference) state, emitted);
  }

  @Override
  public WindowInsetsWrapper onApplyWindowInsets(View v, WindowInsetsWrapper insets) {
    RelativePadding initialPadding = (RelativePadding) state;
    SheetInsetsCallback sheet = (SheetInsetsCallback) target;

    WindowInsetsImpl windowInsets = insets.impl;
    // 7: system bars, 32: mandatory system gestures
    InsetValues initialMargin = windowInsets.getInsets(7);
    // Only the bottom of these gesture insets is read, and only when handleGestureInsets is set.
    InsetValues insets2 = windowInsets.getInsets(32);
    BottomSheetBehavior<?> b = (BottomSheetBehavior) sheet.behavior;
    b.w = initialMargin.top;
    // The current padding is the default, so any side whose flag is off keeps its value.
    boolean isLayoutRtl = ViewUtils.isLayoutRtl(v);
    int paddingLeft = v.getPaddingLeft();
    int paddingTop = v.getPaddingTop();
    int paddingRight = v.getPaddingRight();
    int paddingBottom = v.getPaddingBottom();

    if (b.o) {
      // Bottom padding adds the starting padding to the system window bottom inset, which is also
      // kept in b.v; for example, inset 48 plus padding 16 gives 64.
      paddingBottom = (b.v = insets.getSystemWindowInsetBottom()) + initialPadding.bottom;
    }
    if (b.p) {
      // In RTL the left edge is the end edge, so the starting end padding is used; for example,
      // RTL with end 8 and left inset 0 gives 8.
      paddingLeft =
              (isLayoutRtl ? initialPadding.end : initialPadding.start)
                      + initialMargin.left;
    }
    if (b.q) {
      paddingRight =
              (!isLayoutRtl ? initialPadding.end : initialPadding.start)
                      + initialMargin.right;
    }

    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
    // Set when any margin is rewritten, so setLayoutParams runs only if a margin actually differs.
    boolean paddingChanged = false;

    if (b.s && lp.leftMargin != initialMargin.left) {
      lp.leftMargin = initialMargin.left;
      paddingChanged = true;
    }
    if (b.t && lp.rightMargin != initialMargin.right) {
      lp.rightMargin = initialMargin.right;
      paddingChanged = true;
    }
    if (b.u && lp.topMargin != initialMargin.top) {
      lp.topMargin = initialMargin.top;
      paddingChanged = true;
    }

    if (paddingChanged) {
      v.setLayoutParams(lp);
    }

    // Padding is applied on every call, even when no side changed.
    v.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

    if (sheet.handleGestureInsets) {
      b.m = insets2.bottom;
    }
    if (b.o || sheet.handleGestureInsets) {
      b.I();
    }
    // The insets go back exactly as received, with nothing consumed here.
    return insets;
  }

  @Override
  public void onError(Throwable e) {
    ((ResultObserver) target).onError(e);
  }

  @Override
  public void onSuccess(Object value) {
    ((ResultObserver) target).onSuccess(value);
  }
}
