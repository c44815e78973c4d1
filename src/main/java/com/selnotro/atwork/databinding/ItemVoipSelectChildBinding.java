/*
 * Binds the item_voip_select_child layout to typed fields for a remove area, a round avatar and a
 * name; its RelativeLayout root is also exposed as rlRoot. The inflate overloads create the layout
 * and pass its root to bind. bind looks up three children by ID and reuses the root for rlRoot.
 * Any child not found causes a NullPointerException with its resource name.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.component.CustomRoundImageView;

public final class ItemVoipSelectChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flUserRemove;

  @NonNull
  public final CustomRoundImageView ivAvatar;

  /**
   * Refers to the same object that getRoot returns, so changes made through either affect one
   * view.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvName;

  private ItemVoipSelectChildBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flUserRemove, @NonNull CustomRoundImageView ivAvatar,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flUserRemove = flUserRemove;
    this.ivAvatar = ivAvatar;
    this.rlRoot = rlRoot;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoipSelectChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoipSelectChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the root is added by addView below,
    // so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_voip_select_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoipSelectChildBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break reports the ID that failed. rlRoot involves no
    // lookup and can never cause the break.
    missingId: {
      id = R.id.fl_user_remove;
      FrameLayout flUserRemove = ViewBindings.findChildViewById(rootView, id);
      if (flUserRemove == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CustomRoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The root layout itself is the rl_root view.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // By this point rootView has already been cast, so a root that is not a RelativeLayout
      // throws ClassCastException before tv_name is checked, even if tv_name is missing.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Passing the cast root twice fills both rootView and rlRoot with the same view.
      return new ItemVoipSelectChildBinding((RelativeLayout) rootView, flUserRemove, ivAvatar,
          rlRoot, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
