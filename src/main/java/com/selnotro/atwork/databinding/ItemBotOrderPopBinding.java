/*
 * Binds the item_bot_order_pop layout, a LinearLayout root holding one ImageView and two
 * TextViews, to typed final fields. Either inflate overload builds the view tree and passes it to
 * bind. bind can also be called on a view that was inflated elsewhere. bind looks up every child
 * by id before the private constructor runs, so a returned binding never holds a null view.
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

public final class ItemBotOrderPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final TextView tvOrderDetailName;

  @NonNull
  public final TextView tvOrderName;

  private ItemBotOrderPopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOrder,
      @NonNull TextView tvOrderDetailName, @NonNull TextView tvOrderName) {
    this.rootView = rootView;
    this.ivOrder = ivOrder;
    this.tvOrderDetailName = tvOrderDetailName;
    this.tvOrderName = tvOrderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBotOrderPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBotOrderPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.item_bot_order_pop, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBotOrderPopBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // Each lookup stores its id first, so that after a break the variable names exactly the view
      // that was not found.
      id = R.id.iv_order;
      ImageView ivOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivOrder == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_name;
      TextView tvOrderDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailName == null) {
        break missingId;
      }

      id = R.id.tv_order_name;
      TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      return new ItemBotOrderPopBinding((LinearLayout) rootView, ivOrder, tvOrderDetailName,
          tvOrderName);
    }
    // Reached only through a break; id holds the first missing id, and the ids after it are never
    // checked or reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
