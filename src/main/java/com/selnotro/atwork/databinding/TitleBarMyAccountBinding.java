/*
 * Wraps the title_bar_my_account layout and exposes its eight named child views as non-null final
 * fields under a RelativeLayout root. inflate builds the tree and delegates to bind, which can
 * also be called on a tree inflated elsewhere. Either way, the private constructor runs only after
 * every id has been found. Lookups follow the field order, and the first absent id aborts the
 * whole binding with an exception that names it.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

public final class TitleBarMyAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object bind received, so it is never one of the child
   * fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flLeftest;

  @NonNull
  public final W6sIconicImageView titleBarCommonBack;

  @NonNull
  public final TextView titleBarCommonLeftTitle;

  @NonNull
  public final W6sIconicImageView titleBarCommonRightImg;

  @NonNull
  public final TextView titleBarCommonRightText;

  @NonNull
  public final TextView titleBarCommonTitle;

  @NonNull
  public final View vFakeStatusbar;

  @NonNull
  public final View vLineBottom;

  private TitleBarMyAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flLeftest, @NonNull W6sIconicImageView titleBarCommonBack,
      @NonNull TextView titleBarCommonLeftTitle, @NonNull W6sIconicImageView titleBarCommonRightImg,
      @NonNull TextView titleBarCommonRightText, @NonNull TextView titleBarCommonTitle,
      @NonNull View vFakeStatusbar, @NonNull View vLineBottom) {
    this.rootView = rootView;
    this.flLeftest = flLeftest;
    this.titleBarCommonBack = titleBarCommonBack;
    this.titleBarCommonLeftTitle = titleBarCommonLeftTitle;
    this.titleBarCommonRightImg = titleBarCommonRightImg;
    this.titleBarCommonRightText = titleBarCommonRightText;
    this.titleBarCommonTitle = titleBarCommonTitle;
    this.vFakeStatusbar = vFakeStatusbar;
    this.vLineBottom = vLineBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree: the null parent and false mean the caller must add getRoot to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching, so the returned view is the layout root. Attaching, when requested, happens
    // explicitly below and needs a non-null parent.
    View root = inflater.inflate(R.layout.title_bar_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarMyAccountBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.fl_leftest;
      FrameLayout flLeftest = ViewBindings.findChildViewById(rootView, id);
      if (flLeftest == null) {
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

      id = R.id.title_bar_common_right_text;
      TextView titleBarCommonRightText = ViewBindings.findChildViewById(rootView, id);
      if (titleBarCommonRightText == null) {
        break missingId;
      }

      id = R.id.title_bar_common_title;
      TextView titleBarCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBarCommonTitle == null) {
        break missingId;
      }

      id = R.id.v_fake_statusbar;
      View vFakeStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (vFakeStatusbar == null) {
        break missingId;
      }

      id = R.id.v_line_bottom;
      View vLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLineBottom == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the passed tree is not a RelativeLayout, even
      // when all eight children were found.
      return new TitleBarMyAccountBinding((RelativeLayout) rootView, flLeftest, titleBarCommonBack,
          titleBarCommonLeftTitle, titleBarCommonRightImg, titleBarCommonRightText,
          titleBarCommonTitle, vFakeStatusbar, vLineBottom);
    }
    // Reached only through a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
