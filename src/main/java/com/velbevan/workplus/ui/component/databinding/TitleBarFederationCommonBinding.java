/*
 * Gives typed access to the title-bar layout R.layout.title_bar_federation_common: its
 * RelativeLayout root and fourteen child views. Either inflate overload inflates the layout,
 * attaches it to a parent if asked, and passes the root to bind. bind looks up each child by id in
 * a fixed order and calls the private constructor only once every lookup has succeeded. If a child
 * is absent, binding stops with a NullPointerException that names its id, so a returned instance
 * never holds a null field.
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
import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;

public final class TitleBarFederationCommonBinding implements ViewBinding {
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
  public final TextView titleBarCommonLeftTitle;

  @NonNull
  public final W6sIconicImageView titleBarCommonRightImg;

  @NonNull
  public final ImageView titleBarCommonRightImg2;

  @NonNull
  public final TextView titleBarCommonRightText;

  @NonNull
  public final MediumBoldTextView titleBarCommonTitle;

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
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor stores them as they are and checks nothing itself.
   */
  private TitleBarFederationCommonBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flLeftest, @NonNull ImageView ivCompatRightIcon,
      @NonNull FrameLayout rightCompatView, @NonNull W6sIconicImageView titleBarCommonBack,
      @NonNull TextView titleBarCommonLeftTitle,
      @NonNull W6sIconicImageView titleBarCommonRightImg,
      @NonNull ImageView titleBarCommonRightImg2, @NonNull TextView titleBarCommonRightText,
      @NonNull MediumBoldTextView titleBarCommonTitle, @NonNull TextView tvSelectedCount,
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

  /**
   * With no parent, the inflater has nothing to build layout parameters from, so the root's own
   * layout_width and layout_height are ignored until it is added somewhere with parameters.
   */
  @NonNull
  public static TitleBarFederationCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarFederationCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but always false for attachToRoot lets the inflater make layout parameters
    // for the parent's type. Attaching is left to the explicit addView, so the returned root is
    // always the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.title_bar_federation_common, parent, false);
    // If attachToParent is true, parent must be non-null; otherwise this throws a
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child makes this throw with the view already
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static TitleBarFederationCommonBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the single throw below, with id still holding the view just
    // tried. The error therefore names the first missing child in this order: if both
    // tv_selected_count and v_notice_dot are absent, only tv_selected_count is reported.
    missingId: {
      id = R.id.fl_leftest;
      // findChildViewById returns a generic View type, which is cast to the declared type on
      // assignment. A view with this id but an incompatible class fails with ClassCastException
      // here and never reaches the null check.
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
      W6sIconicImageView titleBarCommonBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBarCommonBack == null) {
        break missingId;
      }

      id = R.id.title_bar_common_left_title;
      TextView titleBarCommonLeftTitle = ViewBindings.findChildViewById(rootView, id);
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
      MediumBoldTextView titleBarCommonTitle = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all fourteen lookups succeeded. The cast requires the root to be a
      // RelativeLayout and throws ClassCastException for any other root view.
      return new TitleBarFederationCommonBinding((RelativeLayout) rootView, flLeftest,
          ivCompatRightIcon, rightCompatView, titleBarCommonBack, titleBarCommonLeftTitle,
          titleBarCommonRightImg, titleBarCommonRightImg2, titleBarCommonRightText,
          titleBarCommonTitle, tvSelectedCount, vCommonDividerInTitleBar, vFakeStatusbar,
          vNoticeDot, viewRedDot);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
