/*
 * Holds typed references to the thirteen required child views of one inflated item_grid_apps_child
 * layout, so callers reach them without repeated lookups. Both inflate overloads end in bind. bind
 * looks up every child id in a fixed order and only then calls the private constructor, so no
 * instance ever has a null field. If a child is absent, bind stops at the first missing one and
 * throws a NullPointerException naming it, rather than returning a partial object. The layout root
 * must be a FrameLayout.
 */
package com.selnotro.atwork.databinding;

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

import com.velbevan.workplus.ui.component.CircleProgress;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.component.SquareRelativeLayout;
import com.selnotro.atwork.modules.common.component.LightNoticeItemView;

public final class ItemGridAppsChildBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. The public fields below are descendants of this
   * root and are assigned once, in the constructor.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout appContainer;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final LightNoticeItemView appItemView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final CircleProgress cProgress;

  @NonNull
  public final RelativeLayout iconLayout;

  @NonNull
  public final W6sIconicImageView ivAppHandleOnRightTop;

  @NonNull
  public final ImageView ivAppNewVersionNotice;

  @NonNull
  public final W6sIconicImageView ivBioAuthProtected;

  @NonNull
  public final SquareRelativeLayout nativeAppBackground;

  @NonNull
  public final TextView nativeAppProgress;

  @NonNull
  public final TextView nativeAppStatus;

  @NonNull
  public final RelativeLayout vIconBg;

  /**
   * Private, so bind is the only way to build an instance. It only copies references that bind has
   * already checked for null.
   */
  private ItemGridAppsChildBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout appContainer, @NonNull ImageView appIcon,
      @NonNull LightNoticeItemView appItemView, @NonNull TextView appName,
      @NonNull CircleProgress cProgress, @NonNull RelativeLayout iconLayout,
      @NonNull W6sIconicImageView ivAppHandleOnRightTop, @NonNull ImageView ivAppNewVersionNotice,
      @NonNull W6sIconicImageView ivBioAuthProtected,
      @NonNull SquareRelativeLayout nativeAppBackground, @NonNull TextView nativeAppProgress,
      @NonNull TextView nativeAppStatus, @NonNull RelativeLayout vIconBg) {
    this.rootView = rootView;
    this.appContainer = appContainer;
    this.appIcon = appIcon;
    this.appItemView = appItemView;
    this.appName = appName;
    this.cProgress = cProgress;
    this.iconLayout = iconLayout;
    this.ivAppHandleOnRightTop = ivAppHandleOnRightTop;
    this.ivAppNewVersionNotice = ivAppNewVersionNotice;
    this.ivBioAuthProtected = ivBioAuthProtected;
    this.nativeAppBackground = nativeAppBackground;
    this.nativeAppProgress = nativeAppProgress;
    this.nativeAppStatus = nativeAppStatus;
    this.vIconBg = vIconBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridAppsChildBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater nothing to build layout params from, so the root's layout_*
    // attributes are dropped and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridAppsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false, so the parent is used only to build the right
    // LayoutParams. With attach true the inflater would return the parent instead of the layout
    // root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_grid_apps_child, parent, false);
    // With attachToParent true the parent must be non-null, or addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridAppsChildBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    // Each step stores the id before its lookup, so a null result leaves id naming exactly that
    // child. Example: if app_container and app_icon are found but app_item_view is not, the break
    // leaves id equal to R.id.app_item_view and the earlier references are thrown away.
    missingId: {
      id = R.id.app_container;
      // The generic result is cast at this assignment. A view that exists under this id but has
      // another class therefore fails here with a ClassCastException, not at the null check.
      RelativeLayout appContainer = ViewBindings.findChildViewById(rootView, id);
      if (appContainer == null) {
        break missingId;
      }

      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_item_view;
      LightNoticeItemView appItemView = ViewBindings.findChildViewById(rootView, id);
      if (appItemView == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.cProgress;
      CircleProgress cProgress = ViewBindings.findChildViewById(rootView, id);
      if (cProgress == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      RelativeLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.iv_app_handle_on_right_top;
      W6sIconicImageView ivAppHandleOnRightTop = ViewBindings.findChildViewById(rootView, id);
      if (ivAppHandleOnRightTop == null) {
        break missingId;
      }

      id = R.id.iv_app_new_version_notice;
      ImageView ivAppNewVersionNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivAppNewVersionNotice == null) {
        break missingId;
      }

      id = R.id.iv_bio_auth_protected;
      W6sIconicImageView ivBioAuthProtected = ViewBindings.findChildViewById(rootView, id);
      if (ivBioAuthProtected == null) {
        break missingId;
      }

      id = R.id.native_app_background;
      SquareRelativeLayout nativeAppBackground = ViewBindings.findChildViewById(rootView, id);
      if (nativeAppBackground == null) {
        break missingId;
      }

      id = R.id.native_app_progress;
      TextView nativeAppProgress = ViewBindings.findChildViewById(rootView, id);
      if (nativeAppProgress == null) {
        break missingId;
      }

      id = R.id.native_app_status;
      TextView nativeAppStatus = ViewBindings.findChildViewById(rootView, id);
      if (nativeAppStatus == null) {
        break missingId;
      }

      id = R.id.v_icon_bg;
      RelativeLayout vIconBg = ViewBindings.findChildViewById(rootView, id);
      if (vIconBg == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws a ClassCastException if
      // bind was handed a root that is not a FrameLayout.
      return new ItemGridAppsChildBinding((FrameLayout) rootView, appContainer, appIcon,
          appItemView, appName, cProgress, iconLayout, ivAppHandleOnRightTop, ivAppNewVersionNotice,
          ivBioAuthProtected, nativeAppBackground, nativeAppProgress, nativeAppStatus, vIconBg);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
