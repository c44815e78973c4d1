/*
 * Gives typed access to the views of the item_conflicts_list layout: an icon and four texts for
 * members, repeat, summary and time under a RelativeLayout root. Both inflate overloads create the
 * tree and hand it to bind, which can also wrap a tree created elsewhere. bind looks up the five
 * children in order and throws at the first one it cannot find. A returned binding thus has every
 * field set, and rlItem is the root itself.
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

public final class ItemConflictsListBinding implements ViewBinding {
  /**
   * Same object as rlItem; returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvMembers;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; bind constructs it only after all five lookups succeed.
   */
  private ItemConflictsListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvMembers, @NonNull TextView tvRepeat,
      @NonNull TextView tvSummary, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rlItem = rlItem;
    this.tvMembers = tvMembers;
    this.tvRepeat = tvRepeat;
    this.tvSummary = tvSummary;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConflictsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConflictsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, addView needs a non-null parent or
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_conflicts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConflictsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivIcon;
      // The order of checks sets which id is reported. For example, with ivIcon and tvMembers
      // present but tvRepeat missing, the block exits with id set to tvRepeat, and tvSummary and
      // tvTime are not checked.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root serves as rlItem, so it is cast rather than looked up. A root that is not a
      // RelativeLayout throws a ClassCastException here, before any text lookup.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tvMembers;
      TextView tvMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvMembers == null) {
        break missingId;
      }

      id = R.id.tvRepeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tvTime;
      // Last required lookup. Success here is the only way to reach the constructor.
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemConflictsListBinding((RelativeLayout) rootView, ivIcon, rlItem, tvMembers,
          tvRepeat, tvSummary, tvTime);
    }
    // Reached only through a break, so id belongs to the view whose lookup returned null, and its
    // resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
