/*
 * Binds the title_bar_common layout, a RelativeLayout root with fourteen required descendants,
 * among them two W6sIconicImageViews and two MarqueeTextViews. Instances are created only through
 * bind, called either directly on an inflated root or from inflate, which inflates the layout,
 * optionally adds it to a parent and then binds. bind checks the children one by one and
 * constructs the holder only when all are present. Every public field is therefore a final,
 * non-null reference into that one view tree, and the object keeps no other state.
 */
package com.velbevan.workplus.ui.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.R;
import com.velbevan.workplus.ui.component.textview.MarqueeTextView;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;

public final class TitleBarCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flLeftest;

  @NonNull
  public final ImageView ivCompatRightIcon;

  @NonNull
  public final FrameLayout rightCompatView;

  @NonNull
  public final W6sIconicImageView titleBarCommonBack;

  @NonNull
  public final MarqueeTextView titleBarCommonLeftTitle;

  @NonNull
  public final W6sIconicImageView titleBarCommonRightImg;

  @NonNull
  public final ImageView titleBarCommonRightImg2;

  @NonNull
  public final TextView titleBarCommonRightText;

  @NonNull
  public final MarqueeTextView titleBarCommonTitle;

  @NonNull
  public final TextView tvSelectedCount;

  @NonNull
  public final View vCommonDividerInTitleBar;

  @NonNull
  public final View vFakeStatusbar;

  @NonNull
  public final View vNoticeDot;

  @NonNull
  public final ImageView viewRedDot;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every field can
   * only hold a view that bind actually found.
   */
  private TitleBarCommonBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flLeftest,
      @NonNull ImageView ivCompatRightIcon, @NonNull FrameLayout rightCompatView,
      @NonNull W6sIconicImageView titleBarCommonBack,
      @NonNull MarqueeTextView titleBarCommonLeftTitle,
      @NonNull W6sIconicImageView titleBarCommonRightImg,
      @NonNull ImageView titleBarCommonRightImg2, @NonNull TextView titleBarCommonRightText,
      @NonNull MarqueeTextView titleBarCommonTitle, @NonNull TextView tvSelectedCount,
      @NonNull View vCommonDividerInTitleBar, @NonNull View vFakeStatusbar,
      @NonNull View vNoticeDot, @NonNull ImageView viewRedDot) {
    this.rootView = rootView;
    this.flLeftest = flLeftest;
    this.ivCompatRightIcon = ivCompatRightIcon;
    this.rightCompatView = rightCompatView;
    this.titleBarCommonBack = titleBarCommonBack;
    this.titleBarCommonLeftTitle = titleBarCommonLeftTitle;
    this.titleBarCommonRightImg = titleBarCommonRightImg;
    this.titleBarCommonRightImg2 = titleBarCommonRightImg2;
    this.titleBarCommonRightText = titleBarCommonRightText;
    this.titleBarCommonTitle = titleBarCommonTitle;
    this.tvSelectedCount = tvSelectedCount;
    this.vCommonDividerInTitleBar = vCommonDividerInTitleBar;
    this.vFakeStatusbar = vFakeStatusbar;
    this.vNoticeDot = vNoticeDot;
    this.viewRedDot = viewRedDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // This behaves like inflate(inflater, null, false): the root comes back detached, and its
    // layout_ attributes are not turned into LayoutParams because no parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the title bar root rather than the
    // parent, and bind always receives this layout's root.
    View root = inflater.inflate(R.layout.title_bar_common, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException before
      // any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarCommonBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // id is assigned before each search, so the code after the labeled block knows which view
      // was being sought when the break happened.
      id = R.id.fl_leftest;
      FrameLayout flLeftest = ViewBindings.findChildViewById(rootView, id);
      if (flLeftest == null) {
        break missingId;
      }

      id = R.id.iv_compat_right_icon;
      ImageView ivCompatRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCompatRightIcon == null) {
        break missingId;
      }

      id = R.id.right_compat_view;
      FrameLayout rightCompatView = ViewBindings.findChildViewById(rootView, id);
      if (rightCompatView == null) {
        break missingId;
      }

      id = R.id.title_bar_common_back;
      // findChildViewById is generic, so the assignment casts its result. A plain ImageView under
      // this id would throw ClassCastException here instead of the missing-view exception.
      W6sIconicImageView titleBarCommonBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBarCommonBack == null) {
        break missingId;
      }

      id = R.id.title_bar_common_left_title;
      MarqueeTextView titleBarCommonLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBarCommonLeftTitle == null) {
        break missingId;
      }

      id = R.id.title_bar_common_right_img;
      W6sIconicImageView titleBarCommonRightImg = ViewBindings.findChildViewById(rootView, id);
      if (titleBarCommonRightImg == null) {
        break missingId;
      }

      id = R.id.title_bar_common_right_img2;
      ImageView titleBarCommonRightImg2 = ViewBindings.findChildViewById(rootView, id);
      if (titleBarCommonRightImg2 == null) {
        break missingId;
      }

      id = R.id.title_bar_common_right_text;
      TextView titleBarCommonRightText = ViewBindings.findChildViewById(rootView, id);
      if (titleBarCommonRightText == null) {
        break missingId;
      }

      id = R.id.title_bar_common_title;
      MarqueeTextView titleBarCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBarCommonTitle == null) {
        break missingId;
      }

      id = R.id.tv_selected_count;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      id = R.id.v_common_divider_in_title_bar;
      View vCommonDividerInTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vCommonDividerInTitleBar == null) {
        break missingId;
      }

      // Each search starts at rootView and walks the whole subtree below it, so these views need
      // not be direct children of the root.
      id = R.id.v_fake_statusbar;
      View vFakeStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (vFakeStatusbar == null) {
        break missingId;
      }

      id = R.id.v_notice_dot;
      View vNoticeDot = ViewBindings.findChildViewById(rootView, id);
      if (vNoticeDot == null) {
        break missingId;
      }

      id = R.id.view_red_dot;
      ImageView viewRedDot = ViewBindings.findChildViewById(rootView, id);
      if (viewRedDot == null) {
        break missingId;
      }

      // rootView is cast only after every child is found, so a root that is not a RelativeLayout
      // shows up as ClassCastException only when all fourteen ids exist.
      return new TitleBarCommonBinding((RelativeLayout) rootView, flLeftest, ivCompatRightIcon,
          rightCompatView, titleBarCommonBack, titleBarCommonLeftTitle, titleBarCommonRightImg,
          titleBarCommonRightImg2, titleBarCommonRightText, titleBarCommonTitle, tvSelectedCount,
          vCommonDividerInTitleBar, vFakeStatusbar, vNoticeDot, viewRedDot);
    }
    // Worked case: if v_fake_statusbar and view_red_dot are both absent, the eleven earlier
    // lookups pass and id becomes R.id.v_fake_statusbar. The break then skips the remaining check,
    // and the message ends with id/v_fake_statusbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
