/*
 * Binds the item_fab_main_bottom_item layout, a LinearLayout pairing an icon with a label, to
 * typed fields. inflate builds the view tree and delegates to bind, which fills both fields or
 * throws, so callers never get a partly bound item.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ItemFabMainBottomItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFabItem;

  @NonNull
  public final TextView tvFabItem;

  private ItemFabMainBottomItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFabItem, @NonNull TextView tvFabItem) {
    this.rootView = rootView;
    this.ivFabItem = ivFabItem;
    this.tvFabItem = tvFabItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFabMainBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFabMainBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fab_main_bottom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFabMainBottomItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup, so the exit below always reports the view that was
      // not found; for example, tv_fab_item when only the icon exists.
      id = R.id.iv_fab_item;
      ImageView ivFabItem = ViewBindings.findChildViewById(rootView, id);
      if (ivFabItem == null) {
        break missingId;
      }

      id = R.id.tv_fab_item;
      TextView tvFabItem = ViewBindings.findChildViewById(rootView, id);
      if (tvFabItem == null) {
        break missingId;
      }

      // The cast to LinearLayout fixes the root type. A layout whose root is another ViewGroup
      // fails here with ClassCastException.
      return new ItemFabMainBottomItemBinding((LinearLayout) rootView, ivFabItem, tvFabItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
