/*
 * Binds the news1 item skeleton layout: a RelativeLayout root with an ImageView cover, a
 * content-area RelativeLayout and the shadow Views vShadow0 to vShadow2. Both inflate overloads
 * inflate the layout detached and then call bind, so every binding, however it was obtained, has
 * passed the same five id checks. A missing view stops bind at the first failed lookup, and bind
 * then throws a NullPointerException naming that id's resource.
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

public final class ComponentWorkbenchNews1ItemSkeletonBinding implements ViewBinding {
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

  private ComponentWorkbenchNews1ItemSkeletonBinding(@NonNull RelativeLayout rootView,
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
  public static ComponentWorkbenchNews1ItemSkeletonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWorkbenchNews1ItemSkeletonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation rather than through the inflater keeps the returned root equal to
    // the layout's own RelativeLayout, which bind needs for its cast.
    View root = inflater.inflate(R.layout.component_workbench_news1_item_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWorkbenchNews1ItemSkeletonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The labeled block replaces five nested ifs: any failed lookup breaks out with id set to that
    // view's id.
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

      // v_shadow0 to v_shadow2 must all exist in the layout; if one is removed from the XML, bind
      // throws instead of leaving the field null.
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

      // All five lookups succeeded, so every argument passed to the constructor is non-null, as
      // its annotations state.
      return new ComponentWorkbenchNews1ItemSkeletonBinding((RelativeLayout) rootView, ivCover,
          rlContentArea, vShadow0, vShadow1, vShadow2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
