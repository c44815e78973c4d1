/*
 * Binds the news0 small-item skeleton layout, whose RelativeLayout root holds an ImageView cover,
 * a content-area RelativeLayout and three plain Views, vShadow0 to vShadow2. Every instance comes
 * from bind, either called directly on an existing root or reached through the inflate overloads.
 * bind checks all five ids before the private constructor stores them. Compared with the big-item
 * skeleton, the cover is a plain ImageView and there is no fourth shadow view.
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

public final class ComponentWorkbenchNews0SmallItemSkeletonBinding implements ViewBinding {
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

  private ComponentWorkbenchNews0SmallItemSkeletonBinding(@NonNull RelativeLayout rootView,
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
  public static ComponentWorkbenchNews0SmallItemSkeletonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params; attach it yourself when needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWorkbenchNews0SmallItemSkeletonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater and attaching is done separately, so bind receives
    // the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.component_workbench_news0_small_item_skeleton, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWorkbenchNews0SmallItemSkeletonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each lookup stores its id first, so a failed check leaves the missing id in place for the
      // error message after the block.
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

      id = R.id.v_shadow2;
      View vShadow2 = ViewBindings.findChildViewById(rootView, id);
      if (vShadow2 == null) {
        break missingId;
      }

      return new ComponentWorkbenchNews0SmallItemSkeletonBinding((RelativeLayout) rootView, ivCover,
          rlContentArea, vShadow0, vShadow1, vShadow2);
    }
    // Reached only through break; getResourceName turns the numeric id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
