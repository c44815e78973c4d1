/*
 * Binds the view_common_role_item layout: under a ConstraintLayout root sit a selection indicator
 * ImageView, a role-name TextView and a plain View named viewDiver. Callers inflate or bind, and
 * bind checks the three ids in order. It returns a holder only when all three are present and
 * otherwise throws with the first missing id.
 */
package com.prirator.databinding;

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

import com.prirator.R;

public final class ViewCommonRoleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelectIndicate;

  @NonNull
  public final TextView tvRoleName;

  /**
   * viewDiver is declared as View, so any view type carrying the id view_diver satisfies the
   * lookup without a narrowing cast.
   */
  @NonNull
  public final View viewDiver;

  private ViewCommonRoleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelectIndicate, @NonNull TextView tvRoleName, @NonNull View viewDiver) {
    this.rootView = rootView;
    this.ivSelectIndicate = ivSelectIndicate;
    this.tvRoleName = tvRoleName;
    this.viewDiver = viewDiver;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonRoleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonRoleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_common_role_item, parent, false);
    if (attachToParent) {
      // The root is attached by hand after inflating with attachToRoot false, so inflate always
      // returns a binding on the item root. LayoutInflater with attach set to true would return
      // the parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonRoleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_select_indicate;
      ImageView ivSelectIndicate = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectIndicate == null) {
        break missingId;
      }
      id = R.id.tv_role_name;
      TextView tvRoleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleName == null) {
        break missingId;
      }
      id = R.id.view_diver;
      View viewDiver = ViewBindings.findChildViewById(rootView, id);
      if (viewDiver == null) {
        break missingId;
      }
      // This cast runs only after all three children are found. A root that is not a
      // ConstraintLayout then fails with ClassCastException rather than the missing-view
      // exception.
      return new ViewCommonRoleItemBinding((ConstraintLayout) rootView, ivSelectIndicate,
          tvRoleName, viewDiver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
