/*
 * Binds item_schedule_member_list: a RelativeLayout root, which is also exposed as rlItem, and six
 * children found by id. Both inflate overloads end in bind. Before each lookup, bind records the
 * id so a failure can name it, and it reaches the private constructor only when every child was
 * found. The fields are final and set once, so one binding serves one inflated row.
 */
package com.selnotro.atwork.databinding;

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

import com.selnotro.atwork.R;

public final class ItemScheduleMemberListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivType;

  /**
   * Typed as plain View, so the lookup accepts any view class carrying this id.
   */
  @NonNull
  public final View lineShare;

  @NonNull
  public final LinearLayout llRight;

  /**
   * This is the same object as getRoot, not a separate child, so it needs no id of its own.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUsername;

  private ItemScheduleMemberListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivType, @NonNull View lineShare,
      @NonNull LinearLayout llRight, @NonNull RelativeLayout rlItem, @NonNull TextView tvType,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivType = ivType;
    this.lineShare = lineShare;
    this.llRight = llRight;
    this.rlItem = rlItem;
    this.tvType = tvType;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the manual addView below means attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_schedule_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleMemberListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      // The id is assigned before each lookup so that the break leaves it pointing at the view
      // that came back null. For example, a null lineShare leaves R.id.lineShare to be named in
      // the message.
      id = R.id.lineShare;
      View lineShare = ViewBindings.findChildViewById(rootView, id);
      if (lineShare == null) {
        break missingId;
      }

      id = R.id.llRight;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById never matches the root itself. id is not updated
      // here, so a failing cast surfaces as ClassCastException rather than as the missing-view
      // message.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      return new ItemScheduleMemberListBinding((RelativeLayout) rootView, ivAvatar, ivType,
          lineShare, llRight, rlItem, tvType, tvUsername);
    }
    // getResourceName turns the recorded id into a readable name, such as package:id/tvUsername
    // when that was the first null lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
