/*
 * Wraps the item_pag_advertise layout, exposing an ImageView, a TextView and a nested
 * RelativeLayout under a RelativeLayout root. inflate always calls bind. bind checks ivSkipClose,
 * tvSkipCountdown and vPagView in that order, building the binding through the private constructor
 * only when all three exist and otherwise throwing with the first missing id.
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

public final class ItemPagAdvertiseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSkipClose;

  @NonNull
  public final TextView tvSkipCountdown;

  /**
   * Found by id among the root's descendants, so vPagView and getRoot return different
   * RelativeLayouts even though both share a type.
   */
  @NonNull
  public final RelativeLayout vPagView;

  private ItemPagAdvertiseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSkipClose,
      @NonNull TextView tvSkipCountdown, @NonNull RelativeLayout vPagView) {
    this.rootView = rootView;
    this.ivSkipClose = ivSkipClose;
    this.tvSkipCountdown = tvSkipCountdown;
    this.vPagView = vPagView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagAdvertiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagAdvertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not the parent, is returned and can be cast in bind;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_pag_advertise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagAdvertiseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSkipClose;
      ImageView ivSkipClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSkipClose == null) {
        break missingId;
      }

      id = R.id.tvSkipCountdown;
      TextView tvSkipCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipCountdown == null) {
        break missingId;
      }

      id = R.id.vPagView;
      RelativeLayout vPagView = ViewBindings.findChildViewById(rootView, id);
      if (vPagView == null) {
        break missingId;
      }

      return new ItemPagAdvertiseBinding((RelativeLayout) rootView, ivSkipClose, tvSkipCountdown,
          vPagView);
    }
    // Reached only through a break; for example, if tvSkipCountdown is absent, ivSkipClose passes,
    // id holds tvSkipCountdown, and vPagView is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
