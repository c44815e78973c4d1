/*
 * Wraps the select_text_pop_layout view tree as typed final fields: a LinearLayout root, two
 * ImageViews and a RelativeLayout. inflate creates the tree and hands its root to bind. bind looks
 * up the three children and throws a NullPointerException naming the first one that is missing.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class SelectTextPopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrowUp;

  @NonNull
  public final RelativeLayout rlSelectTextPopContainer;

  /**
   * Reached only from bind, with all three children already found.
   */
  private SelectTextPopLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivArrowUp, @NonNull RelativeLayout rlSelectTextPopContainer) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivArrowUp = ivArrowUp;
    this.rlSelectTextPopContainer = rlSelectTextPopContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTextPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTextPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so bind always gets the layout root; it then adds that root by hand,
    // and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.select_text_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTextPopLayoutBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      // Order matters only for the error: if iv_arrow and iv_arrow_up are both absent, only
      // iv_arrow is reported.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow_up;
      ImageView ivArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowUp == null) {
        break missingId;
      }

      id = R.id.rl_select_text_pop_container;
      RelativeLayout rlSelectTextPopContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectTextPopContainer == null) {
        break missingId;
      }

      // This cast throws ClassCastException when rootView is not a LinearLayout.
      return new SelectTextPopLayoutBinding((LinearLayout) rootView, ivArrow, ivArrowUp,
          rlSelectTextPopContainer);
    }
    // id holds the ID of the failed lookup, which is turned into its resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
