/*
 * View binding of the item_view_discussion_member_tag_title layout (what the view-binding compiler generates): the root and
 * each view with an id.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selnotro.atwork.R;

/**
 * Typed access to a title row with a name text and a sum text. The root is exposed a second time
 * as clRoot.
 */
public final class ItemViewDiscussionMemberTagTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up in bind, because the root view carries this id. The constructor sets it from
   * rootView, so it is the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSum;

  private ItemViewDiscussionMemberTagTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvName, @NonNull TextView tvSum) {
    this.rootView = rootView;
    this.clRoot = rootView;
    this.tvName = tvName;
    this.tvSum = tvSum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewDiscussionMemberTagTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewDiscussionMemberTagTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The optional addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_discussion_member_tag_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewDiscussionMemberTagTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the two text views are searched. When the block is left early, id holds whichever of
      // them was missing.
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.tvSum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }
      // Requires a ConstraintLayout root; any other type throws ClassCastException.
      return new ItemViewDiscussionMemberTagTitleBinding((ConstraintLayout) rootView, tvName, tvSum);
    }
    // Builds the message from the resource name of the first missing id, so a layout lacking both
    // names only tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
