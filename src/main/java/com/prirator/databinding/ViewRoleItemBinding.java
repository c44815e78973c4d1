/*
 * Binds the view_role_item layout: a RelativeLayout root holding an ImageView and two TextViews,
 * reached through itemIndicator, tvRoleAuth and tvRoleName. Callers either inflate a fresh tree,
 * optionally adding it to a parent, or pass an existing root to bind. Each path ends in bind,
 * which returns a fully set instance or throws.
 */
package com.prirator.databinding;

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

import com.prirator.R;

public final class ViewRoleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemIndicator;

  @NonNull
  public final TextView tvRoleAuth;

  @NonNull
  public final TextView tvRoleName;

  private ViewRoleItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemIndicator,
      @NonNull TextView tvRoleAuth, @NonNull TextView tvRoleName) {
    this.rootView = rootView;
    this.itemIndicator = itemIndicator;
    this.tvRoleAuth = tvRoleAuth;
    this.tvRoleName = tvRoleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root the binding was built on; every child field lives under it.
    return rootView;
  }

  @NonNull
  public static ViewRoleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; addView below is the only place it joins the parent,
    // and that call needs the parent to be non-null.
    View root = inflater.inflate(R.layout.view_role_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoleItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.item_indicator;
      ImageView itemIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemIndicator == null) {
        break missingId;
      }

      id = R.id.tv_role_auth;
      TextView tvRoleAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleAuth == null) {
        break missingId;
      }

      id = R.id.tv_role_name;
      TextView tvRoleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleName == null) {
        break missingId;
      }

      return new ViewRoleItemBinding((RelativeLayout) rootView, itemIndicator, tvRoleAuth,
          tvRoleName);
    }
    // Reached only through a break, so id holds the first absent view; getResourceName turns it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
