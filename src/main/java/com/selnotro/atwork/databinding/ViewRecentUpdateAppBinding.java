/*
 * Binds view_recent_update_app, a RelativeLayout with eight required children: a download progress
 * indicator, an avatar image, a bold name label, three text views, a FrameLayout and a
 * LinearLayout. Both inflate overloads build the tree and defer to bind. bind resolves the
 * children one by one in field order and stops at the first absent one, so nothing after it is
 * searched. Only when all eight resolve does the private constructor store them, which leaves
 * every public field non-null for the binding's lifetime.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.loading.AppDownloadCircleProgressBar;
import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class ViewRecentUpdateAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppDownloadCircleProgressBar appLoadingProgress;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final MediumBoldTextView tvAppName;

  @NonNull
  public final TextView tvMyApp;

  @NonNull
  public final TextView tvOffentUseApp;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final FrameLayout vStatus;

  @NonNull
  public final LinearLayout vTag;

  private ViewRecentUpdateAppBinding(@NonNull RelativeLayout rootView,
      @NonNull AppDownloadCircleProgressBar appLoadingProgress, @NonNull ImageView ivAvatar,
      @NonNull MediumBoldTextView tvAppName, @NonNull TextView tvMyApp,
      @NonNull TextView tvOffentUseApp, @NonNull TextView tvStatus, @NonNull FrameLayout vStatus,
      @NonNull LinearLayout vTag) {
    this.rootView = rootView;
    this.appLoadingProgress = appLoadingProgress;
    this.ivAvatar = ivAvatar;
    this.tvAppName = tvAppName;
    this.tvMyApp = tvMyApp;
    this.tvOffentUseApp = tvOffentUseApp;
    this.tvStatus = tvStatus;
    this.vStatus = vStatus;
    this.vTag = vTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecentUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecentUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.view_recent_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecentUpdateAppBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup, so after a break id names exactly the child that
    // was missing.
    missingId: {
      id = R.id.appLoadingProgress;
      // findChildViewById is generic, so the type is checked at this assignment. A child with this
      // id but of another class throws ClassCastException here, not the NullPointerException
      // below.
      AppDownloadCircleProgressBar appLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (appLoadingProgress == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      MediumBoldTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvMyApp;
      TextView tvMyApp = ViewBindings.findChildViewById(rootView, id);
      if (tvMyApp == null) {
        break missingId;
      }

      id = R.id.tvOffentUseApp;
      TextView tvOffentUseApp = ViewBindings.findChildViewById(rootView, id);
      if (tvOffentUseApp == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.vStatus;
      FrameLayout vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      id = R.id.vTag;
      LinearLayout vTag = ViewBindings.findChildViewById(rootView, id);
      if (vTag == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded. Argument order must match the
      // constructor's parameter list, since several parameters share the TextView type.
      return new ViewRecentUpdateAppBinding((RelativeLayout) rootView, appLoadingProgress, ivAvatar,
          tvAppName, tvMyApp, tvOffentUseApp, tvStatus, vStatus, vTag);
    }
    // Example: if the first five children resolve but tvStatus is absent, id is R.id.tvStatus, the
    // message ends with its full resource name, and vStatus and vTag are never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
