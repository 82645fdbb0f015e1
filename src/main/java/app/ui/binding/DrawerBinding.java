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
import com.selrabex.jimbo2023.app.ui.cv.TextViewBold;
import com.selrabex.jimbo2023.app.ui.cv.TextViewExtraBold;
import com.selrabex.jimbo2023.app.ui.cv.TextViewMedium;
import com.selrabex.jimbo2023.app.ui.cv.TextViewRegular;

/**
 * Holds the drawer layout's required children; every field is non-null once inflate returns.
 */
public final class DrawerBinding {
  public final DrawerLayout rootView;

  public final AppBarBinding navHeader;

  public final FrameLayout leftPanel;

  public final FrameLayout rightPanel;

  public final ImageView avatarImage;

  public final ImageView bannerImage;

  public final LottieAnimationView animationView;

  public final BoundViews footerGroup;

  public final DrawerLayout contentDrawer;

  public final ImageView iconOne;

  public final ImageView iconTwo;

  public final ImageView iconThree;

  public final ImageView iconFour;

  public final ImageView iconFive;

  public final LinearLayoutCompat buttonRowOne;

  public final LinearLayoutCompat buttonRowTwo;

  public final View divider;

  public final LinearLayout listHeader;

  public final LinearLayout listFooter;

  public final RecyclerView recyclerList;

  public final TextViewExtraBold titleBold;

  public final TextViewExtraBold subtitleBold;

  public final TextViewMedium mediumText;

  public final TextViewExtraBold boldCaption;

  public final TextViewRegular regularText;

  public final TextView statusText;

  public DrawerBinding(DrawerLayout rootView, AppBarBinding navHeader,
      FrameLayout leftPanel, FrameLayout rightPanel,
      ImageView avatarImage, ImageView bannerImage,
      LottieAnimationView animationView, BoundViews footerGroup,
      DrawerLayout contentDrawer, ImageView iconOne, ImageView iconTwo,
      ImageView iconThree, ImageView iconFour, ImageView iconFive,
      LinearLayoutCompat buttonRowOne, LinearLayoutCompat buttonRowTwo,
      View divider, LinearLayout listHeader, LinearLayout listFooter,
      RecyclerView recyclerList, TextViewExtraBold titleBold,
      TextViewExtraBold subtitleBold, TextViewMedium mediumText,
      TextViewExtraBold boldCaption, TextViewRegular regularText,
      TextView statusText) {
    this.rootView = rootView;
    this.navHeader = navHeader;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.avatarImage = avatarImage;
    this.bannerImage = bannerImage;
    this.animationView = animationView;
    this.footerGroup = footerGroup;
    this.contentDrawer = contentDrawer;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.buttonRowOne = buttonRowOne;
    this.buttonRowTwo = buttonRowTwo;
    this.divider = divider;
    this.listHeader = listHeader;
    this.listFooter = listFooter;
    this.recyclerList = recyclerList;
    this.titleBold = titleBold;
    this.subtitleBold = subtitleBold;
    this.mediumText = mediumText;
    this.boldCaption = boldCaption;
    this.regularText = regularText;
    this.statusText = statusText;
  }

