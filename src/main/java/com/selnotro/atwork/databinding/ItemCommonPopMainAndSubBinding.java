/*
 * Wraps the item_common_pop_main_and_sub layout, a LinearLayout root with a main and a sub text,
 * in typed final fields. inflate builds the tree and passes it to bind, which can also wrap a tree
 * inflated elsewhere. bind finds both texts or throws with the name of the first one missing, so a
 * returned binding never holds null.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ItemCommonPopMainAndSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemMainContent;

  @NonNull
  public final TextView tvItemSubContent;

  /**
   * Private, so bind is the only path to an instance.
   */
  private ItemCommonPopMainAndSubBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemMainContent, @NonNull TextView tvItemSubContent) {
    this.rootView = rootView;
    this.tvItemMainContent = tvItemMainContent;
    this.tvItemSubContent = tvItemSubContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonPopMainAndSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonPopMainAndSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, addView below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_common_pop_main_and_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonPopMainAndSubBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_item_main_content;
      // The main text is checked first, so if both texts are absent the message names
      // tv_item_main_content.
      TextView tvItemMainContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMainContent == null) {
        break missingId;
      }

      id = R.id.tv_item_sub_content;
      TextView tvItemSubContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSubContent == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups pass. A root that is not a LinearLayout
      // throws a ClassCastException at this point.
      return new ItemCommonPopMainAndSubBinding((LinearLayout) rootView, tvItemMainContent,
          tvItemSubContent);
    }
    // id still holds the id whose lookup returned null, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
