/*
 * View binding of the item_view_discussion_feature_entry_in_select_app layout (what the view-binding compiler generates): the root and
 * each view with an id.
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

/**
 * Typed access to one row of the app selection list: icon, name and selection image. All three are
 * required before a binding exists.
 */
public final class ItemViewDiscussionFeatureEntryInSelectAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView ivSelect;

  private ItemViewDiscussionFeatureEntryInSelectAppBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvName, @NonNull ImageView ivSelect) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.ivSelect = ivSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewDiscussionFeatureEntryInSelectAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and keeps no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewDiscussionFeatureEntryInSelectAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added to parent afterwards only
    // when the flag is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_discussion_feature_entry_in_select_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewDiscussionFeatureEntryInSelectAppBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block instead of nested ifs. Each failed lookup breaks out with id still set to
    // that view, so the single throw below covers all three cases.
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
      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }
      // The cast succeeds only when the layout's root is a RelativeLayout.
      return new ItemViewDiscussionFeatureEntryInSelectAppBinding((RelativeLayout) rootView, ivIcon, tvName, ivSelect);
    }
    // A layout change that drops any of the three ids surfaces here at bind time, not later when a
    // field is first used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
