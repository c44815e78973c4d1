/*
 * Binds the news2 item skeleton layout, with final typed fields for its ImageView cover,
 * content-area RelativeLayout and three shadow Views on a RelativeLayout root. Callers get an
 * instance only through bind, either directly or after inflate. bind checks the five ids in field
 * order before the private constructor stores them. A missing id stops the checks and ends in a
 * NullPointerException that carries that id's resource name.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ComponentWorkbenchNews2ItemSkeletonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RelativeLayout rlContentArea;

  @NonNull
  public final View vShadow0;

  @NonNull
  public final View vShadow1;

  @NonNull
  public final View vShadow2;

  private ComponentWorkbenchNews2ItemSkeletonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCover, @NonNull RelativeLayout rlContentArea, @NonNull View vShadow0,
      @NonNull View vShadow1, @NonNull View vShadow2) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.rlContentArea = rlContentArea;
    this.vShadow0 = vShadow0;
    this.vShadow1 = vShadow1;
    this.vShadow2 = vShadow2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWorkbenchNews2ItemSkeletonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; add getRoot() to a container
    // before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWorkbenchNews2ItemSkeletonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_workbench_news2_item_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWorkbenchNews2ItemSkeletonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups search only the views under rootView; a view with the same id elsewhere in the
    // hierarchy is not found.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rlContentArea;
      RelativeLayout rlContentArea = ViewBindings.findChildViewById(rootView, id);
      if (rlContentArea == null) {
        break missingId;
      }

      id = R.id.v_shadow0;
      View vShadow0 = ViewBindings.findChildViewById(rootView, id);
      if (vShadow0 == null) {
        break missingId;
      }

      id = R.id.v_shadow1;
      View vShadow1 = ViewBindings.findChildViewById(rootView, id);
      if (vShadow1 == null) {
        break missingId;
      }

      // v_shadow2 is the last check; once it passes, all five views exist and the constructor
      // receives non-null arguments.
      id = R.id.v_shadow2;
      View vShadow2 = ViewBindings.findChildViewById(rootView, id);
      if (vShadow2 == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or the cast throws ClassCastException before any
      // binding is returned.
      return new ComponentWorkbenchNews2ItemSkeletonBinding((RelativeLayout) rootView, ivCover,
          rlContentArea, vShadow0, vShadow1, vShadow2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
