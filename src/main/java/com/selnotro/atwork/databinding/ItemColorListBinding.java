/*
 * Holds typed references to the item_color_list layout's views under a RelativeLayout root.
 * inflate builds the tree and delegates to bind, which can also wrap an existing tree. bind looks
 * up four children in a fixed order, ivChoice, ivColor, lineShare and tvColorName, and throws at
 * the first one that is missing. A returned binding therefore never has a null field, and rlItem
 * is the root itself.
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

public final class ItemColorListBinding implements ViewBinding {
  /**
   * Shared with rlItem; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChoice;

  @NonNull
  public final ImageView ivColor;

  /**
   * Declared as a plain View, so the layout may give lineShare any view class.
   */
  @NonNull
  public final View lineShare;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvColorName;

  private ItemColorListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChoice,
      @NonNull ImageView ivColor, @NonNull View lineShare, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvColorName) {
    this.rootView = rootView;
    this.ivChoice = ivChoice;
    this.ivColor = ivColor;
    this.lineShare = lineShare;
    this.rlItem = rlItem;
    this.tvColorName = tvColorName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true, addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_color_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivChoice;
      // Lookups stop at the first miss. For example, if ivChoice and ivColor exist but lineShare
      // does not, the loop breaks with id set to lineShare and tvColorName is never checked.
      ImageView ivChoice = ViewBindings.findChildViewById(rootView, id);
      if (ivChoice == null) {
        break missingId;
      }

      id = R.id.ivColor;
      ImageView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.lineShare;
      View lineShare = ViewBindings.findChildViewById(rootView, id);
      if (lineShare == null) {
        break missingId;
      }

      // The root is the rlItem view, so it is cast rather than looked up. A root of another type
      // throws a ClassCastException here, before tvColorName is checked.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tvColorName;
      TextView tvColorName = ViewBindings.findChildViewById(rootView, id);
      if (tvColorName == null) {
        break missingId;
      }

      return new ItemColorListBinding((RelativeLayout) rootView, ivChoice, ivColor, lineShare,
          rlItem, tvColorName);
    }
    // Entered only by a break, so id is the id whose lookup came back null and its resource name
    // fills the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
