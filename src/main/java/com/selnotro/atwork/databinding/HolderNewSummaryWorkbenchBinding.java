/*
 * Binds the views of the holder_new_summary_workbench layout to typed final fields: a cover image,
 * a time text and a title text under a RelativeLayout root. The root is exposed both by getRoot
 * and as rlItem. Either inflate overload hands the inflated root to bind. bind looks up the three
 * children in order and throws with the resource name of the first one missing.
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

public final class HolderNewSummaryWorkbenchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCover;

  /**
   * Refers to the root itself, assigned in bind by a cast rather than a lookup.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private HolderNewSummaryWorkbenchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCover, @NonNull RelativeLayout rlItem, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.rlItem = rlItem;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderNewSummaryWorkbenchBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent and without layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderNewSummaryWorkbenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only lets the inflater build layout params; attaching happens through
    // addView just below.
    View root = inflater.inflate(R.layout.holder_new_summary_workbench, parent, false);
    // A true flag needs a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderNewSummaryWorkbenchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // No id is set or checked here. If tvTime is missing next, id moves on to R.id.tvTime before
      // the break, so the message names tvTime and not ivCover.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HolderNewSummaryWorkbenchBinding((RelativeLayout) rootView, ivCover, rlItem,
          tvTime, tvTitle);
    }
    // id names whichever of ivCover, tvTime or tvTitle came back null first, resolved to its
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
