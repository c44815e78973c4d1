/*
 * Binds item_remind_list. Its RelativeLayout root is also exposed as rlItem, alongside ivChoice,
 * lineShare and tvName. inflate creates the tree and passes it to bind. bind resolves the three
 * children by id, takes rlItem straight from the root, and throws at the first missing child.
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

public final class ItemRemindListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChoice;

  /**
   * Typed as plain View, so any view class carrying the lineShare id satisfies the lookup.
   */
  @NonNull
  public final View lineShare;

  /**
   * This is the same object that getRoot returns, so changes made through either act on the one
   * root view.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvName;

  private ItemRemindListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChoice,
      @NonNull View lineShare, @NonNull RelativeLayout rlItem, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivChoice = ivChoice;
    this.lineShare = lineShare;
    this.rlItem = rlItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemindListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemindListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here; the view is attached manually, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_remind_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemindListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivChoice;
      ImageView ivChoice = ViewBindings.findChildViewById(rootView, id);
      if (ivChoice == null) {
        break missingId;
      }

      id = R.id.lineShare;
      View lineShare = ViewBindings.findChildViewById(rootView, id);
      if (lineShare == null) {
        break missingId;
      }

      // The root is taken by cast rather than by id because findChildViewById searches only below
      // the root. No id is recorded for this step, so a failing cast throws ClassCastException
      // instead of the missing-view exception.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemRemindListBinding((RelativeLayout) rootView, ivChoice, lineShare, rlItem,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