  public static DrawerBinding inflate(LayoutInflater inflater) {
    // Inflated without a parent, so the caller must attach rootView to its own container.
    View root = inflater.inflate(2131558433, null, false);
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Breaking out leaves id set to the child that failed, which the code after the block turns
    // into a resource name.
    missingId: {
      id = 2131361844;
      View navHeader = ViewBindings.findChildViewById(root, id);
      if (navHeader == null) {
        break missingId;
      }
      // The header view is wrapped in its own binding before the remaining lookups continue.
      AppBarBinding binding_navHeader = AppBarBinding.bind(navHeader);

      id = 2131361864;
      FrameLayout leftPanel = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = 2131361870;
      FrameLayout rightPanel = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = 2131361865;
      // These children are only checked for presence and are not kept on the binding.
      if ((LinearLayoutCompat) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131361935;
      ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131361941;
      if ((ImageView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131361943;
      if ((ImageView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131361945;
      ImageView bannerImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = 2131361946;
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(root, id);
      if (animationView == null) {
        break missingId;
      }

      id = 2131361947;
      if ((ImageView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131361984;
      View footerGroup = ViewBindings.findChildViewById(root, id);
      if (footerGroup == null) {
        break missingId;
      }
      // A view missing inside the footer is reported against the footer itself.
      int id_footerGroup = 2131362454;
      // The footer's children are looked up inside footerGroup, not root, and the three checks
      // stop at the first missing view.
      TextViewBold textV_footerGroup = (TextViewBold) ViewBindings.findChildViewById(footerGroup, id_footerGroup);
      TextViewBold textV2_footerGroup = null;
      if (textV_footerGroup != null) {
        id_footerGroup = 2131362455;
        if ((TextViewRegular) ViewBindings.findChildViewById(footerGroup, id_footerGroup) != null) {
          id_footerGroup = 2131362459;
          textV2_footerGroup = (TextViewBold) ViewBindings.findChildViewById(footerGroup, id_footerGroup);
        }
      }
      // textV2_footerGroup stays null if any of the three lookups failed, and id_footerGroup then
      // names the one that did.
      if (textV2_footerGroup == null) {
        String missingFooterId = footerGroup.getResources().getResourceName(id_footerGroup);
        throw new NullPointerException("Missing required view with ID: ".concat(missingFooterId));
      }
      // The cast assumes the footer view is a LinearLayoutCompat.
      BoundViews binding_footerGroup = new BoundViews((LinearLayoutCompat) footerGroup, textV_footerGroup,
          textV2_footerGroup, 13);

      // The root itself is the content drawer, so rootView and contentDrawer refer to the same
      // object.
      DrawerLayout contentDrawer = (DrawerLayout) root;

      id = 2131362087;
      // Binding order differs from id order: icon0 is id ...087, icon1 is ...086, and ...088 is
      // only checked.
      ImageView icon0 = (ImageView) ViewBindings.findChildViewById(root, id);
      if (icon0 == null) {
        break missingId;
      }

      id = 2131362088;
      if ((ImageView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131362086;
      ImageView icon1 = (ImageView) ViewBindings.findChildViewById(root, id);
      if (icon1 == null) {
        break missingId;
      }

      id = 2131362104;
      ImageView icon2 = (ImageView) ViewBindings.findChildViewById(root, id);
      if (icon2 == null) {
        break missingId;
      }

      id = 2131362116;
      ImageView icon3 = (ImageView) ViewBindings.findChildViewById(root, id);
      if (icon3 == null) {
        break missingId;
      }

      id = 2131362117;
      ImageView icon4 = (ImageView) ViewBindings.findChildViewById(root, id);
      if (icon4 == null) {
        break missingId;
      }

      id = 2131362130;
      LinearLayoutCompat buttonRowOne = (LinearLayoutCompat) ViewBindings.findChildViewById(root, id);
      if (buttonRowOne == null) {
        break missingId;
      }

      id = 2131362138;
      LinearLayoutCompat buttonRowTwo = (LinearLayoutCompat) ViewBindings.findChildViewById(root, id);
      if (buttonRowTwo == null) {
        break missingId;
      }

      id = 2131362137;
      if ((ConstraintLayout) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131362182;
      View divider = ViewBindings.findChildViewById(root, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362226;
      LinearLayout listHeader = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (listHeader == null) {
        break missingId;
      }

      id = 2131362228;
      LinearLayout listFooter = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (listFooter == null) {
        break missingId;
      }

      id = 2131362229;
      RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = 2131362375;
      if ((TextViewExtraBold) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131362419;
      if ((TextViewExtraBold) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131362447;
      // titleBold is bound from ...447 even though ...437 appears later, so field names do not
      // follow id order.
      TextViewExtraBold titleBold = (TextViewExtraBold) ViewBindings.findChildViewById(root, id);
      if (titleBold == null) {
        break missingId;
      }

      id = 2131362448;
      TextViewExtraBold subtitleBold = (TextViewExtraBold) ViewBindings.findChildViewById(root, id);
      if (subtitleBold == null) {
        break missingId;
      }

      id = 2131362449;
      TextViewMedium mediumText = (TextViewMedium) ViewBindings.findChildViewById(root, id);
      if (mediumText == null) {
        break missingId;
      }

      id = 2131362437;
      TextViewExtraBold boldCaption = (TextViewExtraBold) ViewBindings.findChildViewById(root, id);
      if (boldCaption == null) {
        break missingId;
      }

      id = 2131362457;
      TextViewRegular regularText = (TextViewRegular) ViewBindings.findChildViewById(root, id);
      if (regularText == null) {
        break missingId;
      }

      id = 2131362460;
      TextView statusText = (TextView) ViewBindings.findChildViewById(root, id);
      if (statusText == null) {
        break missingId;
      }

      // contentDrawer is passed twice, once as rootView and once as the content drawer.
      return new DrawerBinding(contentDrawer, binding_navHeader, leftPanel, rightPanel,
          avatarImage, bannerImage, animationView, binding_footerGroup, contentDrawer, icon0, icon1,
          icon2, icon3, icon4, buttonRowOne, buttonRowTwo, divider, listHeader, listFooter,
          recyclerList, titleBold, subtitleBold, mediumText, boldCaption, regularText, statusText);
    }
    // Reached only through a break, so id always names a child that was really absent.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
