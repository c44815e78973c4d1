/*
 * Binds view_role_view_item, whose RelativeLayout root holds eight children: two ImageViews, four
 * TextViews and two LinearLayouts. Both inflate overloads produce the tree and delegate to bind.
 * bind checks the eight ids one by one and builds the binding only after all are found, so every
 * public field is non-null. The fields keep references into that single tree.
 */
package com.prirator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirator.R;

public final class ViewRoleViewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivDeleteNode;

  @NonNull
  public final TextView tvDeptName;

  @NonNull
  public final TextView tvRoleExtend;

  @NonNull
  public final TextView tvRoleName;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final LinearLayout viewNodeInfo;

  @NonNull
  public final LinearLayout viewRole;

  /**
   * Private, so instances come only from bind, which supplies the views it found under rootView.
   */
  private ViewRoleViewItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivDeleteNode, @NonNull TextView tvDeptName,
      @NonNull TextView tvRoleExtend, @NonNull TextView tvRoleName, @NonNull TextView tvUsername,
      @NonNull LinearLayout viewNodeInfo, @NonNull LinearLayout viewRole) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivDeleteNode = ivDeleteNode;
    this.tvDeptName = tvDeptName;
    this.tvRoleExtend = tvRoleExtend;
    this.tvRoleName = tvRoleName;
    this.tvUsername = tvUsername;
    this.viewNodeInfo = viewNodeInfo;
    this.viewRole = viewRole;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoleViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the caller adds getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoleViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when a parent is given; the parent only shapes layout
    // params, and addView runs afterwards when asked.
    View root = inflater.inflate(R.layout.view_role_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoleViewItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // Any of the eight lookups can end the block. With tv_dept_name absent, id stays at that
      // value and the exception names it, even if later ids are missing too.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_delete_node;
      ImageView ivDeleteNode = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteNode == null) {
        break missingId;
      }

      id = R.id.tv_dept_name;
      TextView tvDeptName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeptName == null) {
        break missingId;
      }

      id = R.id.tv_role_extend;
      TextView tvRoleExtend = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleExtend == null) {
        break missingId;
      }

      id = R.id.tv_role_name;
      TextView tvRoleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleName == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.view_node_info;
      LinearLayout viewNodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewNodeInfo == null) {
        break missingId;
      }

      id = R.id.view_role;
      LinearLayout viewRole = ViewBindings.findChildViewById(rootView, id);
      if (viewRole == null) {
        break missingId;
      }

      // Built only when all eight lookups succeed; the root cast throws ClassCastException if this
      // view is not a RelativeLayout.
      return new ViewRoleViewItemBinding((RelativeLayout) rootView, ivAvatar, ivDeleteNode,
          tvDeptName, tvRoleExtend, tvRoleName, tvUsername, viewNodeInfo, viewRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
