/*
 * Binds the item_sort_type_pop_view layout: two ImageViews, sort_icon and sort_select, inside a
 * RelativeLayout root. The inflate overloads build the tree and call bind. bind checks both
 * children in order and builds the binding only when both exist. Any missing child causes a
 * NullPointerException naming it, so a returned binding always has both images.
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

public final class ItemSortTypePopViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView sortIcon;

  @NonNull
  public final ImageView sortSelect;

  private ItemSortTypePopViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView sortIcon,
      @NonNull ImageView sortSelect) {
    this.rootView = rootView;
    this.sortIcon = sortIcon;
    this.sortSelect = sortSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortTypePopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortTypePopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind works on the row root. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_sort_type_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortTypePopViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id recorded.
    int id;
    // sort_icon is checked before sort_select. If both are absent, the error names sort_icon.
    missingId: {
      id = R.id.sort_icon;
      ImageView sortIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortIcon == null) {
        break missingId;
      }

      id = R.id.sort_select;
      ImageView sortSelect = ViewBindings.findChildViewById(rootView, id);
      if (sortSelect == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other root type makes this cast throw.
      return new ItemSortTypePopViewBinding((RelativeLayout) rootView, sortIcon, sortSelect);
    }
    // Resolves whichever id was recorded last before the break into a resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
