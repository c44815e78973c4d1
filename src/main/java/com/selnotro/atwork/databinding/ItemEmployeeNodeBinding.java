/*
 * Binds the item_employee_node layout: a ConstraintLayout holding a round avatar, a selection
 * check box, and name and position text views. inflate creates the tree and calls bind, which
 * resolves the four children in a fixed order and stops at the first one that is missing. A
 * returned binding therefore always has every field set, and keeping the binding reuses the same
 * views.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.component.CustomRoundImageView;

public final class ItemEmployeeNodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomRoundImageView ivEmployeeAvatar;

  /**
   * Typed as CheckBox, so callers can read and toggle its checked state directly.
   */
  @NonNull
  public final CheckBox ivSelect;

  @NonNull
  public final TextView tvEmployeeName;

  @NonNull
  public final TextView tvEmployeePos;

  private ItemEmployeeNodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomRoundImageView ivEmployeeAvatar, @NonNull CheckBox ivSelect,
      @NonNull TextView tvEmployeeName, @NonNull TextView tvEmployeePos) {
    this.rootView = rootView;
    this.ivEmployeeAvatar = ivEmployeeAvatar;
    this.ivSelect = ivSelect;
    this.tvEmployeeName = tvEmployeeName;
    this.tvEmployeePos = tvEmployeePos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmployeeNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root afterwards means the binding's root is
    // the item itself, even when it is attached to parent.
    View root = inflater.inflate(R.layout.item_employee_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeNodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run avatar, select box, name, then position. If both the name and position views
      // were absent, only the name is reported, because the block exits at the first null.
      id = R.id.ivEmployeeAvatar;
      CustomRoundImageView ivEmployeeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivEmployeeAvatar == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      CheckBox ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvEmployeeName;
      TextView tvEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeName == null) {
        break missingId;
      }

      id = R.id.tvEmployeePos;
      TextView tvEmployeePos = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeePos == null) {
        break missingId;
      }

      return new ItemEmployeeNodeBinding((ConstraintLayout) rootView, ivEmployeeAvatar, ivSelect,
          tvEmployeeName, tvEmployeePos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
