/*
 * Binds the list skeleton layout's views to typed fields, so callers reach the icon, content area
 * and shadow view without repeated lookups. Both inflate overloads end in bind. bind looks up each
 * required child by id in a fixed order and builds the binding only when all of them are found.
 * Otherwise it throws, naming the first id that is absent. The layout root must be a
 * RelativeLayout, because bind casts it to one.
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

public final class ComponentWorkbenchItemList1SkeletonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlContentArea;

  @NonNull
  public final View vShadow0;

  /**
   * Private, so instances come only from bind, which has already checked that every field is
   * non-null.
   */
  private ComponentWorkbenchItemList1SkeletonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIcon, @NonNull RelativeLayout rlContentArea, @NonNull View vShadow0) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rlContentArea = rlContentArea;
    this.vShadow0 = vShadow0;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWorkbenchItemList1SkeletonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWorkbenchItemList1SkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand afterwards, so the
    // inflated root is returned rather than the parent; the parent still shapes the layout params.
    View root = inflater.inflate(R.layout.component_workbench_item_list_1_skeleton, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWorkbenchItemList1SkeletonBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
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

      // The cast throws ClassCastException if the bound view's root is not a RelativeLayout.
      return new ComponentWorkbenchItemList1SkeletonBinding((RelativeLayout) rootView, ivIcon,
          rlContentArea, vShadow0);
    }
    // id still holds the last id tried, so the message names the first missing view; if only the
    // shadow view is absent, it names v_shadow0.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
