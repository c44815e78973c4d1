/*
 * Binds the component_workbench_item_list_0_skeleton layout, which exposes a content area and one
 * shadow view, to typed fields under a RelativeLayout root. inflate creates the tree and calls
 * bind. bind checks both children exist and throws naming the first one missing, so a returned
 * holder always has both set.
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

public final class ComponentWorkbenchItemList0SkeletonBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout rlContentArea;

  /**
   * Kept as a plain View, so any view class with the matching id satisfies the lookup.
   */
  public final View vShadow0;

  private ComponentWorkbenchItemList0SkeletonBinding(RelativeLayout rootView,
      RelativeLayout rlContentArea, View vShadow0) {
    this.rootView = rootView;
    this.rlContentArea = rlContentArea;
    this.vShadow0 = vShadow0;
  }

  @Override
  public @NonNull RelativeLayout getRoot() {
    return rootView;
  }

  public static @NonNull ComponentWorkbenchItemList0SkeletonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull ComponentWorkbenchItemList0SkeletonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes LayoutParams. The view joins it through addView alone, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.component_workbench_item_list_0_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ComponentWorkbenchItemList0SkeletonBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    missingId: {
      // Checked first, so if both children are missing, rlContentArea's id is the one reported.
      id = R.id.rlContentArea;
      RelativeLayout rlContentArea = ViewBindings.findChildViewById(rootView, id);
      if (rlContentArea == null) {
        break missingId;
      }

      // The lookup uses the id v_shadow0, whose name differs from the field vShadow0; renaming
      // either one means updating this line.
      id = R.id.v_shadow0;
      View vShadow0 = ViewBindings.findChildViewById(rootView, id);
      if (vShadow0 == null) {
        break missingId;
      }

      // Reached only with both children present. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ComponentWorkbenchItemList0SkeletonBinding((RelativeLayout) rootView,
          rlContentArea, vShadow0);
    }
    // id was set just before the failed lookup, so the resource name identifies that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
