/*
 * Inflates the activity_main layout, whose root is a DrawerLayout, and collects its required views
 * into an immutable holder built through the long constructor. inflate checks each id in a fixed
 * order inside a labeled block and turns the first missing one into a NullPointerException naming
 * that resource. The appbar child is wrapped by AppBarBinding.bind. The footer child is checked
 * separately: its three text views are looked up inside it and packed into a BoundViews. The same
 * root object fills both rootView and contentDrawer.
 */
package app.ui.binding;

import views.BoundViews;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import databinding.AppBarBinding;
import com.selrabex.jimbo2023.app.R;
import com.selrabex.jimbo2023.app.ui.cv.TextViewBold;
import com.selrabex.jimbo2023.app.ui.cv.TextViewExtraBold;
import com.selrabex.jimbo2023.app.ui.cv.TextViewMedium;
import com.selrabex.jimbo2023.app.ui.cv.TextViewRegular;

public final class DrawerBinding {
  /**
   * Same instance as contentDrawer, because inflate passes root for both.
   */
  public final DrawerLayout rootView;

  public final AppBarBinding appbar;

  public final FrameLayout mainPanel;

  public final FrameLayout adFrame;

  public final ImageView avatarImage;

  public final ImageView connectButton;

  public final LottieAnimationView animationView;

  /**
   * Built from the footer LinearLayoutCompat, its tv_footer_1 view and its tv_footer_3 view.
   * tv_footer_2 is only checked and is not stored.
   */
  public final BoundViews footerGroup;

  public final DrawerLayout contentDrawer;

  public final ImageView iconOne;

  public final ImageView iconTwo;

  public final ImageView iconThree;

  public final ImageView iconFour;

  public final ImageView countryFlag;

  public final LinearLayoutCompat locationRow;

  public final LinearLayoutCompat statusRow;

  public final View divider;

  public final LinearLayout drawerPanel;

  public final LinearLayout drawerFooter;

  public final RecyclerView menuList;

  /**
   * Comes from tv_title, while subtitleBold comes from tv_subtitle and boldCaption from
   * tv_caption.
   */
  public final TextViewExtraBold titleBold;

  public final TextViewExtraBold subtitleBold;

  public final TextViewMedium countryName;

  public final TextViewExtraBold boldCaption;

  public final TextViewRegular serverName;

  public final TextView statusText;

