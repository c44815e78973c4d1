/*
 * Binds the placeholder version of the news slider item: a LinearLayout root with an ImageView
 * ivCover and two plain Views, vShadow0 and vShadow1. inflate builds the tree from
 * R.layout.component_workbench_slider_item_news_3_skeleton and calls bind. bind checks the three
 * children in order and returns them with the root.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ComponentWorkbenchSliderItemNews3SkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vShadow0;

  @NonNull
  public final View vShadow1;

  private ComponentWorkbenchSliderItemNews3SkeletonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCover, @NonNull View vShadow0, @NonNull View vShadow1) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.vShadow0 = vShadow0;
    this.vShadow1 = vShadow1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWorkbenchSliderItemNews3SkeletonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWorkbenchSliderItemNews3SkeletonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does, when asked, and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.component_workbench_slider_item_news_3_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWorkbenchSliderItemNews3SkeletonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The resource id is v_shadow0 while the field is vShadow0, so renaming either side must
      // keep this lookup in step.
      id = R.id.v_shadow0;
      View vShadow0 = ViewBindings.findChildViewById(rootView, id);
      if (vShadow0 == null) {
        break missingId;
      }

      // Checked last, so it is reported only when ivCover and v_shadow0 were both found.
      id = R.id.v_shadow1;
      View vShadow1 = ViewBindings.findChildViewById(rootView, id);
      if (vShadow1 == null) {
        break missingId;
      }

      return new ComponentWorkbenchSliderItemNews3SkeletonBinding((LinearLayout) rootView, ivCover,
          vShadow0, vShadow1);
    }
    // id holds the id of the lookup that failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
