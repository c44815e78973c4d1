/*
 * Binds the item_voip_select_add_or_remove layout, a RelativeLayout with an add-or-remove icon and
 * a text label, to typed fields. Both inflate overloads funnel into bind. bind requires
 * iv_add_or_remove and then tv_discussion_label_in_basic_info_area, and throws a
 * NullPointerException naming whichever is missing first.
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

public final class ItemVoipSelectAddOrRemoveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAddOrRemove;

  @NonNull
  public final TextView tvDiscussionLabelInBasicInfoArea;

  /**
   * Private; bind is the only caller, and it calls only after both views were found.
   */
  private ItemVoipSelectAddOrRemoveBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAddOrRemove, @NonNull TextView tvDiscussionLabelInBasicInfoArea) {
    this.rootView = rootView;
    this.ivAddOrRemove = ivAddOrRemove;
    this.tvDiscussionLabelInBasicInfoArea = tvDiscussionLabelInBasicInfoArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoipSelectAddOrRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoipSelectAddOrRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the root can be handed to bind. A true attachToParent is
    // honoured by addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_voip_select_add_or_remove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoipSelectAddOrRemoveBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup so that a break leaves the failing ID for the error
    // path.
    missingId: {
      id = R.id.iv_add_or_remove;
      ImageView ivAddOrRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivAddOrRemove == null) {
        break missingId;
      }

      id = R.id.tv_discussion_label_in_basic_info_area;
      TextView tvDiscussionLabelInBasicInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscussionLabelInBasicInfoArea == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout and throws ClassCastException otherwise.
      return new ItemVoipSelectAddOrRemoveBinding((RelativeLayout) rootView, ivAddOrRemove,
          tvDiscussionLabelInBasicInfoArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