  /**
   * Stores each argument as given, with no null checks. inflate calls it only after every lookup
   * it makes has succeeded, so other callers must supply their own views.
   */
  public DrawerBinding(DrawerLayout rootView, AppBarBinding appbar,
      FrameLayout mainPanel, FrameLayout adFrame,
      ImageView avatarImage, ImageView connectButton,
      LottieAnimationView animationView, BoundViews footerGroup,
      DrawerLayout contentDrawer, ImageView iconOne, ImageView iconTwo,
      ImageView iconThree, ImageView iconFour, ImageView countryFlag,
      LinearLayoutCompat locationRow, LinearLayoutCompat statusRow,
      View divider, LinearLayout drawerPanel, LinearLayout drawerFooter,
      RecyclerView menuList, TextViewExtraBold titleBold,
      TextViewExtraBold subtitleBold, TextViewMedium countryName,
      TextViewExtraBold boldCaption, TextViewRegular serverName,
      TextView statusText) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.mainPanel = mainPanel;
    this.adFrame = adFrame;
    this.avatarImage = avatarImage;
    this.connectButton = connectButton;
    this.animationView = animationView;
    this.footerGroup = footerGroup;
    this.contentDrawer = contentDrawer;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.countryFlag = countryFlag;
    this.locationRow = locationRow;
    this.statusRow = statusRow;
    this.divider = divider;
    this.drawerPanel = drawerPanel;
    this.drawerFooter = drawerFooter;
    this.menuList = menuList;
    this.titleBold = titleBold;
    this.subtitleBold = subtitleBold;
    this.countryName = countryName;
    this.boldCaption = boldCaption;
    this.serverName = serverName;
    this.statusText = statusText;
  }

  public static DrawerBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the DrawerLayout unattached, so the caller must
    // set rootView as content or add it to a container.
    View root = inflater.inflate(R.layout.activity_main, null, false);
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbarView = ViewBindings.findChildViewById(root, id);
      if (appbarView == null) {
        break missingId;
      }
      // AppBarBinding.bind runs here, before the remaining lookups. Anything it throws therefore
      // comes ahead of a missing view further down.
      AppBarBinding appbar = AppBarBinding.bind(appbarView);

      id = R.id.main_panel;
      FrameLayout mainPanel = ViewBindings.findChildViewById(root, id);
      if (mainPanel == null) {
        break missingId;
      }

      id = R.id.ad_frame;
      FrameLayout adFrame = ViewBindings.findChildViewById(root, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.ll_top;
      // ll_top, iv_deco_1, iv_deco_2, iv_deco_3, cl_main, tv_title_1 and tv_title_2 must be
      // present but are not kept. Removing one from the layout still makes inflate throw.
      if ((LinearLayoutCompat) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView avatarImage = ViewBindings.findChildViewById(root, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_deco_1;
      if ((ImageView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = R.id.iv_deco_2;
      if ((ImageView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = R.id.btn_connect;
      ImageView connectButton = ViewBindings.findChildViewById(root, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.lottie_connecting;
      LottieAnimationView animationView = ViewBindings.findChildViewById(root, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.iv_deco_3;
      if ((ImageView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = R.id.footer;
      View footerView = ViewBindings.findChildViewById(root, id);
      // A missing footer breaks out like the other views, so the message then names R.id.footer.
      if (footerView == null) {
        break missingId;
      }
      // A view missing inside the footer is reported against the footer itself.
      int footerChildId = R.id.tv_footer_1;
      // The footer's children are looked up inside footerView, not root, and the three checks
      // stop at the first missing view.
      TextViewBold footerFirstText = ViewBindings.findChildViewById(footerView, footerChildId);
      // Starts null so that one check after the nested lookups covers a failure at any of the
      // three steps.
      TextViewBold footerSecondText = null;
      if (footerFirstText != null) {
        footerChildId = R.id.tv_footer_2;
        if ((TextViewRegular) ViewBindings.findChildViewById(footerView, footerChildId) != null) {
          footerChildId = R.id.tv_footer_3;
          footerSecondText = ViewBindings.findChildViewById(footerView, footerChildId);
        }
      }
      // footerSecondText stays null if any of the three lookups failed, and footerChildId then
      // names the one that did.
      if (footerSecondText == null) {
        // The name is resolved through the footer's resources, and the exception is thrown
        // directly instead of breaking out, so the outer id is not used. For example, if
        // tv_footer_1 and tv_footer_2 exist but tv_footer_3 does not, footerChildId is
        // R.id.tv_footer_3 and that name goes into the message.
        String footerResourceName = footerView.getResources().getResourceName(footerChildId);
        throw new NullPointerException("Missing required view with ID: ".concat(footerResourceName));
      }
      // The cast assumes the footer view is a LinearLayoutCompat. footerSecondText here is the
      // tv_footer_3 view, and the last argument is passed as given.
      BoundViews footerGroup = new BoundViews((LinearLayoutCompat) footerView, footerFirstText,
          footerSecondText, 13);

      // The cast happens only after the footer has been handled. A root of another type fails here
      // with ClassCastException, after the earlier lookups have already run.
      DrawerLayout contentDrawer = (DrawerLayout) root;

      id = R.id.iv_icon_1;
      // iv_deco_4, looked up between iv_icon_1 and iv_icon_2, is only checked and not kept on the
      // binding.
      ImageView iconOne = ViewBindings.findChildViewById(root, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.iv_deco_4;
      if ((ImageView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = R.id.iv_icon_2;
      ImageView iconTwo = ViewBindings.findChildViewById(root, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.iv_icon_3;
      ImageView iconThree = ViewBindings.findChildViewById(root, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.iv_icon_4;
      ImageView iconFour = ViewBindings.findChildViewById(root, id);
      if (iconFour == null) {
        break missingId;
      }

      // ivCountryFlag and tvCountryName use a different id style from their neighbours, so any
      // renaming must match the layout exactly.
      id = R.id.ivCountryFlag;
      ImageView countryFlag = ViewBindings.findChildViewById(root, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayoutCompat locationRow = ViewBindings.findChildViewById(root, id);
      if (locationRow == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayoutCompat statusRow = ViewBindings.findChildViewById(root, id);
      if (statusRow == null) {
        break missingId;
      }

      id = R.id.cl_main;
      if ((ConstraintLayout) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(root, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.drawer_panel;
      // drawer_panel and drawer_footer are read as LinearLayout, unlike the LinearLayoutCompat
      // rows above, so their layout tags must match these types.
      LinearLayout drawerPanel = ViewBindings.findChildViewById(root, id);
      if (drawerPanel == null) {
        break missingId;
      }

      id = R.id.drawer_footer;
      LinearLayout drawerFooter = ViewBindings.findChildViewById(root, id);
      if (drawerFooter == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView menuList = ViewBindings.findChildViewById(root, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      if ((TextViewExtraBold) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      if ((TextViewExtraBold) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The lookups do not follow the ids' numeric order: tv_caption, the lowest of these, comes
      // after tvCountryName.
      TextViewExtraBold titleBold = ViewBindings.findChildViewById(root, id);
      if (titleBold == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextViewExtraBold subtitleBold = ViewBindings.findChildViewById(root, id);
      if (subtitleBold == null) {
        break missingId;
      }

      id = R.id.tvCountryName;
      TextViewMedium countryName = ViewBindings.findChildViewById(root, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.tv_caption;
      TextViewExtraBold boldCaption = ViewBindings.findChildViewById(root, id);
      if (boldCaption == null) {
        break missingId;
      }

      id = R.id.tv_server_name;
      TextViewRegular serverName = ViewBindings.findChildViewById(root, id);
      if (serverName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      // statusText is a plain TextView, unlike the custom text classes used for the other labels.
      TextView statusText = ViewBindings.findChildViewById(root, id);
      if (statusText == null) {
        break missingId;
      }

      // contentDrawer is passed twice, once for rootView and once for contentDrawer, so both
      // fields refer to the inflated root.
      return new DrawerBinding(contentDrawer, appbar, mainPanel, adFrame,
          avatarImage, connectButton, animationView, footerGroup, contentDrawer, iconOne, iconTwo,
          iconThree, iconFour, countryFlag, locationRow, statusRow, divider, drawerPanel, drawerFooter,
          menuList, titleBold, subtitleBold, countryName, boldCaption, serverName, statusText);
    }
    // id holds the last id assigned before the break. For example, if cl_main is found but divider
    // is not, the message names R.id.divider.
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
