/*
 * Provides typed fields for the item_common_pop_select_with_title layout: a RelativeLayout root,
 * the tick image iv_tick and the text tv_item_content. Inflation goes through bind, which also
 * works on a tree inflated elsewhere and only succeeds when both children are present. When a
 * child is missing, bind throws an exception naming it, so callers either get a complete binding
 * or an error.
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

public final class ItemCommonPopSelectWithTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final TextView tvItemContent;

  /**
   * Private; bind is the only caller, so every argument is a view that was found.
   */
  private ItemCommonPopSelectWithTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTick, @NonNull TextView tvItemContent) {
    this.rootView = rootView;
    this.ivTick = ivTick;
    this.tvItemContent = tvItemContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonPopSelectWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps its own layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonPopSelectWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. With attachToParent true, addView below needs the parent
    // to be non-null.
    View root = inflater.inflate(R.layout.item_common_pop_select_with_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonPopSelectWithTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_tick;
      // The tick is checked first, so the message names iv_tick whenever it is absent, whatever
      // the state of the text.
      ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.tv_item_content;
      TextView tvItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only once both lookups pass. Any other root type throws
      // a ClassCastException here.
      return new ItemCommonPopSelectWithTitleBinding((RelativeLayout) rootView, ivTick,
          tvItemContent);
    }
    // id is whatever was assigned just before the lookup that returned null. Its resource name
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
