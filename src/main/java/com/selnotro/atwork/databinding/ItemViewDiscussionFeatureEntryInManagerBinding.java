/*
 * View binding of the item_view_discussion_feature_entry_in_manager layout (what the view-binding compiler generates): the root and
 * each view with an id.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selnotro.atwork.R;

/**
 * Typed access to one feature entry row in the manager list: its icon, its name, and the sort,
 * remove and modify images. A binding is built only after all five child views are found.
 */
public final class ItemViewDiscussionFeatureEntryInManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not searched for in bind, because the layout's root carries this id. The constructor sets it
   * from rootView instead.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final ImageView ivModify;

  private ItemViewDiscussionFeatureEntryInManagerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvName, @NonNull ImageView ivSort, @NonNull ImageView ivRemove, @NonNull ImageView ivModify) {
    this.rootView = rootView;
    // Aliases the root, so clRoot and getRoot() return one and the same instance.
    this.clRoot = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.ivSort = ivSort;
    this.ivRemove = ivRemove;
    this.ivModify = ivModify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewDiscussionFeatureEntryInManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewDiscussionFeatureEntryInManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater give the root layout params from
    // parent without adding it. The add below happens only when asked, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.item_view_discussion_feature_entry_in_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewDiscussionFeatureEntryInManagerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss. Because id is set before each one,
    // after a break it holds the missing view's id: for example ivRemove, when ivIcon, tvName and
    // ivSort were all found.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.ivSort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }
      id = R.id.ivRemove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }
      id = R.id.ivModify;
      ImageView ivModify = ViewBindings.findChildViewById(rootView, id);
      if (ivModify == null) {
        break missingId;
      }
      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemViewDiscussionFeatureEntryInManagerBinding((ConstraintLayout) rootView, ivIcon, tvName, ivSort, ivRemove, ivModify);
    }
    // Converts the numeric id into its resource name, so the exception message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
