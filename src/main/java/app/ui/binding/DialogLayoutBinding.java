package app.ui.binding;

import async.FutureResult;

import android.os.Bundle;
import android.support.v4.media.session.f_2;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.internal.ads.C7_2;
import com.google.android.gms.internal.ads.Du;
import com.google.android.gms.internal.ads.H7_2;
import com.google.android.gms.internal.ads.Vz;
import com.google.android.gms.internal.ads.fA;
import com.google.android.gms.internal.ads.gv;
import com.google.android.gms.internal.ads.hv;
import com.google.android.gms.internal.ads.kv;
import com.google.android.gms.internal.ads.mj;
import com.google.android.gms.internal.ads.mt;
import com.google.android.gms.internal.ads.oH;
import com.google.android.gms.internal.ads.pj;
import com.google.android.gms.internal.ads.uk;
import com.google.android.gms.internal.measurement.q2_2;
import com.selrabex.jimbo2023.app.ui.cv.ButtonRegular;
import com.selrabex.jimbo2023.app.ui.cv.TextViewBold;
import com.selrabex.jimbo2023.app.ui.cv.TextViewExtraBold;
import com.selrabex.jimbo2023.app.ui.cv.TextViewMedium;
import com.selrabex.jimbo2023.app.ui.cv.TextViewRegular;

import report.Session;
import report.SessionApp;
import report.SessionDevice;
import report.SessionPlatform;
import report.SessionUser;

import java.util.Collections;
import java.util.List;

// The same slots serve as view holder, session builder and signal request state.
public final class DialogLayoutBinding {
  public Object rootView;

  public Object contentFrame;

  public Object closeButton;

  public Object primaryButton;

  public Object secondaryButton;

  public Object firstImage;

  public Object secondImage;

  public Object containerLayout;

  public Object progressBar;

  public Object titleBold;

  public Object subtitleBold;

  public Object bodyRegular;

  public static DialogLayoutBinding inflate(LayoutInflater inflater) {
    // Inflated without a parent, so the caller must attach rootView to its own container.
    View root = inflater.inflate(2131558431, null, false);
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Breaking out leaves id set to the child that failed, which the code after the block turns
    // into a resource name.
    missingId: {
      id = 2131361870;
      FrameLayout contentFrame = (FrameLayout) f_2.j(root, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = 2131361932;
      ImageButton closeButton = (ImageButton) f_2.j(root, id);
      if (closeButton == null) {
        break missingId;
      }

      id = 2131361934;
      ButtonRegular primaryButton = (ButtonRegular) f_2.j(root, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131361929;
      ButtonRegular secondaryButton = (ButtonRegular) f_2.j(root, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131362069;
      // These children are only checked for presence and are not kept on the binding.
      if ((Guideline) f_2.j(root, id) == null) {
        break missingId;
      }

      id = 2131362089;
      if ((ImageView) f_2.j(root, id) == null) {
        break missingId;
      }

      id = 2131362118;
      ImageView firstImage = (ImageView) f_2.j(root, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131362115;
      ImageView secondImage = (ImageView) f_2.j(root, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131362136;
      ConstraintLayout containerLayout = (ConstraintLayout) f_2.j(root, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = 2131362275;
      ProgressBar progressBar = (ProgressBar) f_2.j(root, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131362436;
      TextViewExtraBold titleBold = (TextViewExtraBold) f_2.j(root, id);
      if (titleBold == null) {
        break missingId;
      }

      id = 2131362446;
      TextViewRegular bodyRegular = (TextViewRegular) f_2.j(root, id);
      if (bodyRegular == null) {
        break missingId;
      }

      id = 2131362447;
      TextViewExtraBold subtitleBold = (TextViewExtraBold) f_2.j(root, id);
      if (subtitleBold == null) {
        break missingId;
      }

      id = 2131362439;
      if ((TextViewMedium) f_2.j(root, id) == null) {
        break missingId;
      }

      id = 2131362440;
      if ((TextViewBold) f_2.j(root, id) == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat; another root type throws
      // ClassCastException here.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) root;
      DialogLayoutBinding binding = new DialogLayoutBinding();
      binding.rootView = rootLayout;
      binding.contentFrame = contentFrame;
      binding.closeButton = closeButton;
      binding.primaryButton = primaryButton;
      binding.secondaryButton = secondaryButton;
      binding.firstImage = firstImage;
      binding.secondImage = secondImage;
      binding.containerLayout = containerLayout;
      binding.progressBar = progressBar;
      binding.titleBold = titleBold;
      binding.bodyRegular = bodyRegular;
      binding.subtitleBold = subtitleBold;
      return binding;
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * In this role rootView, contentFrame, primaryButton, firstImage, secondImage and bodyRegular
   * are required; the other slots may stay null.
   */
  public Session build() {
    String missing;
    // Each missing name is appended with a leading space, e.g. missing generator and crashed gives
    // "Missing required properties: generator crashed".
    if ((String) rootView == null) {
      missing = " generator";
    } else {
      missing = "";
    }
    if ((String) contentFrame == null) {
      missing = missing.concat(" identifier");
    }
    // The casts throw ClassCastException if a slot still holds a view instead of the expected
    // value type.
    if ((Long) primaryButton == null) {
      missing = q2_2.g(missing, " startedAt");
    }
    if ((Boolean) firstImage == null) {
      missing = q2_2.g(missing, " crashed");
    }
    if ((SessionApp) secondImage == null) {
      missing = q2_2.g(missing, " app");
    }
    if ((Integer) bodyRegular == null) {
      missing = q2_2.g(missing, " generatorType");
    }
    // All missing properties are reported together rather than failing on the first one.
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:".concat(missing));
    }
    return new Session((String) rootView, (String) contentFrame, (String) closeButton,
        (Long) primaryButton, (Long) secondaryButton, (Boolean) firstImage, (SessionApp) secondImage,
        (SessionUser) containerLayout, (SessionPlatform) progressBar, (SessionDevice) titleBold,
        (List) subtitleBold, (Integer) bodyRegular);
  }

  /**
   * In this role rootView, bodyRegular, progressBar, secondImage and subtitleBold must already
   * hold the request collaborators.
   */
  public gv buildRequestParcel() {
    Bundle bundle = new Bundle();
    C7_2 flag = H7_2.R1;
    // Extras from subtitleBold are copied only while the flag is on, and a null extras bundle is
    // skipped.
    if ((Boolean) zzba.zzc().a(flag)) {
      Bundle extras = ((Du) subtitleBold).r;
      if (extras != null) {
        bundle.putAll(extras);
      }
    }
    ((uk) bodyRegular).zza();
    // The signals stage is built first because the request parcel stage lists its task as an
    // input.
    hv signalsStage = hv.SIGNALS;
    Bundle signalBundle = new Bundle();
    Vz signals = ((mt) progressBar).a(bundle, signalBundle);
    fA stageConfig = kv.d;
    List list = Collections.emptyList();
    kv stages = (kv) rootView;
    gv signalsTask = new pj(stages, signalsStage, null, stageConfig, list, signals).c();
    hv parcelStage = hv.REQUEST_PARCEL;
    FutureResult[] inputs = {signalsTask, (FutureResult) ((oH) secondImage).zzb()};
    // The same bundle and signals task go to the continuation, so extras gathered above reach the
    // final parcel.
    return ((kv) rootView).a(parcelStage, inputs).c(new mj(this, signalsTask, bundle, 0)).c();
  }
}
