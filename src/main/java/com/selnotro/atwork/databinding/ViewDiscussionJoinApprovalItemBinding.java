/*
 * Wraps the join-approval item layout: the avatar image, the approve and ignore texts, the
 * invite-info and tvSeenDiver texts, and the vInfo and vTop containers. inflate builds the layout
 * and calls bind, which checks all seven ids in order and stops at the first one absent. The
 * private constructor is reached only when all of them were found, and callers then read the
 * fields directly.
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

public final class ViewDiscussionJoinApprovalItemBinding implements ViewBinding {
  /**
   * Root of the item, exposed through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvApprove;

  @NonNull
  public final TextView tvIgnore;

  @NonNull
  public final TextView tvInviteInfo;

  @NonNull
  public final TextView tvSeenDiver;

  @NonNull
  public final RelativeLayout vInfo;

  @NonNull
  public final RelativeLayout vTop;

  private ViewDiscussionJoinApprovalItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull TextView tvApprove, @NonNull TextView tvIgnore,
      @NonNull TextView tvInviteInfo, @NonNull TextView tvSeenDiver, @NonNull RelativeLayout vInfo,
      @NonNull RelativeLayout vTop) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvApprove = tvApprove;
    this.tvIgnore = tvIgnore;
    this.tvInviteInfo = tvInviteInfo;
    this.tvSeenDiver = tvSeenDiver;
    this.vInfo = vInfo;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscussionJoinApprovalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiscussionJoinApprovalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params; the inflater returns the item root
    // unattached. When attachToParent is true it is added to parent afterwards, so parent must not
    // be null in that case.
    View root = inflater.inflate(R.layout.view_discussion_join_approval_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiscussionJoinApprovalItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // error path with id still set.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvApprove;
      TextView tvApprove = ViewBindings.findChildViewById(rootView, id);
      if (tvApprove == null) {
        break missingId;
      }

      id = R.id.tvIgnore;
      TextView tvIgnore = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnore == null) {
        break missingId;
      }

      id = R.id.tvInviteInfo;
      TextView tvInviteInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteInfo == null) {
        break missingId;
      }

      id = R.id.tvSeenDiver;
      TextView tvSeenDiver = ViewBindings.findChildViewById(rootView, id);
      if (tvSeenDiver == null) {
        break missingId;
      }

      id = R.id.vInfo;
      RelativeLayout vInfo = ViewBindings.findChildViewById(rootView, id);
      if (vInfo == null) {
        break missingId;
      }

      id = R.id.vTop;
      RelativeLayout vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // All seven lookups succeeded here, and the cast needs a RelativeLayout root.
      return new ViewDiscussionJoinApprovalItemBinding((RelativeLayout) rootView, ivAvatar,
          tvApprove, tvIgnore, tvInviteInfo, tvSeenDiver, vInfo, vTop);
    }
    // If tvIgnore and vTop are both missing, tvIgnore is reported. Lookups stop at the first
    // failure in the order ivAvatar, tvApprove, tvIgnore, tvInviteInfo, tvSeenDiver, vInfo, vTop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
