/*
 * Wraps the right-corner layout of a workbench list item and gives typed access to its ImageView
 * and TextView through final fields. Callers either inflate the layout with one of the two inflate
 * methods or pass an already inflated root to bind. Both paths end in bind, which looks up each
 * child by id and throws a NullPointerException naming the first id it cannot find.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ComponentWorkbenchListRightCornerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRightCorner;

  @NonNull
  public final TextView tvRightCorner;

  private ComponentWorkbenchListRightCornerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRightCorner, @NonNull TextView tvRightCorner) {
    this.rootView = rootView;
    this.ivRightCorner = ivRightCorner;
    this.tvRightCorner = tvRightCorner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWorkbenchListRightCornerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWorkbenchListRightCornerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so its layout params still apply, and the root is attached
    // below only when attachToParent is true.
    View root = inflater.inflate(R.layout.component_workbench_list_right_corner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWorkbenchListRightCornerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivRightCorner;
      ImageView ivRightCorner = ViewBindings.findChildViewById(rootView, id);
      if (ivRightCorner == null) {
        break missingId;
      }

      id = R.id.tvRightCorner;
      TextView tvRightCorner = ViewBindings.findChildViewById(rootView, id);
      if (tvRightCorner == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ComponentWorkbenchListRightCornerBinding((RelativeLayout) rootView, ivRightCorner,
          tvRightCorner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
