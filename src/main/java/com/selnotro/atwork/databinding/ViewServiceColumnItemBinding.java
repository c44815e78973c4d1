/*
 * Binds a service-column item layout: a RelativeLayout root holding a RoundedImageView cover and a
 * TextView name. Both inflate overloads end in bind, which requires both children and throws with
 * the id of the first one missing.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.utils.img.round.RoundedImageView;

public final class ViewServiceColumnItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up first in bind, so when both children are missing this is the id reported.
   */
  @NonNull
  public final RoundedImageView ivColumnCover;

  @NonNull
  public final TextView tvColumnName;

  private ViewServiceColumnItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivColumnCover, @NonNull TextView tvColumnName) {
    this.rootView = rootView;
    this.ivColumnCover = ivColumnCover;
    this.tvColumnName = tvColumnName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewServiceColumnItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewServiceColumnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters; attaching is manual, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_service_column_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewServiceColumnItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ivColumnCover;
      RoundedImageView ivColumnCover = ViewBindings.findChildViewById(rootView, id);
      if (ivColumnCover == null) {
        break missingId;
      }

      id = R.id.tvColumnName;
      // Assigned to a TextView local, so a view with this id of an unrelated class fails with
      // ClassCastException instead of returning null.
      TextView tvColumnName = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnName == null) {
        break missingId;
      }

      // The root cast to RelativeLayout happens only after both children are found, so a wrong
      // root type is reported after a missing child.
      return new ViewServiceColumnItemBinding((RelativeLayout) rootView, ivColumnCover,
          tvColumnName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
