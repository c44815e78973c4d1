/*
 * View binding of the item_view_federation layout (what the view-binding compiler generates): the root and
 * each view with an id.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selnotro.atwork.R;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;

/**
 * Typed access to a federation row: its icon view and its name text, both required for a binding
 * to be built.
 */
public final class ItemViewFederationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final W6sIconicImageView ivFederationIcon;

  @NonNull
  public final TextView tvFederationName;

  private ItemViewFederationBinding(@NonNull ConstraintLayout rootView, @NonNull W6sIconicImageView ivFederationIcon, @NonNull TextView tvFederationName) {
    this.rootView = rootView;
    this.ivFederationIcon = ivFederationIcon;
    this.tvFederationName = tvFederationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewFederationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFederationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. The root is added to parent only when attachToParent is true, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_view_federation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFederationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout ids use underscores, while the fields use camelCase, so a rename in the layout
      // must change these lookups.
      id = R.id.iv_federation_icon;
      // The generic lookup is cast to W6sIconicImageView at this assignment. A view of another
      // class under this id throws ClassCastException, not the missing-view error.
      W6sIconicImageView ivFederationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFederationIcon == null) {
        break missingId;
      }
      id = R.id.tv_federation_name;
      TextView tvFederationName = ViewBindings.findChildViewById(rootView, id);
      if (tvFederationName == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a ConstraintLayout.
      return new ItemViewFederationBinding((ConstraintLayout) rootView, ivFederationIcon, tvFederationName);
    }
    // Reached only after a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
