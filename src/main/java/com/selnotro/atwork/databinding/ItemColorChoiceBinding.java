/*
 * Wraps the item_color_choice layout, whose root is a RelativeLayout, in an object with one final
 * field per required view. The inflate overloads build the tree and hand it to bind. bind fails
 * fast with an exception naming the first absent id, so every field of a returned binding is set.
 * The root is exposed twice, as getRoot and as rlItem.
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

public final class ItemColorChoiceBinding implements ViewBinding {
  /**
   * Same object as rlItem.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClick;

  @NonNull
  public final RelativeLayout rlItem;

  /**
   * Typed as a plain View, so any view class carrying the viewColor id is accepted.
   */
  @NonNull
  public final View viewColor;

  private ItemColorChoiceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClick,
      @NonNull RelativeLayout rlItem, @NonNull View viewColor) {
    this.rootView = rootView;
    this.ivClick = ivClick;
    this.rlItem = rlItem;
    this.viewColor = viewColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; with attachToParent true the parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_color_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorChoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivClick;
      // ivClick is checked before viewColor, so if both are absent the message names ivClick.
      ImageView ivClick = ViewBindings.findChildViewById(rootView, id);
      if (ivClick == null) {
        break missingId;
      }

      // The root is used directly as rlItem. If the root is not a RelativeLayout this cast throws
      // a ClassCastException instead of the missing-view error.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.viewColor;
      View viewColor = ViewBindings.findChildViewById(rootView, id);
      if (viewColor == null) {
        break missingId;
      }

      return new ItemColorChoiceBinding((RelativeLayout) rootView, ivClick, rlItem, viewColor);
    }
    // Only a break reaches this point, and id then identifies the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
