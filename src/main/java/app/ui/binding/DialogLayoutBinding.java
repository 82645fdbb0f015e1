/*
 * Inflates the activity_connecting layout and gathers its required child views into one object
 * whose public fields the caller reads afterwards. inflate looks each child up by id in a fixed
 * order inside a labeled block. Any missing child breaks out of the block, and the id assigned
 * last is turned into a resource name for a NullPointerException. A binding is built and returned
 * only when every lookup has found its view.
 */
package app.ui.binding;


import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.selrabex.jimbo2023.app.R;
import com.selrabex.jimbo2023.app.ui.cv.ButtonRegular;
import com.selrabex.jimbo2023.app.ui.cv.TextViewBold;
import com.selrabex.jimbo2023.app.ui.cv.TextViewExtraBold;
import com.selrabex.jimbo2023.app.ui.cv.TextViewMedium;
import com.selrabex.jimbo2023.app.ui.cv.TextViewRegular;



/** Binding of the connecting screen's layout (also the main screen's reward-pending dialog). */
public final class DialogLayoutBinding {
  /**
   * Holds the inflated layout root itself. The cast that fills it fails with ClassCastException if
   * the layout's top view is not a LinearLayoutCompat.
   */
  public LinearLayoutCompat rootView;

  public FrameLayout contentFrame;

  public ImageButton closeButton;

  public ButtonRegular primaryButton;

  public ButtonRegular secondaryButton;

  public ImageView firstImage;

  public ImageView secondImage;

  public ConstraintLayout containerLayout;

  public ProgressBar progressBar;

  /**
   * Filled from tv_connecting_title, while subtitleBold below is filled from tv_title, so the
   * field names do not follow the ids.
   */
  public TextViewExtraBold titleBold;

  public TextViewExtraBold subtitleBold;

  public TextViewRegular bodyRegular;

  public static DialogLayoutBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the view unattached, so the caller must add
    // rootView to a window or container itself.
    View root = inflater.inflate(R.layout.activity_connecting, null, false);
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ad_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(root, id);
      // A null result jumps to the code after the block. id still holds R.id.ad_frame there, so
      // the exception names this view.
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton closeButton = ViewBindings.findChildViewById(root, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btn_primary;
      ButtonRegular primaryButton = ViewBindings.findChildViewById(root, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.btn_secondary;
      ButtonRegular secondaryButton = ViewBindings.findChildViewById(root, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      // guideline, iv_logo, tv_medium and tv_bold must exist but are not kept on the binding, so
      // taking any of them out of the layout still makes inflate throw.
      if ((Guideline) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      if ((ImageView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = R.id.iv_first;
      ImageView firstImage = ViewBindings.findChildViewById(root, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.iv_second;
      ImageView secondImage = ViewBindings.findChildViewById(root, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(root, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_connecting_title;
      TextViewExtraBold titleBold = ViewBindings.findChildViewById(root, id);
      if (titleBold == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextViewRegular bodyRegular = ViewBindings.findChildViewById(root, id);
      if (bodyRegular == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewExtraBold subtitleBold = ViewBindings.findChildViewById(root, id);
      if (subtitleBold == null) {
        break missingId;
      }

      id = R.id.tv_medium;
      if ((TextViewMedium) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = R.id.tv_bold;
      if ((TextViewBold) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The fields are public and not final,
      // so callers can reassign them after this point.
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
    // id is whatever the last lookup before the break assigned. For example, if ad_frame is found
    // but btn_close is not, the message names R.id.btn_close.
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
