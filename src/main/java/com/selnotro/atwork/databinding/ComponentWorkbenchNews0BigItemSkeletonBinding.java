/*
 * Binds the big-item skeleton layout of the news0 workbench card: a RelativeLayout root holding a
 * CustomRoundImageView cover, a content-area RelativeLayout and four plain Views, vShadow0 to
 * vShadow3. inflate loads the layout, optionally attaches it and then calls bind. bind checks the
 * six ids in a fixed order and builds the binding only when all of them are found. The fields are
 * final and set once in the private constructor, so a binding always refers to the views of one
 * inflated root.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.component.CustomRoundImageView;

public final class ComponentWorkbenchNews0BigItemSkeletonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomRoundImageView ivCover;

  @NonNull
  public final RelativeLayout rlContentArea;

  @NonNull
  public final View vShadow0;

  @NonNull
  public final View vShadow1;

  @NonNull
  public final View vShadow2;

  @NonNull
  public final View vShadow3;

  private ComponentWorkbenchNews0BigItemSkeletonBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomRoundImageView ivCover, @NonNull RelativeLayout rlContentArea,
      @NonNull View vShadow0, @NonNull View vShadow1, @NonNull View vShadow2,
      @NonNull View vShadow3) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.rlContentArea = rlContentArea;
    this.vShadow0 = vShadow0;
    this.vShadow1 = vShadow1;
    this.vShadow2 = vShadow2;
    this.vShadow3 = vShadow3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWorkbenchNews0BigItemSkeletonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWorkbenchNews0BigItemSkeletonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand only when attachToParent is true, so the
    // same bind path serves both cases.
    View root = inflater.inflate(R.layout.component_workbench_news0_big_item_skeleton, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWorkbenchNews0BigItemSkeletonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in declaration order and stop at the first miss. If ivCover and v_shadow2 were
    // both absent, the message would name only ivCover.
    missingId: {
      id = R.id.ivCover;
      CustomRoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rlContentArea;
      RelativeLayout rlContentArea = ViewBindings.findChildViewById(rootView, id);
      if (rlContentArea == null) {
        break missingId;
      }

      // The shadow ids use underscores while the fields drop them, so R.id.v_shadow0 to v_shadow3
      // must match the ids in the layout, not the field names.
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

      id = R.id.v_shadow3;
      View vShadow3 = ViewBindings.findChildViewById(rootView, id);
      if (vShadow3 == null) {
        break missingId;
      }

      return new ComponentWorkbenchNews0BigItemSkeletonBinding((RelativeLayout) rootView, ivCover,
          rlContentArea, vShadow0, vShadow1, vShadow2, vShadow3);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns it
    // into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
